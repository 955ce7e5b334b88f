/*
 * Writes a ping reading from a PingTestThread into the SpeedTestActivity held as task.target,
 * formats it with that activity's speedFormat and adds an " ms" suffix; the mode set at
 * construction picks which reading is shown.
 */
package speedtest.ui;

import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import app.measurement.runtime.TaskRunnable;

import speedtest.worker.PingTestThread;

public final class PingProgressUpdater implements Runnable
{
	public final int mode;
	public final PingTestThread result;
	public final TaskRunnable task;

	public PingProgressUpdater(TaskRunnable task, PingTestThread result, int mode) {
		this.mode = mode;
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// Mode 0 shows the average ping; any other value shows the current ping. Both set the header
		// and ignore a failure there.
		switch(mode) {
			case 0: {
				((SpeedTestActivity)task.target).pingText.setText(((SpeedTestActivity)task.target).speedFormat.format(result.finalPing) + " ms");
				// The ping text is written before this step, so a failure while setting the header
				// still leaves the new reading on screen.
				try {
					((SpeedTestActivity)task.target).headerText.setText("PING");
				} catch(Exception e) {
				}
				break;
			}
			default: {
				((SpeedTestActivity)task.target).pingText.setText(((SpeedTestActivity)task.target).speedFormat.format(result.currentPing) + " ms");
				try {
					((SpeedTestActivity)task.target).headerText.setText("PING");
				} catch(Exception e) {
				}
				break;
			}
		}
	}
}
