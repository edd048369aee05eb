/*
 * Robolectric tests of the ad IPC layer, covering three pieces: a callback proxy that forwards to
 * a local stub, a tester proxy whose single transaction is answered by a hand-written Binder, and
 * a parcelable payload that is written and read back. In the second test, an onTransact override
 * stands in for the remote side. It checks the interface token, records the code and the arguments
 * in the order they were written, and replies with a binder that the proxy has to wrap.
 */
package app.ads.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.OutOfContextTesterListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIpcTest {
    /**
     * The descriptor passed to the proxy along with the stub it forwards to.
     */
    static final String CALLBACK = "com.google.android.gms.ads.internal.client.IAdLoadCallback";

    @Test
    public void proxyCallsReachTheCallbackStub() {
        List<String> calls = new ArrayList<>();
        AdLoadCallbackStub stub = new AdLoadCallbackStub() {
            @Override
            public void onLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onLoadResult(AdErrorParcel error) {
                calls.add(error.code + " " + error.message);
            }
        };
        // The calls go through the proxy, not straight to the stub, so the final list shows that
        // both the no-argument call and the parcel's code and message arrived in order, giving "3
        // No fill".
        AdLoadCallbackProxy proxy = new AdLoadCallbackProxy(stub, CALLBACK);
        proxy.onLoaded();
        proxy.onLoadResult(new AdErrorParcel(3, "No fill"));
        assertEquals(List.of("loaded", "3 No fill"), calls);
    }

    @Test
    public void testerQuerySendsBothBindersAndWrapsTheReply() {
        IBinder tester = new Binder();
        List<Object> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the data starts with this exact token, so a proxy built with a
                // different descriptor fails the test instead of having its token read as data.
                data.enforceInterface("tester.service");
                received.add(code);
                received.add(data.readStrongBinder());
                received.add(data.readStrongBinder());
                // The reads follow the order the proxy must have written: two strong binders, then
                // one int. Reading in any other order would misalign the parcel.
                received.add(data.readInt());
                // The reply takes the usual AIDL shape: an exception header first, then the binder
                // result.
                reply.writeNoException();
                reply.writeStrongBinder(tester);
                return true;
            }
        };
        IObjectWrapper wrapper = new IObjectWrapper.Stub("com.google.android.gms.dynamic.IObjectWrapper") {};
        OutOfContextTesterListener listener = () -> new Binder();
        IOutOfContextTester result = new OutOfContextTesterProxy(service, "tester.service").queryTester(wrapper, listener);
        // Exactly four entries: the code, two binders and the int. The second binder (index 2) is
        // counted but not compared.
        assertEquals(4, received.size());
        assertEquals(1, received.get(0));
        assertSame(wrapper, received.get(1));
        assertEquals(243799000, received.get(3));
        assertTrue(result instanceof OutOfContextTesterBinder);
        assertSame(tester, result.asBinder());
    }

    @Test
    public void payloadReadsBack() {
        Parcel parcel = Parcel.obtain();
        new ParcelPayload(2, 7, 123456789012L, "timeout").writeToParcel(parcel, 0);
        // Rewinding to 0 is required, because createFromParcel would otherwise start reading after
        // the data just written. The long 123456789012 is beyond int range, so the check shows
        // that all 64 bits survive.
        parcel.setDataPosition(0);
        ParcelPayload read = ParcelPayload.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, read.code);
        assertEquals(7, read.subCode);
        assertEquals(123456789012L, read.timestamp);
        assertEquals("timeout", read.message);
    }
}
