/*
 * Applies one status change, chosen by the mode fixed at construction, to the SpeedTestActivity
 * held as task.target. The end-of-test update turns the start button back on as a restart control,
 * puts the app name back in the header and opens a results dialog. That dialog copies the readings
 * already on screen and adds the server, the location and the current time and date. The other
 * modes only rewrite the header or reset the three readings to zero.
 */
package speedtest.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import androidx.appcompat.app.AlertDialog;

import app.measurement.runtime.TaskRunnable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SpeedTestStatusUpdater implements Runnable 
{
	public final int mode;
	public final TaskRunnable task;

	public SpeedTestStatusUpdater(TaskRunnable task, int mode) {
		this.mode = mode;
		this.task = task;
	}

	@Override
	public void run() {
		// The mode picks the update: 2 ends the test and shows the results dialog, 3 and 4 set the
		// header, 5 zeroes the readings; other values do nothing.
		switch(mode) {
			case 2: {
				((SpeedTestActivity)task.target).startButton.setEnabled(true);
				((SpeedTestActivity)task.target).startButton.setText("Restart Test");
				try {
					((SpeedTestActivity)task.target).headerText.setText(R.string.app_name);
				} catch(Exception e) {
				}
				// Building or showing a dialog on an activity that is finishing or destroyed
				// fails, so the state is checked here, again inside the try, and once more just
				// before show().
				if(!((SpeedTestActivity)task.target).isFinishing() && !((SpeedTestActivity)task.target).isDestroyed()) {
					SpeedTestActivity activity = ((SpeedTestActivity)task.target);
					try {
						if (!activity.isFinishing() && !activity.isDestroyed()) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialog);
							View view = activity.getLayoutInflater().inflate(R.layout.share_activity, null);
							final LinearLayout container = (LinearLayout) view.findViewById(R.id.result);
							TextView tping = (TextView) view.findViewById(R.id.rping);
							TextView tdownload = (TextView) view.findViewById(R.id.rdownload);
							TextView tupload = (TextView) view.findViewById(R.id.rupload);
							final Button mShare = (Button) view.findViewById(R.id.closed);
							TextView stime = (TextView) view.findViewById(R.id.timeview);
							// The time and date are taken when the dialog is built and use the
							// device's default locale: a 12-hour clock with seconds and an AM/PM
							// marker, then day-month-year.
							SimpleDateFormat dsdf = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
							String tdsdf = dsdf.format(new Date());
							stime.setText(tdsdf);
							TextView sdate = (TextView) view.findViewById(R.id.dateview);
							SimpleDateFormat tdsdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
							String ethbf2 = tdsdf2.format(new Date());
							sdate.setText(ethbf2);
							TextView textb = (TextView) view.findViewById(R.id.thostingname);
							TextView textc = (TextView) view.findViewById(R.id.tlocationname);
							// A single null typeface is applied to every label and value view in
							// the dialog.
							Typeface typeface = null;
							tping.setTypeface(typeface);
							tdownload.setTypeface(typeface);
							tupload.setTypeface(typeface);
							TextView t1 = (TextView) view.findViewById(R.id.tping);
							t1.setTypeface(typeface);
							TextView t2 = (TextView) view.findViewById(R.id.tdownload);
							t2.setTypeface(typeface);
							TextView t3 = (TextView) view.findViewById(R.id.tupload);
							t3.setTypeface(typeface);
							TextView t5 = (TextView) view.findViewById(R.id.sharehead);
							t5.setTypeface(typeface);
							TextView subhead = (TextView) view.findViewById(R.id.subhead);
							subhead.setTypeface(typeface);
							textb.setTypeface(typeface);
							textc.setTypeface(typeface);
							// The dialog copies the text the activity's views show at this moment,
							// so it reflects the last values the progress updaters posted rather
							// than reading the test threads.
							tping.setText(activity.pingText.getText().toString());
							tdownload.setText(activity.downloadText.getText().toString());
							tupload.setText(activity.uploadText.getText().toString());
							textb.setText("SERVER : " + activity.hostText.getText().toString());
							textc.setText("LOCATION : " + activity.locationText.getText().toString());
							builder.setView(view);
							Dialog alertDialog = builder.create();
							alertDialog.setCanceledOnTouchOutside(true);
							if (!activity.isFinishing() && !activity.isDestroyed()) {
								alertDialog.show();
							}
						}
					}catch (Exception e){
						// Any exception while inflating or filling the dialog is printed and
						// swallowed, so the button and header changes made above still stand.
						e.printStackTrace();
					}
				}
				break;
			}
			case 3: {
				((SpeedTestActivity)task.target).headerText.setText("Selecting best server");
				break;
			}
			case 4: {
				((SpeedTestActivity)task.target).headerText.setText("Error: Server URL is null");
				break;
			}
			// Resets all three readings to zero with the same units the progress updaters append.
			case 5: {
				((SpeedTestActivity)task.target).pingText.setText("0 ms");
				((SpeedTestActivity)task.target).downloadText.setText("0 Mbps");
				((SpeedTestActivity)task.target).uploadText.setText("0 Mbps");
				break;
			}
		}
	}
}
