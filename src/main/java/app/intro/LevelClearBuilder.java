package app.intro;

import com.badlogic.gdx.utils.Align;

import res.Regions;
import assets.Assets;
import app.callback.ComboCallback;
import anim.tween.ActionFactory;
import anim.tween.ParcelUtils;
import game.GameActivity;
import game.data.GameGlobals;
import app.game.OpenDictionaryListener;
import app.game.LevelClearPopup;
import app.search.BaseScene;
import theme.Palette;
import app.input.BackHandler;
import app.ui.ViewUtils;
import game.bonus.BonusWordsLayer;
import game.bonus.ComboLabelGroup;
import game.bonus.GameStage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import util.LayoutHelpers;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.game.ComboFadeOutRunnable;

/**
 * Shows the level-clear popup, building it on first use.
 */
public final class LevelClearBuilder implements Runnable {
    public final MoonWordConnectGameScreen screen;

    public LevelClearBuilder(MoonWordConnectGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        MoonWordConnectGameScreen host = screen;
        // Any BaseScene on top of the screen stack is closed first; an empty stack skips this
        // step.
        if (host.sceneStack.size() > 0) {
            BackHandler top = host.sceneStack.peek();
            if (top instanceof BaseScene) {
                ((BaseScene) top).close();
            }
        }
        // The popup and its fixed parts (background, optional close button, next button and next
        // action) are built only once and kept in host.levelClearPopup. Later calls reuse them.
        if (host.levelClearPopup == null) {
            ScreenViewport viewport = host.stage.viewport;
            float width = viewport.worldWidth;
            float height = viewport.worldHeight;
            LevelClearPopup popup = new LevelClearPopup();
            popup.particlePool = new Array<>();
            app.game.EndRoundListener nextListener = new app.game.EndRoundListener(popup);
            popup.resetRunnable = new app.game.ResetEffectsRunnable(popup);
            popup.comboFadeOut = new ComboFadeOutRunnable(popup);
            popup.setSize(width, height);
            popup.levelHost = host;
            NinePatch background = ViewUtils.popupBackground;
            Actor backgroundImage = new Image(background);
            backgroundImage.setSize(popup.width, popup.height);
            backgroundImage.setColor(Palette.overlayColor);
            popup.addActor(backgroundImage);
            // The close button is added only if the popup has none yet and the current progress
            // number is a key of classCache.
            if (popup.dictionaryButton == null && ActionFactory.classCache.containsKey(ActionFactory.languageOverride.code)) {
                TextureAtlas.AtlasRegion closeUp = Regions.btnDictionaryUp;
                TextureRegionDrawable upDrawable = new TextureRegionDrawable(closeUp);
                TextureAtlas.AtlasRegion closeDown = Regions.btnDictionaryDown;
                TextureRegionDrawable downDrawable = new TextureRegionDrawable(closeDown);
                (popup.dictionaryButton = new ImageButton(upDrawable, downDrawable)).setOrigin(Align.center);
                ImageButton closeButton = popup.dictionaryButton;
                closeButton.transform = true;
                closeButton.scaleX = 2.0F;
                closeButton.scaleY = 2.0F;
                // This is 0.95 of the difference between the two width values. With 1000 and 100 it
                // gives (1000 - 100) * 0.95 = 855.
                closeButton.setX((popup.width - closeButton.width) * 0.95F);
                popup.dictionaryButton.setY(popup.height * 0.85F);
                popup.addActor(popup.dictionaryButton);
                popup.dictionaryButton.addListener(new OpenDictionaryListener(popup));
            }
            String nextText = ActionFactory.strings.get("next_level");
            NinePatch upPatch = ViewUtils.buttonUp;
            NinePatchDrawable up = new NinePatchDrawable(upPatch);
            NinePatch downPatch = ViewUtils.buttonDown;
            NinePatchDrawable down = new NinePatchDrawable(downPatch);
            TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
            String fontPath = Assets.font1;
            style.font = host.game.assets.get(BitmapFont.class, fontPath);
            style.up = up;
            style.down = down;
            (popup.nextButton = new TextButton(nextText, style)).label.setFontScale(1.0F);
            // The factor is 0.55 on narrow screens and 0.6 otherwise, then times 1.2. That makes
            // 0.66 or 0.72 of popup.width, so 660 or 720 for 1000.
            popup.nextButton.setWidth(popup.width * (ViewUtils.isNarrowScreen() ? 0.55F : 0.6F) * 1.2F);
            Actor nextButton = popup.nextButton;
            // This is half of the leftover. For example, (1000 - 720) * 0.5 = 140.
            nextButton.setX((popup.width - nextButton.width) * 0.5F);
            popup.nextButton.setY(popup.height * 0.15F);
            TextButton button = popup.nextButton;
            button.transform = true;
            button.setOrigin(Align.center);
            popup.addActor(popup.nextButton);
            popup.nextButton.addListener(nextListener);
            host.levelClearPopup = popup;
            popup.gameScreen = host;
            // On the last level this opens the menu. Otherwise it stores the coin count on
            // bonusWords, advances controller and clears the popup's visible flag.
            popup.effectCallback = new Runnable() {
                @Override
                public final void run() {
                    LevelClearBuilder builder = LevelClearBuilder.this;
                    MoonWordConnectGameScreen owner = builder.screen;
                    // Only equality with levelCount marks the last level.
                    if (owner.controller.progress.level == ActionFactory.languageOverride.levelCount) {
                        GameActivity activity = owner.game;
                        activity.setScreen(new IntroScreen(activity));
                    } else {
                        owner.topBar.bonusWords.setScore(ParcelUtils.getCoinCount());
                        MoonWordConnectGameScreen current = builder.screen;
                        current.controller.resetLevel();
                        current.levelClearPopup.remove();
                        current.levelClearPopup.visible = false;
                    }
                }
            };
        }
        // Everything from here runs on every call, including the first, so the cached popup is
        // re-added and refilled for the current level.
        host.stage.addActor(host.levelClearPopup);
        Actor shown = host.levelClearPopup;
        shown.visible = true;
        shown.color.a = 1.0F;
        // The coin count is read here, before any later step. At the end, comboCount is added to
        // this value.
        int coins = ParcelUtils.getCoinCount();
        LevelClearPopup popup = host.levelClearPopup;
        int comboCount = host.rewardAmount;
        int levelNumber = host.controller.progress.level;
        int lastLevel = ActionFactory.languageOverride.levelCount;
        BaseGameScreen levelHost = popup.levelHost;
        // On the last level, the next button's text becomes "back" and a to_be_continued box is
        // added below it.
        if (levelNumber == lastLevel) {
            TextButton nextButton = popup.nextButton;
            String backText = ActionFactory.strings.get("back");
            nextButton.label.setText(backText);
            String fontPath = Assets.font1;
            Label.LabelStyle labelStyle = new Label.LabelStyle();
            labelStyle.font = levelHost.game.assets.get(BitmapFont.class, fontPath);
            labelStyle.fontColor = Palette.labelColor;
            String endText = ActionFactory.strings.get("to_be_continued");
            Label endLabel = new Label(endText, labelStyle);
            (popup.endBox = new Group()).addActor(endLabel);
            popup.endBox.setWidth(endLabel.getPrefWidth());
            popup.endBox.setHeight(endLabel.getPrefHeight());
            popup.endBox.setOrigin(Align.center);
            Actor endBox = popup.endBox;
            endBox.setX((popup.width - endBox.width) * 0.5F);
            Actor endBoxActor = popup.endBox;
            // The box sits at nextButton.y minus 1.5 of its own height. For example, 150 - 20 * 1.5 =
            // 120.
            endBoxActor.setY(popup.nextButton.y - endBoxActor.height * 1.5F);
            popup.addActor(popup.endBox);
        }
        GameGlobals.save();
        String backgroundPath = Palette.texturePath();
        // The background texture is queued only when it is not loaded yet.
        boolean loaded = levelHost.game.assets.isLoaded(backgroundPath);
        GameActivity activity = levelHost.game;
        if (!loaded) {
            activity.assets.load(Texture.class, backgroundPath);
            AssetManager executor = activity.assets.manager;
            // Block until the background texture has finished loading.
            while (!executor.update()) {
                // The calling thread stays here until executor.update() returns true.
                Thread.yield();
            }
        }
        // The next blocks are each guarded by a null check and depend on what came before:
        // playField takes its size from outerRays, innerRays scales from outerRays.scaleX, and the badge copies
        // outerRays.scaleX.
        if (popup.outerRays == null) {
            TextureAtlas.AtlasRegion shine = Regions.cupRays;
            (popup.outerRays = new Image(shine)).setOrigin(Align.center);
            Actor rays = popup.outerRays;
            // The scale is popup.width over outerRays.width, times 0.95 on narrow screens. With 900 and
            // 600 that is 1.5, or 1.425 when narrow.
            rays.scaleY = rays.scaleX = popup.width * (ViewUtils.isNarrowScreen() ? 0.95F : 1.0F) / popup.outerRays.width;
        }
        if (popup.playField == null) {
            Group field = popup.playField = new Group();
            Actor rays = popup.outerRays;
            field.setSize(rays.width, rays.height);
            popup.playField.setOrigin(Align.center);
            popup.playField.setX((popup.width - popup.outerRays.width) * 0.5F);
            Actor fieldActor = popup.playField;
            // This is 0.6 of the leftover. For example, (1000 - 600) * 0.6 = 240.
            fieldActor.setY((popup.height - fieldActor.height) * 0.6F);
            Actor hiddenField = popup.playField;
            // The field starts with scaleX and scaleY at 0, and its touchable is set to disabled below.
            hiddenField.scaleX = 0.0F;
            hiddenField.scaleY = 0.0F;
            popup.addActor(hiddenField);
            popup.playField.addActor(popup.outerRays);
            popup.playField.touchable = Touchable.disabled;
        }
        if (popup.innerRays == null) {
            TextureAtlas.AtlasRegion shine = Regions.cupRays;
            (popup.innerRays = new Image(shine)).setOrigin(Align.center);
            Actor innerRays = popup.innerRays;
            Actor outerRays = popup.outerRays;
            // The inner scale is 0.8 of the outer one, so 1.5 gives 1.2.
            innerRays.scaleY = innerRays.scaleX = outerRays.scaleX * 0.8F;
            innerRays.setX((popup.playField.width - outerRays.width) * 0.5F);
            Actor innerActor = popup.innerRays;
            innerActor.setY((popup.playField.height - innerActor.height) * 0.5F);
            popup.playField.addActor(popup.innerRays);
        }
        // Each action object is reused after reset() when present. Its fields are reassigned after
        // either branch, so both paths end with the same settings.
        TemporalAction spinA = popup.outerSpin;
        if (spinA == null) {
            popup.outerSpin = new RotateByAction();
        } else {
            spinA.reset();
        }
        RotateByAction rotateA = popup.outerSpin;
        // outerRays and innerRays get opposite amount values (360 and -360) with the same duration of 20. Both
        // wrappers use repeatCount = -1.
        rotateA.amount = 360.0F;
        rotateA.duration = 20.0F;
        DelegateAction spinMain = popup.outerSpinForever;
        if (spinMain == null) {
            popup.outerSpinForever = new RepeatAction();
        } else {
            spinMain.reset();
        }
        RepeatAction repeatA = popup.outerSpinForever;
        repeatA.repeatCount = -1;
        repeatA.action = popup.outerSpin;
        popup.outerRays.addAction(repeatA);
        TemporalAction spinB = popup.innerSpin;
        if (spinB == null) {
            popup.innerSpin = new RotateByAction();
        } else {
            spinB.reset();
        }
        RotateByAction rotateB = popup.innerSpin;
        rotateB.amount = -360.0F;
        rotateB.duration = 20.0F;
        // innerSpinForever wraps spinB here, in the same way that spinMain wraps spinA.
        DelegateAction alphaOut = popup.innerSpinForever;
        if (alphaOut == null) {
            popup.innerSpinForever = new RepeatAction();
        } else {
            alphaOut.reset();
        }
        RepeatAction repeatB = popup.innerSpinForever;
        repeatB.repeatCount = -1;
        repeatB.action = popup.innerSpin;
        popup.innerRays.addAction(repeatB);
        if (popup.particles == null) {
            LevelClearPopup.ParticleEmitter emitter = popup.particles = popup.new ParticleEmitter();
            popup.playField.addActor(emitter);
        }
        if (popup.cupImage == null) {
            TextureAtlas.AtlasRegion badge = Regions.cup;
            Image badgeImage = new Image(badge);
            popup.cupImage = badgeImage;
            float badgeScale = popup.outerRays.scaleX;
            badgeImage.scaleX = badgeScale;
            badgeImage.scaleY = badgeScale;
            badgeImage.setX((popup.playField.width - badgeImage.width * badgeScale) * 0.5F);
            Actor badgeImageActor = popup.cupImage;
            badgeImageActor.setY((popup.playField.height - badgeImageActor.height * badgeImageActor.scaleY) * 0.5F);
            popup.playField.addActor(popup.cupImage);
        }
        // The region name is "level_clear_" plus the language code, for example level_clear_en. A
        // new title image is added on every call, in place of the last one.
        if (popup.titleImage != null) {
            popup.titleImage.remove();
        }
        TextureAtlas.AtlasRegion titleRegion = activity.assets.get(TextureAtlas.class, Assets.uiAtlas).findRegion("level_clear_" + ActionFactory.languageOverride.code);
        Image title = new Image(titleRegion);
        popup.titleImage = title;
        float scale = popup.cupImage.scaleX;
        title.scaleX = scale;
        title.scaleY = scale;
        title.setX((popup.playField.width - title.width * scale) * 0.5F);
        Actor badgeActor = popup.cupImage;
        // With a badge height of 400 and y of 100, this gives 400 * 0.180487 * 1.6 + 100 ≈ 215.5.
        float offset = badgeActor.height * 0.180487F;
        popup.titleImage.setY(offset * 1.6F + badgeActor.y);
        popup.playField.addActor(popup.titleImage);
        // This block runs only for a positive combo. The bonus words layer moves onto the popup,
        // and its old x and y are kept in bonusWordsX and bonusWordsY.
        if (comboCount > 0) {
            Actor coinsActor = levelHost.topBar.bonusWords;
            popup.bonusWordsX = coinsActor.x;
            popup.bonusWordsY = coinsActor.y;
            coinsActor.remove();
            levelHost.topBar.bonusWords.setOrigin(Align.center);
            GameStage stageHud = levelHost.topBar;
            stageHud.bonusWords.setPosition(stageHud.x + popup.bonusWordsX, stageHud.y + popup.bonusWordsY - stageHud.height);
            BonusWordsLayer bonusWords = levelHost.topBar.bonusWords;
            Button bonusButton = bonusWords.bonusButton;
            if (bonusButton != null) {
                bonusButton.isDisabled = true;
            }
            popup.addActor(bonusWords);
            String comboText = ActionFactory.formatMessage("combo_earned", comboCount);
            // The label is created on first use. On later calls its text is replaced, and the
            // group's visible is set and color.a is set to 1.
            if (!levelHost.topBar.bonusWords.stopped) {
                Label comboLabel = popup.scoreLabel;
                if (comboLabel == null) {
                    String fontKey = Assets.font1;
                    BitmapFont font = activity.assets.get(BitmapFont.class, fontKey);
                    Color comboColor = Palette.comboColor;
                    Label.LabelStyle comboStyle = new Label.LabelStyle(font, comboColor);
                    popup.scoreLabel = new Label(comboText, comboStyle);
                    (popup.comboGroup = new Group()).addActor(popup.scoreLabel);
                    popup.addActor(popup.comboGroup);
                } else {
                    comboLabel.setText(comboText);
                    Actor comboBox = popup.comboGroup;
                    comboBox.visible = true;
                    comboBox.color.a = 1.0F;
                }
                // The layout comes from Pools.obtain and goes back through Pools.free once its width and height
                // have sized comboGroup.
                GlyphLayout layout = Pools.obtain(GlyphLayout.class);
                layout.setText(popup.scoreLabel.style.font, comboText);
                popup.comboGroup.setSize(layout.width, layout.height);
                Pools.free(layout);
                popup.comboGroup.setOrigin(Align.center);
                Actor comboBoxActor = popup.comboGroup;
                comboBoxActor.scaleX = 0.0F;
                comboBoxActor.scaleY = 0.0F;
                comboBoxActor.setX((popup.width - comboBoxActor.width) * 0.5F);
                Actor nextActor = popup.nextButton;
                float nextTop = nextActor.y + nextActor.height;
                Actor comboActor = popup.comboGroup;
                // The y value is taken from playField.y and the next button's top (y + height), minus
                // half of the label's own height.
                comboActor.setY(LayoutHelpers.addScaledDifference(popup.playField.y, nextTop, 0.5F, nextTop) - comboActor.height * 0.5F);
            }
        }
        ImageButton closeButton = popup.dictionaryButton;
        if (closeButton != null) {
            ViewUtils.scaleIn(closeButton, 0.0F, null);
        }
        if (levelHost.topBar.bonusWords.parent.equals(popup)) {
            ViewUtils.scaleIn(levelHost.topBar.bonusWords, 0.0F, null);
        }
        // The fades are staggered. The field starts at 0.1 and the combo label at 0.2 if this
        // level has a combo. The next button follows 0.1 later (0.3 or 0.2), and the end box 0.1
        // after that (0.4 or 0.3).
        ViewUtils.scaleIn(popup.playField, 0.1F, null);
        Group comboGroup = popup.comboGroup;
        float delay;
        if (comboGroup != null && comboCount > 0) {
            delay = 0.2F;
            ViewUtils.scaleIn(comboGroup, 0.2F, null);
        } else {
            delay = 0.1F;
        }
        float nextDelay = delay + 0.1F;
        ViewUtils.scaleIn(popup.nextButton, nextDelay, new ComboCallback(comboCount, 2, popup));
        Group endGroup = popup.endBox;
        if (endGroup != null) {
            ViewUtils.scaleIn(endGroup, nextDelay + 0.1F, null);
        }
        // touchable becomes enabled only after every fade has been queued.
        popup.stage.root.touchable = Touchable.enabled;
        // The stored value is the earlier snapshot plus host.rewardAmount. For example, 120 coins
        // and a combo of 5 store 125.
        ParcelUtils.setCoinCount(coins + host.rewardAmount);
        // When extraWordsJar exists, the combo HUD is reset to 0 and the actor is offset by minus
        // its own width.
        if (host.extraWordsJar != null) {
            ComboLabelGroup comboHud = host.topBar.comboLabel;
            String topText = ActionFactory.formatMessage("combo_top", 0);
            comboHud.label.setText(topText);
            comboHud.animating = false;
            comboHud.animTime = 0.0F;
            Actor slideOut = host.extraWordsJar;
            slideOut.setX(-slideOut.width);
        }
    }
}
