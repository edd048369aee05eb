package app.game;

import sceneutil.DrawableWrapper;

import widget.ButtonGroup;

/**
 * A two-drawable ButtonGroup with a needsRefresh flag. The flag is never set in this class.
 */
public final class TransitionScene extends ButtonGroup {
    public boolean needsRefresh;

    public TransitionScene(DrawableWrapper first, DrawableWrapper second) {
        super(first, second);
    }
}
