/*
 * The UFO group on a board tile, whose draw also serves as a timer. While consuming is true it
 * adds up frame deltas; at 30 s it clears the tile's cell state, saves a consumed flag, fades the
 * beam back in, and sets off the departure chain. That chain is a move and tilt, then
 * playStartEffect, which leads to launchProjectile and then resetUfo. Other code must assign tile,
 * beam, listener and these runnables before the timer can fire.
 */
package game.moon;

import anim.tween.ActionFactory;
import app.intro.MoonWordConnectGameScreen;
import assets.Assets;
import core.AppContainer;
import game.data.GameGlobals;
import app.tile.Easings;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class UfoLevel extends Group {
    public LaunchProjectile launchProjectile;
    public BoardTile tile;
    public MoonWordConnectGameScreen game;
    public PlayStartEffect playStartEffect;
    public ShowUfoTutorial showTutorial;
    public ResetUfo resetUfo;
    public Image beam;
    public Listener listener;
    public boolean consuming;
    public float timer;
    public RunnableAction showTutorialAction;

    @Override
    public final void draw(final SpriteBatch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Time only counts while the group is drawn; at 60 fps the threshold is reached after
        // about 1800 frames.
        if (consuming) {
            timer += AppContainer.clock.getDeltaTime();
            if (timer >= 30.f) {
                tile.cellData.state = 0;
                final Assets keys = GameGlobals.assetKeys;
                final AndroidPreferences editor = AppContainer.preferences.edit();
                editor.putBoolean(GameGlobals.key("KEY_UFO_CONSUMED_MOON_WORD_CONNECT"), true);
                editor.flush();
                // Clearing consuming makes this block run only once, since timer itself is never
                // reset.
                consuming = false;

                beam.addAction(ActionFactory.newAlphaAction(1f, 0.2f));

                // Example: width 200 and height 100 move the group by (-60, 20) over 0.2 s.
                final MoveByAction goldMove = ActionFactory.moveBy(width * -0.3f, height * 0.2f, 0.2f, Easings.smooth);
                final RunnableAction delay = new RunnableAction();
                delay.runnable = playStartEffect;

                addAction(new SequenceAction(goldMove, delay));

                // This -10 degree tilt runs alongside the move, and PlayStartEffect's later +10
                // returns the rotation to where it started.
                addAction(ActionFactory.newRotateByAction(-10f, 0.2f, Easings.smooth));
                // Fails if the listener is missing or not the screen's listener.
                ((app.intro.LevelEventListener) listener).getClass();
                tile.occupant = null;
            }
        }
    }

    public interface Listener {
    }
}
