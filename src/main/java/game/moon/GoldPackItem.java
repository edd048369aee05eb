/*
 * Holds a gold count shown in a label. setGoldCount stores the number, re-centres the label
 * horizontally from the measured text width, puts it at a quarter of the height, and saves the
 * value to preferences. label must be set before the first call.
 */
package game.moon;

import assets.Assets;
import core.AppContainer;
import game.data.GameGlobals;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class GoldPackItem extends Group {
    public int count;
    public boolean collected;
    public Label label;

    public final void setGoldCount(final int value) {
        count = value;
        // A pooled GlyphLayout measures the text width and is freed once the position is set.
        final GlyphLayout layout = Pools.obtain(GlyphLayout.class);
        layout.setText(label.style.font, Integer.toString(value));
        label.setText(value);
        // Example: width 100 and text width 30 give x = 35, which centres the text.
        label.setX((width - layout.width) * .5f);
        label.setY(height * .25f);
        Pools.free(layout);

        final Assets keys = GameGlobals.assetKeys;

        final AndroidPreferences editor = AppContainer.preferences.edit();
        editor.putInteger(GameGlobals.key("KEY_NUMBER_OF_GOLD_PACK_MOON_WORD_CONNECT"), value);
        // flush writes the change through to storage.
        editor.flush();
    }

}
