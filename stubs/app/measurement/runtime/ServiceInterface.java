// Stand-in for the Firebase Analytics measurement service binder interface.
package app.measurement.runtime;

import android.os.Bundle;
import android.os.RemoteException;

/** Remote calls into the measurement service. */
public interface ServiceInterface {
    String getAppInstanceId(UploadRequest request) throws RemoteException;

    void setDefaultEventParameters(Bundle params, UploadRequest request) throws RemoteException;

    void updateBatchStatus(UploadRequest request, BatchRecord batch) throws RemoteException;
}
