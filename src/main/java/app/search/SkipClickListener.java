package app.search;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class SkipClickListener extends X0.d_2 {
    public final VideoScene scene;

    public SkipClickListener(VideoScene scene) {
        this.scene = scene;
    }

    @Override
    public final void b(Actor actor) {
        // Clearing showVideo makes onDismissed apply the bonus words instead of playing a video.
        scene.stage.root.touchable = Touchable.disabled;
        scene.showVideo = false;
        scene.close();
    }
}
