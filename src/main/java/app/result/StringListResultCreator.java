/*
 * Rebuilds a StringListResult by reading fields until the section end: id 1 fills the name list,
 * id 2 the token, and other ids are skipped.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringListResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay null if their field is missing, and a missing token makes the result report an
        // internal error.
        ArrayList names = null;
        String token = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1: {
                    names = SafeParcelReader.createStringList(parcel, header);
                    break;
                }
                case 2: {
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The list read from the parcel is stored as it is, without a copy.
        return new StringListResult(names, token);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new StringListResult[size];
    }
}
