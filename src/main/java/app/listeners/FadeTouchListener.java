/*
 * Gives a view pressed feedback: on touch down it fades to 30% opacity in 50 ms, and on release or
 * cancel it animates back to the stored alpha.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class FadeTouchListener implements View.OnTouchListener {
	
	// Alpha restored when the touch ends
	public float alpha;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.animate().setDuration(50).alpha(0.3f);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				v.animate().setDuration(50).alpha(alpha);
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
