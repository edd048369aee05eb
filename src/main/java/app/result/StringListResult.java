/*
 * Parcelable result holding a list of names and a token, written as fields 1 and 2 and read back
 * by StringListResultCreator. getStatus looks only at the token.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import anim.tween.ParcelUtils;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringListResult extends AbstractSafeParcelable implements Result {
    /**
     * Null when read from a parcel that lacked field 1.
     */
    public final List names;
    public final String token;
    public static final Parcelable.Creator<StringListResult> CREATOR = 
        new StringListResultCreator();
    
    public StringListResult(ArrayList names, String token) {
        this.names = names;
        this.token = token;
    }
    
    @Override
    public final Status getStatus() {
        // Success needs only a non-null token, and the list may be empty or null. A null token
        // gives RESULT_INTERNAL_ERROR even with names present.
        return token != null ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelUtils.beginSection(parcel, SafeParcelReader.OBJECT_HEADER);
        ParcelUtils.writeStringListSection(parcel, 1, names);
        ParcelUtils.writeStringSection(parcel, 2, token);
        ParcelUtils.endSection(parcel, position);
    }
}
