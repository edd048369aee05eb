/*
 * Parcelable pairing a version with a Header and a Body, written as fields 1 to 3 of one object
 * section. MultiResultCreator reads it back by the same ids. Header and body are written as nested
 * parcelables with the flags passed in.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import anim.tween.ParcelUtils;

import common.Header;

import model.Body;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class MultiResult extends AbstractSafeParcelable {
    public final int version;
    public final Header header;
    public final Body body;
    public static final Parcelable.Creator<MultiResult> CREATOR = 
        new MultiResultCreator();

    public MultiResult(int version, Header header, Body body) {
        this.version = version;
        this.header = header;
        this.body = body;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelUtils.beginSection(parcel, SafeParcelReader.OBJECT_HEADER);
        // Only the int version gets a header with an explicit 4-byte size, since the other two are
        // nested sections.
        ParcelUtils.writePackedShorts(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelUtils.writeParcelableSection(parcel, 2, this.header, flags);
        ParcelUtils.writeParcelableSection(parcel, 3, this.body, flags);
        ParcelUtils.endSection(parcel, position);
    }
}
