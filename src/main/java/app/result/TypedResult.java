/*
 * Parcelable pairing an int code with a Payload, written as field 1 (a 4-byte int) and field 2 (a
 * nested parcelable) and read by TypedResultCreator. The code is stored as given, and nothing here
 * interprets it.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import anim.tween.ParcelUtils;

import model.Payload;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TypedResult extends AbstractSafeParcelable {
    public final int code;
    public final Payload payload;
    public static final Parcelable.Creator<TypedResult> CREATOR = 
        new TypedResultCreator();
    
    public TypedResult(int code, Payload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelUtils.beginSection(parcel, SafeParcelReader.OBJECT_HEADER);
        // Ids 1 and 2 must stay in step with the cases in TypedResultCreator.
        ParcelUtils.writePackedShorts(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelUtils.writeParcelableSection(parcel, 2, this.payload, flags);
        ParcelUtils.endSection(parcel, position);
    }
}
