// Stand-in for the GMS client Api descriptor (com.google.android.gms.common.api.Api).
package api;

/** Names an API and its client builder. */
public class ApiSpec {
    public ApiSpec(String name, Object builder, Object clientKey) {
    }
}
