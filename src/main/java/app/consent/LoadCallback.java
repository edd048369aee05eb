package app.consent;

import host.AdHost;

import callback.Callbacks;

public final class LoadCallback implements Callbacks.ResultCallback {

    public final Object target;

    public LoadCallback(Object target) {
        this.target = target;
    }

    /**
     * Target must be an AdHost, or the cast throws ClassCastException.
     */
    @Override
    public Object onLoaded() {
        ((AdHost) target).delegate.proceed();
        return null;
    }
}
