// Stand-in for the engine's UI Value: a size that a table cell asks for when
// it lays out, here always a fixed number (the nested Value.Fixed).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Value {
    /** The value, for a cell holding the given actor. */
    public abstract float get(Actor context);

    /** A value that is always the same number. */
    public static class Fixed extends Value {
        private final float value;

        public Fixed(float value) {
            this.value = value;
        }

        /** valueOf(value) */
        public static Fixed valueOf(float value) {
            return new Fixed(value);
        }

        @Override
        public float get(Actor context) {
            return value;
        }
    }
}
