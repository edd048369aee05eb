package app.game;

import U0.e_2;
import V0.a_2;
import V0.n_2;
import V0.p_2;

/**
 * Holds a label and reusable action objects; it adds no behaviour of its own.
 */
public final class SwitchView extends e_2 {
    public W0.i_2 label;
    public a_2 fadeAction;
    public V0.c_2 colorAction;
    public V0.o_2 scaleAction;
    public n_2 callbackAction;
    public p_2 sequenceAction;
}
