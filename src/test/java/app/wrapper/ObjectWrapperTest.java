/*
 * Checks IObjectWrapper.Stub.asInterface. A binder from a local stub yields that same stub, a
 * plain Binder is wrapped in an ObjectWrapperProxy that returns it from asBinder, and null gives
 * null.
 */
package app.wrapper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.android.gms.dynamic.IObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void asInterfaceGivesTheLocalObjectOrAProxy() {
        // The stub is built with the interface descriptor, so asInterface finds it as the local
        // implementation.
        IObjectWrapper local = new IObjectWrapper.Stub("com.google.android.gms.dynamic.IObjectWrapper") {};
        assertSame(local, IObjectWrapper.Stub.asInterface(local.asBinder()));

        Binder remote = new Binder();
        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
        assertNull(IObjectWrapper.Stub.asInterface(null));
    }
}
