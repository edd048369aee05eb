package app.intro;

import game.moon.BoardTile;
import game.moon.LetterTile;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class DelayedPlacement implements Runnable {

    @Override
    public final void run() {
        // The order is fixed: remove() on the tile first, then setPosition(x, y), then the tile is added to
        // target.
        Actor actor = tile;

        actor.remove();

        float targetX = x;

        actor.setPosition(targetX, y);

        target.addActor(actor);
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
