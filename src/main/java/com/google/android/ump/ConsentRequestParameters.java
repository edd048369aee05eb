/*
 * Request parameters copied from a Builder whose fields callers set directly; an untouched builder
 * gives false and null.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {

    public final boolean tagForUnderAgeOfConsent;
    public final ConsentDebugSettings consentDebugSettings;

    public ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        consentDebugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
        public ConsentDebugSettings consentDebugSettings;
    }
}
