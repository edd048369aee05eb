/*
 * Reads a MultiResult back from a parcel. It loops over field headers until the section end, fills
 * version, header or body by id, and skips ids it does not know. A field absent from the parcel
 * leaves version at 0 or header or body null, so the result can hold nulls.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import common.Header;

import model.Body;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MultiResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Header header = null;
        Body body = null;
        int version = 0;

        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // Only the low 16 bits, the field id, choose the case, while the full header still
            // goes to the reader call.
            switch ((char) field) {
                case 1: {
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                }
                case 2: {
                    header = SafeParcelReader.createParcelable(parcel, field, 
                        Header.CREATOR);
                    break;
                }
                case 3: {
                    body = SafeParcelReader.createParcelable(parcel, field, 
                        Body.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MultiResult(version, header, body);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MultiResult[size];
    }
}
