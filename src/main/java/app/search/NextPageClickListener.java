/*
 * Moves the dictionary popup forward one page. On the last word's page it does nothing; otherwise
 * it increments pageIndex and shifts the pager left by one pager width. With three words, a click
 * on page 2 does nothing.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class NextPageClickListener extends ClickListener {
    public final DictionaryPopup scene;

    public NextPageClickListener(DictionaryPopup scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(Actor actor) {
        if (scene.pageIndex == DictionaryPopup.words.length - 1) {
            return;
        }
        scene.pageIndex++;
        DictionaryPopup.shiftPage(scene, -scene.pager.width);
    }
}
