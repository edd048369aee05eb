// Stand-in for the ads SDK's merged future callback: keeps the outcome of the future it
// waits on for its owner task (kind 13: a TimedLoadTask).
package com.google.android.gms.internal.ads;

public final class OutcomeCallback implements Futures.FutureCallback {

    public final int kind;
    public final Object owner;
    public Object result;
    public Throwable error;

    public OutcomeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object value) {
        result = value;
    }

    @Override
    public void onFailure(Throwable error) {
        this.error = error;
    }
}
