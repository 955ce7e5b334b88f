/*
 * Forwards each page selection of the intro's ViewPager2 to IntroActivity.updateDots with the page
 * index, so the dot row follows the swipe.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.lorlator.auto.wifi.connect.manager.common.IntroActivity;

/** Moves the intro's dots to the page shown. */
public class IntroPageCallback extends ViewPager2.OnPageChangeCallback {

    public final IntroActivity activity;

    public IntroPageCallback(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, the first intro page being 0.
        activity.updateDots(position);
    }
}
