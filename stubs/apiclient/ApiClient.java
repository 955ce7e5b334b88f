// Stand-in for the GMS GoogleApi base client.
package apiclient;

import android.content.Context;

import api.ApiSpec;
import calls.ApiCall;
import tasks.Task;

/** Runs API calls; every call completes at once. */
public class ApiClient {
    public ApiClient(Context context, ApiSpec api, ApiOptions options, ApiSettings settings) {
    }

    public Task runCall(int method, ApiCall call) {
        return new Task();
    }
}
