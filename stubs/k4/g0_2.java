// Stand-in for the Google Mobile Ads internal native AdLoader builder (obfuscated k4.g0_2).
package k4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ul;

/** Native loader builder: U3 adds the loaded-ad listener, d() builds the loader. */
public class g0_2 {
    public ul listener;

    public void U3(ul listener) throws RemoteException {
        this.listener = listener;
    }

    public Object d() throws RemoteException {
        return this;
    }
}
