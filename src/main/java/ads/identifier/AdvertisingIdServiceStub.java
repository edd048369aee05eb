/*
 * Abstract Binder base for the advertising ID service; subclasses supply the three calls.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
  public static final int NO_FLAGS = 0;
}
