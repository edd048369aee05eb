/*
 * Carries a relationship validation result to a later run, which passes relation, requestedOrigin,
 * result and extras unchanged to stub.callback.onRelationshipValidationResult.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final CallbackStub stub;
    public final int relation;
    public final Uri requestedOrigin;
    public final boolean result;
    public final Bundle extras;
    /**
     * resultCode is kept as relation and flag as result.
     */
    public RelationshipValidationTask(CallbackStub stub, int resultCode, Uri uri, boolean flag, Bundle extras) {
        this.stub = stub;
        this.relation = resultCode;
        this.requestedOrigin = uri;
        this.result = flag;
        this.extras = extras;
    }
    @Override
    public final void run() {
        stub.callback.onRelationshipValidationResult(this.relation, this.requestedOrigin, this.result, this.extras);
    }
}
