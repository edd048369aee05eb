/*
 * An error holding one message string, given at construction.
 */
package com.google.android.ump;

import androidx.annotation.RecentlyNonNull;

public final class FormError {

    public final String message;

    public FormError(@RecentlyNonNull String packageName) {
        this.message = packageName;
    }
}
