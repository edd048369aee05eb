/*
 * Restores the dialog's resting layout: panel at 18% of the width, vertically centred and
 * unrotated, dialog hidden, dragged raised, and any pending callback run once.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class PopupDialogReset implements Runnable {
    public final PopupDialog dialog;

    public PopupDialogReset(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        PopupDialog dialog = this.dialog;
        // Removing and re-adding moves the panel to the end of the child list, so it draws above
        // the other children.
        dialog.panel.remove();

        float panelX = dialog.width * 0.18F;
        dialog.panel.setX(panelX);

        Actor panel2 = dialog.panel;
        float h = panel2.height;
        panel2.setY((dialog.height - h) * 0.5F);
        dialog.addActor(dialog.panel);
        dialog.panel.setRotation(0.0F);
        dialog.visible = false;
        dialog.dragged = true;

        if (dialog.pendingCallback != null) {
            dialog.pendingCallback.run();
            dialog.pendingCallback = null;
        }
    }
}
