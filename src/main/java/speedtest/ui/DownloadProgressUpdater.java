package speedtest.ui;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import app.measurement.runtime.TaskRunnable;

import measure.DownloadResult;

public final class DownloadProgressUpdater implements Runnable
{
	public final int m;
	public final DownloadResult result;
	public final TaskRunnable task;

	public DownloadProgressUpdater(TaskRunnable task, DownloadResult result, int i) {
		this.m = i;
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		switch(m) {
			// m 0 shows the final speed converted by toMbps; any other value shows currentSpeed as
			// it stands and rotates the view in task.payload.
			case 0: {
				((SpeedTestActivity)task.owner).downloadText.setText(((SpeedTestActivity)task.owner).speedFormat.format(DownloadResult.toMbps(result.finalSpeed)) + " Mbps");
				try {
					((SpeedTestActivity)task.owner).headerText.setText("DOWNLOAD");
				} catch(Exception e) {
				}
				break;
			}
			default: {
				// The view rotates from progressValue to lastProgressValue about its own centre
				// over 100 ms; the animation is kept in task.extra.
				task.extra = new RotateAnimation(SpeedTestActivity.progressValue, SpeedTestActivity.lastProgressValue, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				((RotateAnimation)task.extra).setInterpolator(new LinearInterpolator());
				((RotateAnimation)task.extra).setDuration(100);
				((ImageView)task.payload).startAnimation(((RotateAnimation)task.extra));
				((SpeedTestActivity)task.owner).downloadText.setText(((SpeedTestActivity)task.owner).speedFormat.format(result.currentSpeed) + " Mbps");
				try {
					((SpeedTestActivity)task.owner).headerText.setText("DOWNLOAD");
				} catch(Exception e) {
				}
				break;
			}
		}
	}
}
