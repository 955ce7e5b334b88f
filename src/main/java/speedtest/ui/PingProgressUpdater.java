package speedtest.ui;

import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import app.measurement.runtime.TaskRunnable;

import measure.PingResult;

public final class PingProgressUpdater implements Runnable
{
	public final int m;
	public final PingResult result;
	public final TaskRunnable task;

	public PingProgressUpdater(TaskRunnable task, PingResult result, int i) {
		this.m = i;
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// m 0 shows the average ping; any other value shows the current ping. Both set the header
		// and ignore a failure there.
		switch(m) {
			case 0: {
				((SpeedTestActivity)task.owner).pingText.setText(((SpeedTestActivity)task.owner).speedFormat.format(result.averagePing) + " ms");
				try {
					((SpeedTestActivity)task.owner).headerText.setText("PING");
				} catch(Exception e) {
				}
				break;
			}
			default: {
				((SpeedTestActivity)task.owner).pingText.setText(((SpeedTestActivity)task.owner).speedFormat.format(result.currentPing) + " ms");
				try {
					((SpeedTestActivity)task.owner).headerText.setText("PING");
				} catch(Exception e) {
				}
				break;
			}
		}
	}
}
