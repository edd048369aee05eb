// Stand-in for a Play services parcelable payload, nested in the app.result parcels (see OpaqueParcel).
package model;

import android.os.Parcel;
import android.os.Parcelable;

import common.OpaqueParcel;
public final class Payload extends OpaqueParcel {
    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel parcel) {
            return new Payload(parcel.readString());
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };

    public Payload(String value) {
        super(value);
    }
}
