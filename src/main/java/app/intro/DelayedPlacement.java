package app.intro;

import game.moon.BoardTile;
import game.moon.LetterTile;

public final class DelayedPlacement implements Runnable {

    @Override
    public final void run() {
        // The order is fixed: R() on the tile first, then X(x, y), then the tile is added to
        // target.
        U0.b_2 actor = tile;

        actor.R();

        float targetX = x;

        actor.X(targetX, y);

        target.i0(actor);
    }

    public final LetterTile tile;
    public final float x;
    public final float y;
    public final BoardTile target;

    public DelayedPlacement(LetterTile tile, float x, float y, BoardTile target) {
        this.tile = tile;
        this.x = x;
        this.y = y;
        this.target = target;
    }
}
