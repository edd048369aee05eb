/*
 * Group holding a label plus slots for fade, delay, scale, callback and sequence actions; it
 * declares no methods, so any animation comes from code that fills these fields.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class SwitchView extends Group {
    public Label label;
    public AlphaAction fadeAction;
    public DelayAction delayAction;
    public ScaleToAction scaleAction;
    public RunnableAction callbackAction;
    public SequenceAction sequenceAction;
}
