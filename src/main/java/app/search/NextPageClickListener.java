package app.search;

public final class NextPageClickListener extends X0.d_2 {
    public final DictionaryPopup scene;

    public NextPageClickListener(DictionaryPopup scene) {
        this.scene = scene;
    }

    @Override
    public final void b(U0.b_2 actor) {
        // Stops at the last entry of pages; otherwise shifts the content left by one page width.
        if (scene.currentPage == DictionaryPopup.pages.length - 1) {
            return;
        }
        scene.currentPage++;
        DictionaryPopup.shiftPage(scene, -scene.pageGroup.u_3);
    }
}
