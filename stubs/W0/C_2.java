// Stand-in for the engine's UI Value (obfuscated name W0.C_2): a size that a table cell asks for when
// it lays out, here always a fixed number (the nested g_2, Value.Fixed).
package W0;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class C_2 {
    /** The value, for a cell holding the given actor. */
    public abstract float get(Actor context);

    /** A value that is always the same number. */
    public static class g_2 extends C_2 {
        private final float value;

        public g_2(float value) {
            this.value = value;
        }

        /** valueOf(value) */
        public static g_2 b(float value) {
            return new g_2(value);
        }

        @Override
        public float get(Actor context) {
            return value;
        }
    }
}
