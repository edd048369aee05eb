// Stand-in for the ads SDK's internal request data: when the request was made.
package app.ads.ipc;

public final class AdRequestData {

    public final long createdAt = System.currentTimeMillis();
}
