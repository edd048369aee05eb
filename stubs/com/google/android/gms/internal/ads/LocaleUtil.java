// Stand-in for an ads SDK internal helper: firstLocale(locales) is the first locale of a
// LocaleList.
package com.google.android.gms.internal.ads;

import android.os.LocaleList;

import java.util.Locale;

public class LocaleUtil {
    public static Locale firstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
