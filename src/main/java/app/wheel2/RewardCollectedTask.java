package app.wheel2;

import anim.tween.ActionFactory;
import app.confetti.Particle;
import app.game.FlickerActor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Runs when the collected reward's overlay has faded out: puts the overlay away (the confetti
 * readied for the next reveal), makes the dialog's buttons usable again, leaves the next spin to
 * the daily check, and closes the dialog.
 */
public final class RewardCollectedTask implements Runnable {
    public final WheelDialog dialog;

    public RewardCollectedTask(WheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        WheelDialog dialog = this.dialog;
        dialog.wheelRoot.visible = false;
        if (dialog.spritePool != null) {
            for (Image sprite : dialog.spritePool) {
                sprite.clearActions();
            }
        }
        if (dialog.actorPool != null) {
            for (FlickerActor flicker : dialog.actorPool) {
                flicker.active = false;
            }
        }
        if (dialog.confetti != null) {
            dialog.confetti.running = false;
            for (Particle particle : dialog.confetti.particles) {
                dialog.confetti.initParticle(particle);
            }
        }
        dialog.closeButton.isDisabled = false;
        dialog.spinButton.isDisabled = false;
        dialog.spinButton.label.setText(" " + ActionFactory.strings.get("spin_again"));
        // The dialog is kept for the next opening: that one starts with the day's check again.
        WheelDialog.spinCount = 1000;
        dialog.stage.root.touchable = Touchable.enabled;
        dialog.close();
    }
}
