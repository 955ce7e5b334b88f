// Stand-in for the code-scanner library's decode callback (no camera here): the scanner hands
// each code it reads to this callback.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
