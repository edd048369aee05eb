/*
 * Fades the dialog's count label to full opacity over 0.2 seconds, reusing one AlphaAction kept on
 * the dialog; show queues it after its slide-in.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public final class PopupDialogFadeIn implements Runnable {
    public final PopupDialog dialog;

    public PopupDialogFadeIn(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        PopupDialog dialog = this.dialog;
        AlphaAction alphaAction = dialog.fadeInAction;
        if (alphaAction == null) {
            dialog.fadeInAction = new AlphaAction();
            alphaAction = dialog.fadeInAction;
        } else {
            alphaAction.reset();
        }

        // Only the end is set, so the fade starts from whatever alpha the label has, which is 0
        // after show.
        alphaAction.end = 1.0F;
        alphaAction.duration = 0.2F;
        dialog.countLabel.addAction(alphaAction);
    }
}
