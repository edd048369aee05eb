/*
 * Checks that the proxy sends each call through the binder and reads the reply correctly, using a
 * local Binder that answers in place of the remote service.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {

    /** The remote service: id on code 1, limit-ad-tracking on 2 (for argument 1), opted out on 6. */
    static final class Service extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the proxy wrote this same interface token at the start of the request.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Every reply begins with the no-exception header, which the proxy reads before the
            // result.
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
            } else if (code == 2) {
                // Answers 1 only when the proxy sent 1, so the assertTrue below also checks the
                // argument the proxy writes.
                reply.writeInt(data.readInt() == 1 ? 1 : 0);
            } else {
                reply.writeInt(0);
            }
            return true;
        }
    }

    @Test
    public void callsAreAnsweredByTheService() throws Exception {
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(new Service());
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        // Code 6 falls through to the last branch, which writes 0, read as false.
        assertFalse(proxy.isLimitTrackingOptedOut());
    }
}
