/*
 * Confirmation popup whose outcome depends on which button label was clicked.
 * DefinitionChoiceListener stores that label in selectedText before closing. When the close
 * animations finish, onDismissed restores stage input and, if a callback is set and the text
 * equals the localized yes string, posts a ConfirmedTask to the game activity.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import game.GameActivity;
import app.intro.ConfirmedTask;
import app.intro.MoonWordConnectGameScreen.DefinitionCallbackImpl;
import app.intro.WordConnectScreen;
import anim.tween.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class DefinitionScene extends BaseScene {

    public DefinitionCallback definitionCallback;
    /**
     * DefinitionChoiceListener sets this just before close; it is null when the scene closes any
     * other way.
     */
    public String selectedText;
    public TextButton.TextButtonStyle buttonStyle;
    /** The text of the button that answers no. */
    public String cancelLabel;

    public DefinitionScene(float width, float height, WordConnectScreen screen) {
        super(width, height, screen);
    }

    @Override
    public final void onDismissed() {
        super.onDismissed();
        stage.root.touchable = Touchable.enabled;

        DefinitionCallback callback = definitionCallback;
        if (callback != null) {
            // The callback must be a DefinitionCallbackImpl; its screen supplies the game
            // activity.
            DefinitionCallbackImpl callbackImpl = (DefinitionCallbackImpl) callback;
            // Any other label leaves nothing posted.
            if (selectedText != null && selectedText.equals(ActionFactory.strings.get("yes"))) {
                GameActivity activity = callbackImpl.screen.game;
                activity.post(new ConfirmedTask(activity));
            }
        }
        // Cleared once read, so a later dismissal with no button pressed does not reuse it.
        selectedText = null;

        host.removePopup(this.pendingId);
    }

    public interface DefinitionCallback {
    }
}
