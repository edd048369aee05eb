package app.intro;

import anim.tween.ActionFactory;
import app.wheel2.WheelDialog;
import assets.Assets;
import game.GameActivity;
import game.bonus.GameStage;
import game.ui.CountdownTimer;
import game.ui.HintButton;
import app.tutorial.TutorialActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The base of the game screen: the world-sized viewport, the top bar, the four hint buttons, the
 * rewarded-ad button and the open tutorial, and what the level's helpers ask of the screen around
 * them (free hints, the locked-hint label, the level-clear popup).
 */
public class BaseGameScreen extends WordConnectScreen {
    /** The stage's viewport. */
    public final ScreenViewport viewport;
    /** The engine graphics, asked for a new frame after a resize. */
    public final AndroidGraphics renderer;
    public GameStage topBar;
    /** Popups are inserted into the root just above this actor (the top bar). */
    public Actor hudLayer;
    public HintButton singleHintButton;
    public HintButton multiHintButton;
    public HintButton fingerHintButton;
    public HintButton rocketHintButton;
    public CountdownTimer rewardedAdButton;
    public TutorialActor tutorial;
    /** Builds and shows the level-clear popup. */
    public LevelClearBuilder levelClearBuilder;
    /** Seconds between the end of the level (or of the interstitial) and the level-clear popup. */
    public float pendingDelay = 0.5F;
    public boolean isPaused;
    public WheelDialog wheelDialog;

    public BaseGameScreen(GameActivity game) {
        super(game);
        viewport = stage.viewport;
        renderer = Gdx.graphics;
    }

    /** Builds the top bar, parked by the caller, with the coin counter and the level title. */
    public void buildGameScreen() {
        GameStage bar = new GameStage();
        bar.setSize(viewport.worldWidth, viewport.worldHeight * 0.1F);
        bar.build(this);
        stage.addActor(bar);
        topBar = bar;
        hudLayer = bar;
    }

    @Override
    public void pause() {
        isPaused = true;
    }

    @Override
    public void resume() {
        isPaused = false;
    }

    /** Shows the level-clear popup after pendingDelay seconds. */
    public void showLevelClear(Runnable builder) {
        stage.root.addAction(new SequenceAction(ActionFactory.newWaitAction(pendingDelay), ActionFactory.newRunnableAction(builder)));
    }

    /** The interstitial closed: the level-clear popup follows after the given seconds. */
    public void resumeAfter(float delay) {
        stage.root.touchable = Touchable.enabled;
        stage.root.addAction(new SequenceAction(ActionFactory.newWaitAction(delay), ActionFactory.newRunnableAction(levelClearBuilder)));
    }

    /** Opens the lucky wheel, which hands out free hints and coins. */
    public void showFreeHints(boolean free) {
        if (wheelDialog == null) {
            wheelDialog = new WheelDialog(viewport.worldWidth, viewport.worldHeight, this);
        }
        stage.root.touchable = Touchable.enabled;
        stage.addActor(wheelDialog);
        wheelDialog.show();
    }

    /** Shows the top bar and the hint buttons again. */
    public void showHud() {
        for (Actor actor : new Actor[] {topBar, singleHintButton, multiHintButton, fingerHintButton,
                rocketHintButton, rewardedAdButton}) {
            if (actor != null) {
                actor.visible = true;
            }
        }
    }

    /**
     * A short note beside a hint button: align 16 puts it left of the button (its right edge at
     * the button), 8 right of it. It fades in, stays two seconds and fades out.
     */
    public void showHintLabel(int align, HintButton button, String text) {
        BitmapFont font = game.assets.get(BitmapFont.class, Assets.font2);
        Label label = new Label(text, new Label.LabelStyle(font, theme.Palette.textColor));
        float x = align == 16 ? button.x - label.width : button.x + button.width;
        label.setPosition(x, button.y + (button.height - label.height) * 0.5F);
        label.touchable = Touchable.disabled;
        label.color.a = 0;
        label.addAction(new SequenceAction(ActionFactory.newFadeInAction(0.2F), ActionFactory.newWaitAction(2F),
                ActionFactory.newFadeOutAction(0.2F), ActionFactory.newRunnableAction(label::remove)));
        stage.addActor(label);
    }
}
