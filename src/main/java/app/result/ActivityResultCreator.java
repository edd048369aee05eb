/*
 * Rebuilds an ActivityResult by reading field headers up to the end of the object section and
 * dispatching on each field id. Fields may arrive in any order and unknown ids are skipped. A
 * field that is absent keeps its default here: version 0, status code 0 and no Intent.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int statusCode = 0;
        Intent data = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 1: {
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Compares the final read position with end once all fields are consumed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityResult(version, statusCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityResult[size];
    }
}
