// Stand-in for a Play services parcelable body, nested in the app.result parcels (see OpaqueParcel).
package model;

import android.os.Parcel;
import android.os.Parcelable;

import common.OpaqueParcel;
public final class Body extends OpaqueParcel {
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

    public Body(String value) {
        super(value);
    }
}
