// Stand-in for the Play services safe-parcelable base class under the second name some callers
// use; it is safeparcel.SafeParcelable.
package parcels;

import safeparcel.SafeParcelable;

public abstract class ParcelBase extends SafeParcelable {
}
