package game.moon;

/** The finger-reveal overlay's close button: fades the overlay out without opening a tile. */
public final class HintTileCloseListener extends X0.d_2 {
    public final HintTilePopup popup;

    public HintTileCloseListener(HintTilePopup popup) {
        this.popup = popup;
    }

    @Override
    public void b(U0.b_2 actor) {
        popup.screen.stage.m.p = U0.i_2.disabled;
        popup.hide();
    }
}
