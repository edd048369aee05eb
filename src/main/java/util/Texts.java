package util;

/** Text helpers. */
public final class Texts {

    private Texts() {
    }

    /** The two texts one after the other. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
