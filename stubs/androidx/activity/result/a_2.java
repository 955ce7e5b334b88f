// Stand-in for the GMS ads parcel creators (merged under androidx.activity.result.a_2).
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.AppEventParcel;
import ads.client.BooleanBinderParcel;

/** Creator of kind 14 (BooleanBinderParcel) or 15 (AppEventParcel); nothing is read back. */
public class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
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
