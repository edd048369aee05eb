package app.wrapper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void asInterfaceGivesTheLocalObjectOrAProxy() {
        ObjectWrapper local = new ObjectWrapper.ObjectWrapperStub("com.google.android.gms.dynamic.IObjectWrapper") {};
        assertSame(local, ObjectWrapper.ObjectWrapperStub.asInterface(local.asBinder()));

        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.ObjectWrapperStub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
        assertNull(ObjectWrapper.ObjectWrapperStub.asInterface(null));
    }
}
