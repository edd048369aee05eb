package app.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Holds a label and reusable action objects; it adds no behaviour of its own.
 */
public final class SwitchView extends Group {
    public W0.i_2 label;
    public AlphaAction fadeAction;
    public V0.c_2 colorAction;
    public V0.o_2 scaleAction;
    public RunnableAction callbackAction;
    public SequenceAction sequenceAction;
}
