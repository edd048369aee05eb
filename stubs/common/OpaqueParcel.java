// Stand-in base for the Play services parcelables nested in the app.result parcels (Header, Body,
// Payload). Their fields are not known to the callers, so each carries one opaque value.
package common;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class OpaqueParcel implements Parcelable {
    public final String value;

    protected OpaqueParcel(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
