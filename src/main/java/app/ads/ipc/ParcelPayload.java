/*
 * Safe-parcelable value holding two ints, a message and a timestamp. writeToParcel writes them as
 * fields 1 to 4 inside one section, and ParcelPayloadCreator reads them back by the same ids.
 */
package app.ads.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import anim.tween.ParcelUtils;

public final class ParcelPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelPayloadCreator();
    public final int code, subCode;
    public final String message;
    public final long timestamp;

    public ParcelPayload(int code, int subCode, long timestamp, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelUtils.beginSection(parcel, 20293);
        // Each fixed-size field is preceded by a header with its id and byte size (4 for each int,
        // 8 for the long), then the raw value follows.
        ParcelUtils.writePackedShorts(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelUtils.writePackedShorts(parcel, 2, 4);
        parcel.writeInt(this.subCode);
        ParcelUtils.writeStringSection(parcel, 3, this.message);
        ParcelUtils.writePackedShorts(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        // endSection is given the position returned by beginSection, so the section is closed
        // around every field written in between.
        ParcelUtils.endSection(parcel, header);
    }
}
