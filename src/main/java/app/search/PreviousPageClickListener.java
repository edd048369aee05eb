/*
 * Mirrors the next-page handler: on page 0 it does nothing; otherwise it decrements pageIndex and
 * shifts the pager right by one pager width, so the index and the pager offset move together.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class PreviousPageClickListener extends ClickListener {
    public final DictionaryPopup scene;

    public PreviousPageClickListener(DictionaryPopup scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(Actor actor) {
        if (scene.pageIndex == 0) {
            return;
        }
        scene.pageIndex--;
        DictionaryPopup.shiftPage(scene, scene.pager.width);
    }
}
