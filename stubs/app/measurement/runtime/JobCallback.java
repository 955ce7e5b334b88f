// Stand-in for the Firebase Analytics measurement job service callback.
package app.measurement.runtime;

import android.app.job.JobParameters;

/** Told when a measurement job is done. */
public interface JobCallback {
    void finishJob(JobParameters parameters);
}
