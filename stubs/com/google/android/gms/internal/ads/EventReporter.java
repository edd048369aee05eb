// Stand-in for the ads SDK's event reporter: source is the report source, formatter cleans a
// detail text, sink sends a built event.
package com.google.android.gms.internal.ads;

public final class EventReporter {

    public final Object source;
    public final Formatter formatter;
    public final Sink sink;

    public EventReporter(Object a, Formatter c, Sink d) {
        this.source = a;
        this.formatter = c;
        this.sink = d;
    }

    public interface Formatter {
        String format(String text);
    }

    public interface Sink {
        void send(Object event);
    }
}
