package app.search;

public final class BackClickListener extends X0.d_2 {
    public final DictionaryPopup scene;

    public BackClickListener(DictionaryPopup scene) {
        this.scene = scene;
    }

    @Override
    public final void b(U0.b_2 actor) {
        // Disables input before closing, so the popup takes no further taps while it closes.
        scene.j.m.p = U0.i_2.disabled;
        scene.close();
    }
}
