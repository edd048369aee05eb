package app.input;

/**
 * A popup on the host screen's scene stack: the back key goes to the top one first.
 */
public interface BackHandler {

    /** True when the back key was used up here. */
    boolean onBackPressed();
}
