// Stand-in for the ads SDK's holder of a remote ad listener (null when none is set).
package ipc;

public final class ListenerHolder {

    public RemoteAdListener listener;
}
