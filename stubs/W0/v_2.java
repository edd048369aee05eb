// Stand-in for the engine's Stack layout group (obfuscated name W0.v_2): every child is laid out
// over the whole of the stack, one on top of the other. Its preferred size is that of its largest
// child; R says the preferred size must be worked out again.
package W0;

public class v_2 extends U0.e_2 {
    public boolean R = true;

    private boolean needsLayout = true;
    private float prefWidth;
    private float prefHeight;

    public v_2() {
        G = false;
        p = U0.i_2.childrenOnly;
    }

    public float getPrefWidth() {
        measure();
        return prefWidth;
    }

    public float getPrefHeight() {
        measure();
        return prefHeight;
    }

    private void measure() {
        if (!R) {
            return;
        }
        R = false;
        prefWidth = 0;
        prefHeight = 0;
        for (int index = 0; index < C.k; index++) {
            U0.b_2 child = C.get(index);
            prefWidth = Math.max(prefWidth, d_2.prefWidth(child));
            prefHeight = Math.max(prefHeight, d_2.prefHeight(child));
        }
    }

    @Override
    protected void sizeChanged() {
        needsLayout = true;
    }

    @Override
    protected void childrenChanged() {
        R = true;
        needsLayout = true;
    }

    @Override
    public void E(E0.k_2 batch, float parentAlpha) {
        if (needsLayout) {
            needsLayout = false;
            for (int index = 0; index < C.k; index++) {
                U0.b_2 child = C.get(index);
                child.X(0, 0);
                child.a0(u_3, v);
            }
        }
        super.E(batch, parentAlpha);
    }
}
