package speedtest.ui;

import android.view.View;

import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import app.measurement.runtime.TaskRunnable;

public final class SpeedTestClickListener implements View.OnClickListener
{
	public final int mode;
	public final SpeedTestActivity activity;

	public SpeedTestClickListener(SpeedTestActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
		// The mode picks the action: 0 goes back, any other value starts or restarts the test.
		switch(mode) {
			//back button
			case 0: {
				activity.onBackPressed();
				break;
			}
			//start / restart click
			default: {
				activity.startButton.setText("Running");
				activity.startButton.setEnabled(false);
				// The measuring thread is created only once and reused; each later click just
				// starts another TaskRunnable.
				if(activity.speedTestThread == null) {
					activity.speedTestThread = new SpeedTestThread();
					activity.speedTestThread.start();
				}
				Thread thread = new Thread(new TaskRunnable(activity));
				thread.start();
				break;
			}
		}
	}
}
