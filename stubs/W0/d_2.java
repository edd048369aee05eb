// Stand-in for the engine's Table cell (obfuscated name W0.d_2): one actor's place in a W0.w_2
// table. Every setting is a public field that may be null, meaning "not set": then the actor's own
// size, no padding or spacing, no fill, no expand, centred, one column wide. K ends the cell's row.
package W0;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class d_2 {
    /** Minimum, preferred and maximum width and height (a maximum of 0 or less is no limit). */
    public C_2 j;
    public C_2 k;
    public C_2 l;
    public C_2 m;
    public C_2 n;
    public C_2 o;
    /** Space to the neighbouring cells: top, left, bottom, right (not at the table's edges). */
    public C_2 p;
    public C_2 q;
    public C_2 r;
    public C_2 s;
    /** Padding around the actor: top, left, bottom, right. */
    public C_2 t;
    public C_2 u;
    public C_2 v;
    public C_2 w;
    /** Fill: the share (0..1) of the cell's width and height that the actor is stretched to. */
    public Float x;
    public Float y;
    /** Alignment of the actor in the cell: centre 1, or top 2, bottom 4, left 8, right 16. */
    public Integer z;
    /** Expand: weights for sharing the table's leftover width and height. */
    public Integer A;
    public Integer B;
    /** Number of columns the cell spans. */
    public Integer C;
    /** Uniform: all uniform cells get the width (height) of the widest (tallest) of them. */
    public Boolean D;
    public Boolean E;
    /** Whether this is the last cell of its row. */
    public boolean K;

    Actor actor;
    int column;
    int row;

    /** Forgets the actor and every setting. */
    void reset() {
        actor = null;
        j = k = l = m = n = o = null;
        p = q = r = s = null;
        t = u = v = w = null;
        x = y = null;
        z = A = B = C = null;
        D = E = null;
        K = false;
    }

    /** Takes each setting of the defaults that this cell does not set itself. */
    void merge(d_2 defaults) {
        j = j != null ? j : defaults.j;
        k = k != null ? k : defaults.k;
        l = l != null ? l : defaults.l;
        m = m != null ? m : defaults.m;
        n = n != null ? n : defaults.n;
        o = o != null ? o : defaults.o;
        p = p != null ? p : defaults.p;
        q = q != null ? q : defaults.q;
        r = r != null ? r : defaults.r;
        s = s != null ? s : defaults.s;
        t = t != null ? t : defaults.t;
        u = u != null ? u : defaults.u;
        v = v != null ? v : defaults.v;
        w = w != null ? w : defaults.w;
        x = x != null ? x : defaults.x;
        y = y != null ? y : defaults.y;
        z = z != null ? z : defaults.z;
        A = A != null ? A : defaults.A;
        B = B != null ? B : defaults.B;
        C = C != null ? C : defaults.C;
        D = D != null ? D : defaults.D;
        E = E != null ? E : defaults.E;
    }

    int colspan() {
        return C == null ? 1 : Math.max(1, C);
    }

    float get(C_2 value) {
        return value == null ? 0 : value.get(actor);
    }

    /** The actor's width as the cell wants it: preferred, at least the minimum, at most the maximum. */
    float prefWidth() {
        float pref = l != null ? get(l) : prefWidth(actor);
        return clamp(pref, j != null ? get(j) : pref, get(n));
    }

    float prefHeight() {
        float pref = m != null ? get(m) : prefHeight(actor);
        return clamp(pref, k != null ? get(k) : pref, get(o));
    }

    float minWidth() {
        return j != null ? get(j) : prefWidth(actor);
    }

    float minHeight() {
        return k != null ? get(k) : prefHeight(actor);
    }

    static float clamp(float size, float min, float max) {
        size = Math.max(size, min);
        return max > 0 ? Math.min(size, max) : size;
    }

    /** The preferred width of an actor: a widget's own, else its current width. */
    static float prefWidth(Actor actor) {
        if (actor == null) {
            return 0;
        }
        if (actor instanceof i_2) {
            return ((i_2) actor).h();
        }
        if (actor instanceof f_2) {
            return ((f_2) actor).getPrefWidth();
        }
        if (actor instanceof c_2) {
            return ((c_2) actor).getPrefWidth();
        }
        if (actor instanceof v_2) {
            return ((v_2) actor).getPrefWidth();
        }
        if (actor instanceof w_2) {
            return ((w_2) actor).getPrefWidth();
        }
        return actor.width;
    }

    static float prefHeight(Actor actor) {
        if (actor == null) {
            return 0;
        }
        if (actor instanceof i_2) {
            return ((i_2) actor).k();
        }
        if (actor instanceof f_2) {
            return ((f_2) actor).getPrefHeight();
        }
        if (actor instanceof c_2) {
            return ((c_2) actor).getPrefHeight();
        }
        if (actor instanceof v_2) {
            return ((v_2) actor).getPrefHeight();
        }
        if (actor instanceof w_2) {
            return ((w_2) actor).getPrefHeight();
        }
        return actor.height;
    }
}
