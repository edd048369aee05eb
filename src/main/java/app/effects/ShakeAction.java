package app.effects;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * The shake that ViewUtils.applyShakeAnimation runs: a sequence of moves to either side of the
 * start and back, then the callback. Its steps are kept so that a later shake resets and reuses
 * them.
 */
public final class ShakeAction extends SequenceAction {
    public MoveToAction firstMove;
    public MoveToAction secondMove;
    public MoveToAction thirdMove;
    public MoveToAction fourthMove;
    public MoveToAction fifthMove;
    public MoveToAction sixthMove;
    public MoveToAction returnMove;
    public AlphaAction alpha;
    public RunnableAction callbackAction;

    @Override
    public void reset() {
        // the steps are kept and reset when the next shake starts
        actions.clear();
        restart();
    }
}
