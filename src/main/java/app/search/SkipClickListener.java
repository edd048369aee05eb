/*
 * Skip button of the video scene: it disables input, records that no video should play and closes
 * the scene, so VideoScene.onDismissed applies bonus words instead of playing an ad.
 */
package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class SkipClickListener extends ClickListener {
    public final VideoScene scene;

    public SkipClickListener(VideoScene scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(Actor actor) {
        scene.stage.root.touchable = Touchable.disabled;
        scene.showVideo = false;
        scene.close();
    }
}
