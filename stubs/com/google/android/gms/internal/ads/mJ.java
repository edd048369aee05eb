// Stand-in for the ads SDK's event reporter (mJ): a the report source, c cleans a detail text,
// d sends a built event.
package com.google.android.gms.internal.ads;

public final class mJ {

    public final Object a;
    public final Formatter c;
    public final Sink d;

    public mJ(Object a, Formatter c, Sink d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    public interface Formatter {
        String j(String text);
    }

    public interface Sink {
        void b(Object event);
    }
}
