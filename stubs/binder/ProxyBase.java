// Stand-in for the Play services binder proxy base: ads.identifier.BinderProxy (the remote binder
// and its transact) plus the interface descriptor the calls write first. The int of the
// constructor is a marker left by the code shrinker; it carries no value.
package binder;

import android.os.IBinder;

import ads.identifier.BinderProxy;

public class ProxyBase extends BinderProxy {
    public final String descriptor;

    public ProxyBase(IBinder remote, String descriptor, int unused) {
        super(remote);
        this.descriptor = descriptor;
    }
}
