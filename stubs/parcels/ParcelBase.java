// Stand-in for the Play services safe-parcelable base class under the second name some callers
// use; it is safeparcel.SafeParcelable.
package parcels;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelBase extends AbstractSafeParcelable {
}
