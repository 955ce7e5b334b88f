// Stand-in for the code-scanner library's scanner (no camera here): it keeps the decode callback
// it is given in `o`, so a run can deliver a ZXing Result as the camera would; preview calls do
// nothing.
package n3;

import android.content.Context;
import android.view.SurfaceHolder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;

public final class g_2 {
    public final Object a = new Object();
    public DecodeCallback o;
    public Object p;
    public n_2 q;
    public boolean s;
    public boolean y;
    public SurfaceHolder e;
    public SurfaceHolder.Callback f;

    public g_2(Context context, CodeScannerView view) {
    }

    public void i(boolean on) {
    }

    public void b() {
    }

    public void g() {
    }
}
