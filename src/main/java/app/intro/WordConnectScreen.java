package app.intro;

import anim.tween.ActionFactory;
import app.asset.TextAsset;
import app.input.BackHandler;
import app.locale.Language;
import assets.Assets;
import game.GameActivity;
import theme.Theme;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The base of every screen: a stage seen through a viewport the size of the screen, drawn over a
 * background colour and image. The game object shows one screen at a time and hands it the
 * frames (render), the screen size (resize), pause and resume, and the back key. Popups are
 * actors on the stage; an open one sits on sceneStack and gets the back key first.
 */
public class WordConnectScreen {

    public final GameActivity game;
    public final Stage stage;
    /** Open popups, the top one first. */
    public final ArrayDeque<BackHandler> sceneStack = new ArrayDeque<>();
    /** Popups kept for reuse, by id. */
    public final HashMap<Integer, Actor> scenesById = new HashMap<>();
    /** The bar along the top edge, built by initLayout(). */
    public Group panel;
    /** The shop while it is open over this screen. */
    public app.puzzle.ui.RewardScreen rewardScreen;
    /** Closes the shop's error prompt (popup id 1). */
    public final PopupCloseTask popupCloseTask = new PopupCloseTask();

    private final Color backgroundColor = new Color(0, 0, 0, 1);
    private TextureRegion background;

    public WordConnectScreen(GameActivity game) {
        this.game = game;
        ScreenViewport viewport = new ScreenViewport();
        viewport.unitsPerPixel = Assets.scale;
        viewport.update(Gdx.graphics.width, Gdx.graphics.height, true);
        display.Display.scale = viewport.worldWidth;
        stage = new Stage(viewport, new SpriteBatch());
    }

    /** The screen becomes the current one. */
    public void show() {
        create();
    }

    /** Builds the screen's actors. */
    public void create() {
    }

