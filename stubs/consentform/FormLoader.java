// Stand-in for the consent SDK's (UMP) form loader: the cached status a form is built for (it
// always holds one, so loading a form never fails for want of a status), the last loaded form, and
// the provider of form builders.
package consentform;

import inject.LazyValue;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {

    public final AtomicReference<ConsentStatus> cachedStatus = new AtomicReference<>();
    public final AtomicReference<ConsentFormImpl> cachedForm = new AtomicReference<>();
    /** A one-shot callback to run when the form is ready (see ConsentFormImpl.addListener). */
    public final AtomicReference<Runnable> reference = new AtomicReference<>();
    public final LazyValue builderProvider;

    FormLoader(ConsentState state) {
        cachedStatus.set(new ConsentStatus(state.getStatus()));
        builderProvider = () -> new ConsentBuilder(state, this);
    }
}
