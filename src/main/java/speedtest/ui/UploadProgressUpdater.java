package speedtest.ui;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import app.measurement.runtime.TaskRunnable;

public final class UploadProgressUpdater implements Runnable
{
	public final int m;
	public final measure.UploadResult result;
	public final TaskRunnable task;

	public UploadProgressUpdater(TaskRunnable task, measure.UploadResult result, int i) {
		this.m = i;
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// m 0 shows the final speed converted by toMbps; any other value shows the running speed
		// and rotates the view in task.payload.
		switch(m) {
			case 0: {
				((SpeedTestActivity)task.owner).uploadText.setText(((SpeedTestActivity)task.owner).speedFormat.format(measure.UploadResult.toMbps(result.finalSpeed)) + " Mbps");
				// A failure while setting the header is ignored; the speed is already shown.
				try {
					((SpeedTestActivity)task.owner).headerText.setText("UPLOAD");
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
				((SpeedTestActivity)task.owner).uploadText.setText(((SpeedTestActivity)task.owner).speedFormat.format(result.currentSpeed()) + " Mbps");
				try {
					((SpeedTestActivity)task.owner).headerText.setText("UPLOAD");
				} catch(Exception e) {
				}
				break;
			}
		}
	}
}