    /** One frame: the background, then the stage advanced by delta seconds and drawn. */
    public void render(float delta) {
        ScreenViewport viewport = stage.viewport;
        viewport.apply(true);
        SpriteBatch.clearFrame(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
        if (background != null) {
            // The image covers the whole world, centred, keeping its proportions.
            float scale = Math.max(viewport.worldWidth / background.regionWidth, viewport.worldHeight / background.regionHeight);
            float width = background.regionWidth * scale;
            float height = background.regionHeight * scale;
            SpriteBatch batch = stage.batch;
            batch.setProjection(viewport.camera);
            batch.begin();
            batch.setColor(Color.WHITE);
            batch.draw(background, (viewport.worldWidth - width) / 2, (viewport.worldHeight - height) / 2, width, height);
            batch.end();
        }
        stage.act(delta);
        stage.draw();
    }

    /** The screen changed size: the world keeps its units per pixel. */
    public void resize(int width, int height) {
        stage.viewport.update(width, height, true);
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Another screen replaces this one. */
    public void hide() {
    }

    /** The screen is done with; its stage may still be drawn until the next screen shows. */
    public void dispose() {
        background = null;
    }

    /** The back key: the open popup takes it first. True when it was used up. */
    public boolean onBackPressed() {
        BackHandler top = sceneStack.peek();
        return top != null && top.onBackPressed();
    }

    /** Clears to the colour and shows the image (loaded now if it is not yet) behind the stage. */
    public void setBackground(Color color, String imagePath) {
        backgroundColor.set(color);
        Assets assets = game.assets;
        if (!assets.isLoaded(imagePath)) {
            assets.load(Texture.class, imagePath);
            assets.manager.finishLoading();
        }
        background = new TextureRegion(assets.get(Texture.class, imagePath));
    }

    /**
     * Selects the language: stores it, makes it the language of the texts and of resolved asset
     * names, and queues its string bundle and word lists (the caller lets the asset manager load
     * them).
     */
    public void setLanguage(String code) {
        Language language = Theme.languages.get(code);
        if (language == null) {
            language = new Language(code);
        }
        String dataFolder = "moon_word_connect_dat/" + code;
        try {
            String[] levels = Gdx.files.assets.list(dataFolder + "/levels");
            language.levelCount = levels == null ? 0 : levels.length;
        } catch (IOException e) {
            language.levelCount = 0;
        }
        ActionFactory.languageOverride = language;
        Assets.language = code;
        Gdx.app.getPreferences().sharedPrefs.edit().putString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", code).apply();

        Assets assets = game.assets;
        // Every language's bundle has the same name: the one loaded before goes, so this one is read.
        if (assets.isLoaded(Assets.introAsset)) {
            assets.manager.unload(Assets.introAsset);
        }
        assets.manager.load(Assets.introAsset, I18NBundle.class, new Locale(code));
        assets.load(TextAsset.class, dataFolder + "/words.txt");
        if (Gdx.files.internal(dataFolder + "/vulgar.txt").exists()) {
            assets.load(TextAsset.class, dataFolder + "/vulgar.txt");
        }
    }

    /** Removes the popup kept under the id from the stage and forgets it. */
    public void removePopup(int id) {
        Actor popup = scenesById.remove(id);
        if (popup != null) {
            popup.remove();
        }
    }

    /** A short message over the screen: it fades in, stays two seconds and fades out. */
    public void showMessage(String text) {
        BitmapFont font = game.assets.get(BitmapFont.class, Assets.font2);
        Label label = new Label(text, new Label.LabelStyle(font, theme.Palette.textColor));
        ScreenViewport viewport = stage.viewport;
        label.setPosition((viewport.worldWidth - label.width) / 2, viewport.worldHeight * 0.2f);
        label.color.a = 0;
        label.addAction(new SequenceAction(ActionFactory.newFadeInAction(0.3f), ActionFactory.newWaitAction(2f),
                ActionFactory.newFadeOutAction(0.3f), ActionFactory.newRunnableAction(label::remove)));
        stage.addActor(label);
    }

    /** Builds the top bar; screens slide it in. */
    public void initLayout() {
        ScreenViewport viewport = stage.viewport;
        panel = new Group();
        panel.setSize(viewport.worldWidth, viewport.worldHeight * 0.1f);
        panel.setY(viewport.worldHeight - panel.height);
        stage.addActor(panel);
    }

    /** Adds a bought product to the wallet: its coins and its four booster counts. */
    public void grantRewards(reward.RewardTier tier) {
        app.puzzle.ui.RewardCounts counts = new app.puzzle.ui.RewardCounts();
        counts.coins = tier.mainAmount;
        counts.singleReveal = tier.firstBonus;
        counts.multiReveal = tier.secondBonus;
        counts.fingerReveal = tier.thirdBonus;
        counts.rocketReveal = tier.fourthBonus;
        grantRewards(counts);
    }

    /** Adds the counts to the stored coins and boosters. */
    public void grantRewards(app.puzzle.ui.RewardCounts counts) {
        AndroidPreferences prefs = Gdx.app.getPreferences();
        anim.tween.ParcelUtils.setCoinCount(anim.tween.ParcelUtils.getCoinCount() + counts.coins);
        prefs.putInteger("KEY_SINGLE_RANDOM_HINT_COUNT_MOON_WORD_CONNECT", anim.tween.ParcelUtils.getSingleRandomHintCount() + counts.singleReveal);
        prefs.putInteger("KEY_MULTI_RANDOM_REVEAL_COUNT_MOON_WORD_CONNECT", anim.tween.ParcelUtils.getMultiRandomRevealCount() + counts.multiReveal);
        prefs.putInteger("KEY_FINGER_REVEAL_COUNT_MOON_WORD_CONNECT", anim.tween.ParcelUtils.getFingerRevealCount() + counts.fingerReveal);
        prefs.putInteger("KEY_ROCKET_REVEAL_COUNT_MOON_WORD_CONNECT", anim.tween.ParcelUtils.getRocketRevealCount() + counts.rocketReveal);
        prefs.flush();
    }

    /**
     * The shop's opener (the coin counter's "+") and purchase listener; billing answers reach the
     * screen (owner) through it.
     */
    public class ShopListener extends ClickListener {
        public final WordConnectScreen owner = WordConnectScreen.this;

        /** Opens the shop, unless it is open already or purchases are off. */
        @Override
        public void clicked(Actor actor) {
            word.crossword.activityMoonCrossWordConnect.PurchaseActivity activity = owner.game.activity;
            if (owner.rewardScreen == null && activity != null && activity.purchaseHandler != null) {
                activity.purchaseHandler.purchaseCallback = new BillingCallback();
                activity.openShop((BaseGameScreen) owner);
            }
        }

        /** What the billing side holds (PurchaseHandler.purchaseCallback). */
        public class BillingCallback {
            public final ShopListener parent = ShopListener.this;
        }
    }

    /** Closes the shop's error prompt. */
    public final class PopupCloseTask implements Runnable {
        @Override
        public void run() {
            removePopup(1);
        }
    }

    /** The intro of a screen has finished playing. */
    public void onIntroReady() {
    }
}
