/*
 * Reads a TypedResult from a parcel. It loops over field headers until the section end returned by
 * validateObjectHeader, takes id 1 as the code and id 2 as the Payload, and skips any other id.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import model.Payload;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TypedResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field leaves code at 0 or the payload null.
        Payload payload = null;
        int code = 0;
        
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast selects on the field id held in the header's low 16 bits.
            switch ((char) header) {
                case 1: {
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    payload = SafeParcelReader.createParcelable(parcel, header, 
                        Payload.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TypedResult(code, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TypedResult[size];
    }
}
