/*
 * Parcelable result carrying a version, a status code and an optional Intent. It is written as
 * fields 1 to 3 inside one object section and read back by ActivityResultCreator. getStatus
 * reports success only for status code 0.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import anim.tween.ParcelUtils;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ActivityResult extends AbstractSafeParcelable implements Result {
    public final int version;
    public final int statusCode;
    public final Intent data;
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator();

    public ActivityResult(int version, int statusCode, Intent data) {
        this.version = version;
        this.statusCode = statusCode;
        this.data = data;
    }

    public ActivityResult() {
        // Defaults: version 2, status code 0 (success) and no Intent.
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Any non-zero code, for example 5, maps to RESULT_INTERNAL_ERROR.
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelUtils.beginSection(parcel, SafeParcelReader.OBJECT_HEADER);
        // Field ids must match the cases in ActivityResultCreator, and 4 is the size of the int
        // written right after each header.
        ParcelUtils.writePackedShorts(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelUtils.writePackedShorts(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelUtils.writeParcelableSection(parcel, 3, this.data, flags);
        ParcelUtils.endSection(parcel, position);
    }
}
