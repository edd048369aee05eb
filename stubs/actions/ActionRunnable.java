// Stand-in for the consent SDK's (UMP) runnable that the shrinker merged with others and picks its
// job by kind. The code uses kind 2: open the consent form's page (consentform.FormWindow).
package actions;

import consentform.FormWindow;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((FormWindow) target).open();
        } else {
            throw new IllegalArgumentException("Unknown action kind " + kind);
        }
    }
}
