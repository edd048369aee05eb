package app.search;

public final class SkipClickListener extends X0.d_2 {
    public final VideoScene scene;

    public SkipClickListener(VideoScene scene) {
        this.scene = scene;
    }

    @Override
    public final void b(U0.b_2 actor) {
        // Clearing showVideo makes onDismissed apply the bonus words instead of playing a video.
        scene.j.m.p = U0.i_2.disabled;
        scene.showVideo = false;
        scene.close();
    }
}
