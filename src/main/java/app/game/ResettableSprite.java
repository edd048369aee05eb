package app.game;

import E0.m_2;
import V0.a_2;
import V0.n_2;
import V0.p_2;
import W0.f_2;

/**
 * An image that can be run as a Runnable; running it only hides it.
 */
public final class ResettableSprite extends f_2 implements Runnable {
    public V0.o_2 scaleAction;
    public V0.c_2 delayAction;
    public a_2 alphaAction;
    public p_2 sequence;
    public n_2 runAction;

    @Override
    public void run() {
        // Only visibility changes; position, colour and actions stay as they are.
        q = false;
    }

    public ResettableSprite(m_2 region) {
        super(region);
    }
}
