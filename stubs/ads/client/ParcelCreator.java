// Stand-in for the GMS ads parcel creators.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of kind 14 (BooleanBinderParcel) or 15 (AppEventParcel); nothing is read back. */
public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 14 ? new BooleanBinderParcel[size] : new AppEventParcel[size];
    }
}
