package game.moon;

import res.Regions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;

/**
 * The monster booster: stands on a hidden tile of the board and hops to another hidden tile after
 * each solved word that did not cover its tile. It shows the looping idle frames while standing,
 * and the jump-up or jump-fall frame while in the air (JumpStateTimer, SetJumpFallState and
 * SetIdleState switch state as the hop goes on).
 */
public final class Monster extends Actor {
    public enum HeroState {
        IDLE,
        JUMP_UP,
        JUMP_FALL
    }

    /** Seconds each idle frame shows. */
    private static final float FRAME_TIME = 0.1f;

    public final Animation<TextureAtlas.AtlasRegion> idle = new Animation<>(FRAME_TIME, Regions.idle);
    public HeroState state = HeroState.IDLE;
    /** The tile it stands on. */
    public BoardTile tile;
    /** Set when a solved word covered its tile: it does not hop this turn. */
    public boolean blocked;
    public float idleTime;

    public final Runnable landTask = new SetIdleState(this);
    public final Runnable jumpTask = new SetJumpFallState(this);
    public RunnableAction landRun;
    public RunnableAction jumpRun;
    public SequenceAction moveSequence;
    public MoveToAction riseAction;
    public MoveToAction fallAction;
    public JumpStateTimer jumpAction;

    public Monster() {
        TextureAtlas.AtlasRegion frame = Regions.idle.get(0);
        setSize(frame.regionWidth, frame.regionHeight);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        TextureRegion frame;
        if (state == HeroState.JUMP_UP) {
            frame = Regions.jumpUp;
        } else if (state == HeroState.JUMP_FALL) {
            frame = Regions.jumpFall;
        } else {
            int index = (int) (idleTime / FRAME_TIME) % idle.keyFrames.length;
            frame = (TextureRegion) idle.keyFrames[index];
            idleTime += Gdx.graphics.getDeltaTime();
        }
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(frame, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
