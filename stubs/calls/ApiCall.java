// Stand-in for the GMS TaskApiCall and its builder.
package calls;

import features.Feature;

/** One API call: its features, auto-resolve flag, runner and method key. */
public class ApiCall {
    public Object features;
    public boolean autoResolve = true;
    public Object runner;
    public int methodKey;

    public ApiCall(int kind) {
    }

    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.runner = builder.runner;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
