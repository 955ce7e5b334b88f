// Stand-in for the Firebase Analytics measurement upload request (app id and config key).
package app.measurement.runtime;

/** Which app's data is sent, and under which config. */
public class UploadRequest {
    public String appId;
    public String configKey;
}
