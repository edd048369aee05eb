/*
 * Runs when the knob slide ends: passes the switch to the one stored listener, then re-enables
 * touch on the stage root that the knob's click handler disabled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ToggleRunnable implements Runnable {
    public final ToggleSwitch owner;

    public ToggleRunnable(ToggleSwitch owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToggleSwitch owner = this.owner;
        EventListener listener = owner.listener;
        if (listener != null) {
            // A stored listener that is not a ClickListener throws here.
            ClickListener changeListener = (ClickListener) listener;
            new ClickListener.ChangeEvent();
            changeListener.clicked(owner);
        }

        owner.stage.root.touchable = Touchable.enabled;
    }
}
