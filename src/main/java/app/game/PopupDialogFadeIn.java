package app.game;

import V0.a_2;

public final class PopupDialogFadeIn implements Runnable {
    public final PopupDialog dialog;

    public PopupDialogFadeIn(PopupDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Fades the overlay to fully opaque over 0.2 s, reusing one alpha action across runs.
     */
    @Override
    public void run() {
        PopupDialog dialog = this.dialog;
        a_2 alphaAction = dialog.fadeInAction;
        if (alphaAction == null) {
            dialog.fadeInAction = new a_2();
            alphaAction = dialog.fadeInAction;
        } else {
            alphaAction.reset();
        }

        alphaAction.s = 1.0F;
        alphaAction.m = 0.2F;
        dialog.countLabel.addAction(alphaAction);
    }
}
