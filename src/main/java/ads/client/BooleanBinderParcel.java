/*
 * Pairs a flag with a binder and writes them as one parceled object. The flag goes out under field
 * 1 as an int of 1 or 0, and the binder under field 2. Both sit between beginObjectHeader and
 * finishObjectHeader. Unlike AppEventParcel, the binder is stored and written exactly as given,
 * with no listener wrapping.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import serializer.ParcelWriter;

public final class BooleanBinderParcel extends ParcelableBase {
    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new ParcelCreator(14);
    public final boolean enabled;
    public final IBinder binder;

    public BooleanBinderParcel(boolean enabled, IBinder iBinder) {
        this.enabled = enabled;
        this.binder = iBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1: the flag, written as a 4-byte int
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
