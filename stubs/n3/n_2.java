// Stand-in for the code-scanner library's decoder wrapper (no camera here): it only holds the
// decode callback in `b.e`.
package n3;

import com.budiyev.android.codescanner.DecodeCallback;

public final class n_2 {
    public final State b = new State();

    public static final class State {
        public DecodeCallback e;
    }
}
