package app.game;

import U0.b_2;
import U0.e_2;

public final class PopupDialogReset implements Runnable {
    public final PopupDialog dialog;

    public PopupDialogReset(PopupDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Puts the panel back at 18% of the dialog width, centred vertically and unrotated, then hides
     * the dialog.
     */
    @Override
    public void run() {
        PopupDialog dialog = this.dialog;
        dialog.panel.R();

        float panelX = dialog.u_3 * 0.18F;
        e_2 panel = dialog.panel;
        panel.setX(panelX);

        b_2 panel2 = dialog.panel;
        float h = panel2.v;
        panel2.setY((dialog.v - h) * 0.5F);
        dialog.addActor(dialog.panel);
        dialog.panel.setRotation(0.0F);
        dialog.q = false;
        // Makes TargetFollower take its next starting point from the target.
        dialog.dragged = true;

        if (dialog.pendingCallback != null) {
            dialog.pendingCallback.run();
            // Cleared after running, so each callback fires at most once.
            dialog.pendingCallback = null;
        }
    }
}
