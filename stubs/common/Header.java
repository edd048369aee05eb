// Stand-in for a Play services parcelable header, nested in the app.result parcels. Its fields are
// not known to the callers, so it carries one opaque value.
package common;

import android.os.Parcel;
import android.os.Parcelable;

public final class Header implements Parcelable {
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

    public final String value;

    public Header(String value) {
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
