/*
 * Holds a flag, an optional app-event listener and a second binder, and writes them into a Parcel
 * as three numbered fields inside one object header. The constructor turns the raw listener binder
 * into a typed AppEventListener. It uses the same-process implementation when there is one and
 * otherwise wraps the binder in a proxy. writeToParcel turns the listener back into its binder, so
 * what crosses the Parcel is always a binder, never the listener object.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import adbinder.AppEventListener;
import adbinder.AppEventListenerProxy;
import adbinder.AppEventListenerStub;
import parcel.ParcelableBase;
import serializer.ParcelWriter;

public final class AppEventParcel extends ParcelableBase {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(15);
    public final boolean enabled;
    public final AppEventListener listener;
    public final IBinder binder;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder iBinder) {
        this.enabled = enabled;
        AppEventListener eventListener = null;
        // A null listener binder leaves listener null, and writeToParcel then writes a null binder
        // for field 2.
        if (listenerBinder != null) {
            // Reads a static of the stub class, so that class gets initialized
            int marker = AppEventListenerStub.MARKER;
            // queryLocalInterface returns the implementation only when the binder lives in this
            // process and matches this descriptor; otherwise it returns null and the proxy branch
            // is taken.
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (localInterface instanceof AppEventListener) {
                eventListener = (AppEventListener) localInterface;
            } else {
                eventListener = new AppEventListenerProxy(listenerBinder);
            }
        }
        this.listener = eventListener;
        this.binder = iBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must reach finishObjectHeader after every field is written,
        // so any new field has to be written between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1: the flag, written as a 4-byte int
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        AppEventListener eventListener = this.listener;
        // Field 2 carries the listener's binder rather than the wrapper, so a reader rebuilds the
        // listener from it the same way the constructor does.
        ParcelWriter.writeBinder(parcel, 2, eventListener == null ? null : eventListener.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
