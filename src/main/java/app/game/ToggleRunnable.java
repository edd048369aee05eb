package app.game;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import X0.d_2;

public final class ToggleRunnable implements Runnable {
    public final ToggleSwitch owner;

    public ToggleRunnable(ToggleSwitch owner) {
        this.owner = owner;
    }

    /**
     * Runs when the knob finishes moving: notifies any listener, then re-enables input on the
     * whole stage.
     */
    @Override
    public void run() {
        ToggleSwitch owner = this.owner;
        EventListener listener = owner.listener;
        if (listener != null) {
            d_2 changeListener = (d_2) listener;
            new d_2.ChangeEvent();
            changeListener.b(owner);
        }

        owner.stage.root.touchable = Touchable.enabled;
    }
}
