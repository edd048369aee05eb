// Stand-in for the ads SDK's banner controller: remote is the manager of the loaded ad, null while
// none is loaded.
package remote;

public final class AdController {

    public RemoteAdManager remote;
}
