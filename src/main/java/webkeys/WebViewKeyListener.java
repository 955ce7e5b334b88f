package webkeys;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the router page WebView. It lets every key through, since Back is handled in
 * RouterAdmin.onBackPressed.
 */
public final class WebViewKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
