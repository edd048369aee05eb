/*
 * Value wrapper around a platform DisplayCutout that may be null; equality, hash code and string
 * form all follow the wrapped cutout, so two wrappers around equal cutouts are equal.
 */
package androidx.core.view;

import android.view.DisplayCutout;

import androidx.core.util.ObjectsCompat;

public final class DisplayCutoutCompat {

    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DisplayCutoutCompat other = (DisplayCutoutCompat) o;
        return ObjectsCompat.equals(displayCutout, other.displayCutout);
    }

    @Override
    public int hashCode() {
        // A null cutout hashes to 0, which matches equals, where two wrappers of null compare
        // equal.
        return displayCutout == null ? 0 : displayCutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + displayCutout + "}";
    }
}
