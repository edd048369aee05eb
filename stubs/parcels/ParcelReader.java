// Stand-in for the Play services safe-parcel reader under the second name some callers use; it is
// safeparcel.SafeParcelReader (readHeader and skipUnknownField come from it), with the other
// names those callers give its reads.
package parcels;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelReader extends SafeParcelReader {

    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static long readLongField(Parcel parcel, int header) {
        return readLong(parcel, header);
    }

    public static String readStringField(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static void finishHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }
}
