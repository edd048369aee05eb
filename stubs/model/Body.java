// Stand-in for a Play services parcelable body, nested in the app.result parcels. Its fields are
// not known to the callers, so it carries one opaque value.
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Body implements Parcelable {
    public static final Parcelable.Creator<Body> CREATOR = new Parcelable.Creator<Body>() {
        @Override
        public Body createFromParcel(Parcel parcel) {
            return new Body(parcel.readString());
        }

        @Override
        public Body[] newArray(int size) {
            return new Body[size];
        }
    };

    public final String value;

    public Body(String value) {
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
