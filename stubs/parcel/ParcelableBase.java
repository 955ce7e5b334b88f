// Stand-in for the GMS AbstractSafeParcelable.
package parcel;

import android.os.Parcelable;

/** Base of the ads parcels. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
