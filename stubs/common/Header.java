// Stand-in for a Play services parcelable header, nested in the app.result parcels (see OpaqueParcel).
package common;

import android.os.Parcel;
import android.os.Parcelable;

public final class Header extends OpaqueParcel {
    public static final Parcelable.Creator<Header> CREATOR = new Parcelable.Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel parcel) {
            return new Header(parcel.readString());
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };

    public Header(String value) {
        super(value);
    }
}
