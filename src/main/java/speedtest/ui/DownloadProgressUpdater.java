package speedtest.ui;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import app.measurement.runtime.TaskRunnable;

import speedtest.worker.DownloadTestThread;

public final class DownloadProgressUpdater implements Runnable
{
	public final int mode;
	public final DownloadTestThread result;
	public final TaskRunnable task;

	public DownloadProgressUpdater(TaskRunnable task, DownloadTestThread result, int mode) {
		this.mode = mode;
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		switch(mode) {
			// Mode 0 shows the final speed rounded to two decimals; any other value shows currentSpeed as
			// it stands and rotates the view in task.primary.
			case 0: {
				((SpeedTestActivity)task.target).downloadText.setText(((SpeedTestActivity)task.target).speedFormat.format(DownloadTestThread.round(result.finalSpeed)) + " Mbps");
				try {
					((SpeedTestActivity)task.target).headerText.setText("DOWNLOAD");
				} catch(Exception e) {
				}
				break;
			}
			default: {
				// The view rotates from progressValue to lastProgressValue about its own centre
				// over 100 ms; the animation is kept in task.secondary.
				task.secondary = new RotateAnimation(SpeedTestActivity.progressValue, SpeedTestActivity.lastProgressValue, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				((RotateAnimation)task.secondary).setInterpolator(new LinearInterpolator());
				((RotateAnimation)task.secondary).setDuration(100);
				((ImageView)task.primary).startAnimation(((RotateAnimation)task.secondary));
				((SpeedTestActivity)task.target).downloadText.setText(((SpeedTestActivity)task.target).speedFormat.format(result.currentSpeed) + " Mbps");
				try {
					((SpeedTestActivity)task.target).headerText.setText("DOWNLOAD");
				} catch(Exception e) {
				}
				break;
			}
		}
	}
}
