// Stand-in for the consent SDK's (UMP) form builder: a form is built for a cached consent status;
// build() gives the component whose formProvider makes the form once.
package consentform;

import inject.LazyValue;

public final class ConsentBuilder {

    private final ConsentState state;
    private final FormLoader loader;
    private ConsentStatus status;

    ConsentBuilder(ConsentState state, FormLoader loader) {
        this.state = state;
        this.loader = loader;
    }

    public ConsentBuilder withStatus(ConsentStatus status) {
        this.status = status;
        return this;
    }

    public FormComponent build() {
        if (status == null) {
            throw new IllegalStateException("A form is built for a consent status.");
        }
        return new FormComponent(new ConsentFormImpl(state, loader));
    }

    public static final class FormComponent {

        public final LazyValue formProvider;

        FormComponent(ConsentFormImpl form) {
            this.formProvider = () -> form;
        }
    }
}
