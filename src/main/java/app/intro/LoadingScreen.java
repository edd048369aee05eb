/*
 * Three methods share the loading flag, the bar images and the two textures. show() must run
 * first: it fills those fields, writes resolved asset names back into Assets, and turns loading on
 * only after the last load is queued. render() checks loading each frame and clears it on the
 * frame progress reaches 1, so the table-filling tail runs once. The hand-over then goes one of
 * two ways: with a stored language the bar shrinks and IntroCallback(0) disposes this screen;
 * without one, dispose() runs at once and a language is chosen, with IntroCallback(1) following.
 */
package app.intro;

import com.badlogic.gdx.utils.Align;

import ads.support.CalendarDate;
import app.common.DateHolidayUtils;
import anim.tween.ActionFactory;

import assets.Assets;
import game.moon.BoardTile;
import game.GameActivity;
import game.data.GameGlobals;
import ui.menu.LanguageScreen;
import game.moonwordconnect.LetterActor;
import res.Regions;
import app.puzzle.ui.RewardScreen;
import reward.RewardTier;
import theme.Palette;
import theme.Theme;
import app.ui.ViewUtils;

import java.util.Calendar;
import java.util.HashMap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Splash screen. show() picks a date-dependent intro image, blocks until it is loaded, then queues
 * every atlas, shader, font and sound. render() drives the queue and grows the bar by progress.
 * When everything is in, it fills the static tables in Regions, ViewUtils and
 * RewardScreen.productRewards, then either opens language selection or starts the intro action.
 */
public final class LoadingScreen extends WordConnectScreen {

    public boolean loading;
    /**
     * The coloured fill inside the bar, made from loading.png; its width is the only thing render
     * changes.
     */
    public Image loadingSprite;
    /**
     * The bar's frame, a nine-patch from loading_bg.png; its height sets both the fill's height
     * and the fill's inset.
     */
    public Image introSprite;
    /**
     * Bar span at full progress; render() passes contentWidth * p to loadingSprite.setWidth.
     */
    public float contentWidth;
    /**
     * Both textures are made directly with new Texture, outside the asset manager, so this
     * screen's dispose is what frees them.
     */
    public Texture introTexture;
    public Texture loadingTexture;
    /**
     * Holds frame and fill together; its centre origin lets the final scale-to-zero shrink the
     * whole bar toward its middle.
     */
    public Group barGroup = new Group();
    /**
     * IntroCallback kind 1 finishes any loading still queued, takes the string bundle and shows
     * the title screen without disposing this screen, which the no-language path has already done.
     */
    public final Runnable onLanguageSelected = new IntroCallback(1, this);
    /** The game and the base screen's stage under the names this screen uses. */
    public final GameActivity activity = game;
    public final Stage screenStage = super.stage;

    public LoadingScreen(GameActivity activity) {
        super(activity);
    }

    /**
     * Order matters here: the intro image must be loaded before setBackground, and the resolved
     * atlas and font names must be stored back before render() looks them up.
     */
    @Override
    public final void show() {
        final GameActivity _activity = activity;
        _activity.platform.prepare();

        // Holds Calendar.getInstance(), the current date and time in the device's default time
        // zone, for the holiday tests below.
        CalendarDate date = new CalendarDate(3);
        String locale = ActionFactory.getSelectedLanguage();
        // A null language is treated like English: only these players can get the Halloween or
        // Thanksgiving picture, while every other language gets the New Year picture or intro1.
        if (locale == null || locale.equals("en")) {
            // Calendar.MONTH is zero-based, so 9 with day 31 is October 31. This test runs first,
            // so it wins over both DateHolidayUtils checks.
            if (((Calendar) date.value).get(Calendar.MONTH) == 9 && ((Calendar) date.value).get(Calendar.DAY_OF_MONTH) == 31) {
                Assets.introImage = "pic_moon_word_connect/intro_moon_word_connect/halloween_mooncrosswordconnect.jpg";
            } else if (DateHolidayUtils.isThanksgiving(_activity, date)) {
                Assets.introImage = "pic_moon_word_connect/intro_moon_word_connect/thanksgiving_mooncrosswordconnect.jpg";
            } else {
                // December 31 and January 1 give the New Year picture; any other day falls back to
                // intro1.
                Assets.introImage = DateHolidayUtils.isNewYear(_activity, date)
                        ? "pic_moon_word_connect/intro_moon_word_connect/newyear_mooncrosswordconnect.jpg"
                        : "pic_moon_word_connect/intro_moon_word_connect/intro1.jpg";
            }
        }else {
            Assets.introImage = DateHolidayUtils.isNewYear(_activity, date)
                    ? "pic_moon_word_connect/intro_moon_word_connect/newyear_mooncrosswordconnect.jpg"
                    : "pic_moon_word_connect/intro_moon_word_connect/intro1.jpg";
        }
        // The path was stored in Assets.introImage above, so the load here and setBackground below
        // use the same key.
        _activity.assets.load(Texture.class, Assets.introImage);
        // wait until the intro image is loaded
        AssetManager manager = _activity.assets.manager;
        // Spins on the calling thread, yielding each pass, so show() does not continue until
        // manager.update() returns true.
        while (!manager.update()) {
            Thread.yield();
        }
        // The texture is there by now because the loop above returns only once nothing is left in
        // the manager's queue.
        setBackground(Palette.background, Assets.introImage);

        // splash background
        introTexture = new Texture(
                new AndroidFileHandle(Gdx.files.assets, "moon_word_connect_textures/loading_bg.png", Files.FileType.Internal));
        // Each of the four splits is a third of the texture's width, in integer division, and the
        // width also sets the top and bottom splits; a 64-pixel-wide texture gives 21 on every
        // side.
        NinePatch spec = new NinePatch(introTexture,
                introTexture.data.getWidth() / 3, introTexture.data.getWidth() / 3,
                introTexture.data.getWidth() / 3, introTexture.data.getWidth() / 3);

        introSprite = new Image(spec);

        // Narrow screens get a bar 0.3 of the world width, others 0.7; a 1080-wide world gives 324
        // or 756.
        introSprite.setWidth(ViewUtils.isNarrowScreen() ? screenStage.viewport.worldWidth * 0.3f : screenStage.viewport.worldWidth * 0.7f);
        // The height scales with screen density and Assets.scale; density 3 and scale 1 give 105.
        introSprite.setHeight(Gdx.graphics.density * 35.0f * Assets.scale);

        barGroup.addActor(introSprite);
        // The group takes the frame's size so the centring below and the centre origin both refer
        // to the bar itself.
        barGroup.setSize(introSprite.width, introSprite.height);
        barGroup.setOrigin(Align.center);

        // Half the gap between screenStage.viewport.worldWidth and barGroup.width. For example, 1080 and 756 give 162.
        barGroup.setX((screenStage.viewport.worldWidth - barGroup.width) * 0.5f);
        // The bar's bottom sits 15 percent of the world height above the bottom edge, 288 on a
        // 1920-high world.
        barGroup.setY(screenStage.viewport.worldHeight * 0.15f);

        screenStage.addActor(barGroup);

        // loading
        loadingTexture = new Texture(
                new AndroidFileHandle(Gdx.files.assets, "moon_word_connect_textures/loading.png", Files.FileType.Internal));
        // The same third-of-width splits as the frame, taken from the fill texture's own width.
        spec = new NinePatch(loadingTexture,
                loadingTexture.data.getWidth() / 3, loadingTexture.data.getWidth() / 3,
                loadingTexture.data.getWidth() / 3, loadingTexture.data.getWidth() / 3);

        loadingSprite = new Image(spec);
        loadingSprite.setColor(Palette.primary);
        // Starts at zero width; render sets it to contentWidth times progress, so the bar opens
        // empty.
        loadingSprite.setWidth(0);
        loadingSprite.setHeight(introSprite.height * 0.8f);
        barGroup.addActor(loadingSprite);

        // Reads loadingSprite.height, so this must come after the setHeight call above, which is based on 0.8
        // of introSprite.height. With introSprite.height = 100 and loadingSprite.height = 80, size is 10 * 0.52 =
        // 5.2. contentWidth is then barGroup.width minus 10.4.
        float size = introSprite.height - loadingSprite.height;
        size *= 0.52f;
        // The same inset on both axes leaves the fill close to centred in height: a 50-high frame
        // gives a 40-high fill, 5.2 above the frame's bottom and 4.8 below its top.
        loadingSprite.setPosition(size, size);
        // At full progress the fill keeps the same inset on the right: a 756-wide bar with size
        // 5.2 gives contentWidth 745.6, so the fill ends at 750.8.
        contentWidth = barGroup.width - size * 2;

        GameGlobals.assetKeys = _activity.assets;
        // Turned on before setLanguage and the loads below, so it is already set when any string
        // bundle is queued.
        I18NBundle.simpleFormatter = true;

        // Read again: with a stored language its assets are set up now; with none, the choice
        // waits for the end of loading in render.
        String locale1 = ActionFactory.getSelectedLanguage();
        if (locale1 != null) {
            setLanguage(locale1);
        }

        Assets.uiAtlas = Assets.resolve(Assets.uiAtlas);
        Assets.gameAtlas = Assets.resolve(Assets.gameAtlas);
        Assets.animationAtlas = Assets.resolve(Assets.animationAtlas);
        Assets.shopAtlas = Assets.resolve(Assets.shopAtlas);

        Assets assets = _activity.assets;
        // The four atlases load through the manager a step at a time; only render's final branch
        // reads them, after progress has reached 1.
        assets.load(TextureAtlas.class, Assets.uiAtlas);
        assets.load(TextureAtlas.class, Assets.gameAtlas);
        assets.load(TextureAtlas.class, Assets.animationAtlas);
        assets.load(TextureAtlas.class, Assets.shopAtlas);

        // Each shader gets its own parameter object naming the shared vertex file; with no
        // fragment file given, the loader reads the asset's own path as the fragment shader.
        ShaderProgramLoader.ShaderProgramParameter shader = new ShaderProgramLoader.ShaderProgramParameter();
        shader.vertexFile = "moon_word_connect_shader/vertex_moon_word_connect.vsh";
        assets.manager.load("moon_word_connect_shader/line_moon_word_connect.frag", ShaderProgram.class, shader);

        ShaderProgramLoader.ShaderProgramParameter shader2 = new ShaderProgramLoader.ShaderProgramParameter();
        shader2.vertexFile = "moon_word_connect_shader/vertex_moon_word_connect.vsh";
        assets.manager.load("moon_word_connect_shader/dial_moon_word_connect.fsh", ShaderProgram.class, shader2);

        ShaderProgramLoader.ShaderProgramParameter shader3 = new ShaderProgramLoader.ShaderProgramParameter();
        shader3.vertexFile = "moon_word_connect_shader/vertex_moon_word_connect.vsh";
        assets.manager.load("moon_word_connect_shader/overlay_moon_word_connect.fsh", ShaderProgram.class, shader3);

        Assets.font1 = Assets.resolve(Assets.font1);
        assets.load(BitmapFont.class, Assets.font1);
        Assets.font2 = Assets.resolve(Assets.font2);
        assets.load(BitmapFont.class, Assets.font2);
        Assets.font3 = Assets.resolve(Assets.font3);
        assets.load(BitmapFont.class, Assets.font3);
        Assets.font4 = Assets.resolve(Assets.font4);
        assets.load(BitmapFont.class, Assets.font4);

        // Sounds are keyed by these exact paths and fetched later with assets.get(Sound.class,
        // path), as the lucky wheel's click does with moon_word_connect_spin_click.mp3.
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_blast.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_hint.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_monster_jump.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_level_end.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_rocket.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_1.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_2.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_3.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_4.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_5.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_6.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_7.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_select_8.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_spin_click.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_success.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_wheel_spin.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_found_before.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_wrong.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_shuffle.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_notification.mp3");
        assets.load(Sound.class, "sfx_moon_word_connect/moon_word_connect_hit_booster.mp3");

        GameGlobals.setup();

        // A themed texture is queued only when Palette returns a path; null adds nothing.
        String texturePath = Palette.texturePath();
        if (texturePath != null) {
            assets.load(Texture.class, texturePath);
        }
        // Set last, after every load is queued, so the first render already measures progress over
        // the whole list.
        loading = true;
    }

    @Override
    public final void render(float delta) {
        super.render(delta);

        if (loading) {
            // One manager step per frame keeps the screen drawing while files load; the step runs
            // while holding the Assets object's monitor.
            synchronized (activity.assets) {
                activity.assets.manager.update();
            }

            float p = activity.assets.getProgress();
            // Fill width grows with progress: contentWidth 745.6 at p 0.5 gives 372.8, and at p 1
            // the fill spans the whole inner width.
            loadingSprite.setWidth(contentWidth * p);

            if (p == 1) {
                // Cleared before the tail runs, so no later frame repeats the lookups or starts a
                // second hand-over, even when an early return below is taken.
                loading = false;

                Assets assets = activity.assets;
                // From here on every atlas is read as loaded; findRegion gives null for a name the
                // atlas lacks, and that null is stored as it is, to surface only where the field
                // is used.
                TextureAtlas atlas = assets.get(TextureAtlas.class, Assets.uiAtlas);
                atlas.findRegion("star_template_empty");
                atlas.findRegion("star_template_1");
                atlas.findRegion("star_template_2");
                atlas.findRegion("star_template_3");
                Regions.knobUp = atlas.findRegion("knob_up");
                Regions.knobDown = atlas.findRegion("knob_down");
                Regions.bgRed = atlas.findRegion("bg_red");
                Regions.bgGreen = atlas.findRegion("bg_green");
                Regions.uiSwitchBorder = atlas.findRegion("ui_switch_border");
                Regions.icSound = atlas.findRegion("ic_sound");
                Regions.icLanguage = atlas.findRegion("ic_language");
                Regions.icEmail = atlas.findRegion("ic_email");
                Regions.icRateUs = atlas.findRegion("ic_rate_us");
                Regions.terms = atlas.findRegion("terms");
                Regions.policy = atlas.findRegion("policy");
                Regions.credit = atlas.findRegion("credit");
                Regions.splashLogo = atlas.findRegion("splash_logo");
                Regions.spark = atlas.findRegion("spark");
                atlas.findRegion("btn_oval_up");
                atlas.findRegion("btn_oval_down");
                atlas.findRegion("btn_oval_disabled");
                Regions.rewardCountBg = atlas.findRegion("reward_count_bg");
                Regions.coinSmall = atlas.findRegion("coin_small");
                Regions.arrowLeft = atlas.findRegion("arrow_left");
                Regions.arrowRight = atlas.findRegion("arrow_right");
                Regions.rect = atlas.findRegion("rect");
                Regions.closeButtonUp = atlas.findRegion("close_button_up");
                Regions.closeButtonDown = atlas.findRegion("close_button_down");
                Regions.closeButtonDisabled = atlas.findRegion("close_button_disabled");
                atlas.findRegion("toast_bg");
                atlas.findRegion("base_packs");
                atlas.findRegion("light_base");
                atlas.findRegion("grey_btn");
                atlas.findRegion("iap_ribbon_blue");
                Regions.bundle1 = atlas.findRegion("bundle1");
                Regions.bundle2 = atlas.findRegion("bundle2");
                Regions.bundle3 = atlas.findRegion("bundle3");
                Regions.bundle4 = atlas.findRegion("bundle4");
                Regions.bundleCoins = atlas.findRegion("bundle_coins");
                Regions.bundleRandomHint = atlas.findRegion("bundle_random_hint");
                Regions.bundleMultiRandomHint = atlas.findRegion("bundle_multi_random_hint");
                Regions.bundleFingerHint = atlas.findRegion("bundle_finger_hint");
                Regions.bundleRocket = atlas.findRegion("bundle_rocket");
                Regions.removeAds = atlas.findRegion("remove_ads");
                Regions.inviteCoins = atlas.findRegion("invite_coins");
                Regions.coinsToEarn = atlas.findRegion("coins_to_earn");
                atlas.findRegion("remove_ads2");
                atlas.findRegion("btn_red");
                Regions.settingsUp = atlas.findRegion("settings_up");
                Regions.settingsDown = atlas.findRegion("settings_down");
                Regions.icVideo = atlas.findRegion("ic_video");
                Regions.backUp = atlas.findRegion("back_up");
                Regions.backDown = atlas.findRegion("back_down");
                Regions.dialogTitle = atlas.findRegion("dialog_title");
                Regions.checkmark = atlas.findRegion("checkmark");
                atlas.findRegion("btn_purchase_up");
                atlas.findRegion("btn_purchase_down");
                Regions.coinViewPlusUp = atlas.findRegion("coin_view_plus_up");
                Regions.coinViewPlusDown = atlas.findRegion("coin_view_plus_down");
                Regions.arrow = atlas.findRegion("arrow");
                Regions.coinViewBg = atlas.findRegion("coin_view_bg");
                Regions.coinViewCoin = atlas.findRegion("coin_view_coin");
                Regions.giftboxOpen = atlas.findRegion("giftbox_open");
                Regions.giftboxClosed = atlas.findRegion("giftbox_closed");
                Regions.glow = atlas.findRegion("glow");
                Regions.helpHand = atlas.findRegion("help_hand");
                Regions.randomHintSmall = atlas.findRegion("random_hint_small");
                Regions.fingerHintSmall = atlas.findRegion("finger_hint_small");
                Regions.multiRandomHintSmall = atlas.findRegion("multi_random_hint_small");
                Regions.rocketSmall = atlas.findRegion("rocket_small");
                Regions.coinBig = atlas.findRegion("coin_big");
                Regions.randomHintBig = atlas.findRegion("random_hint_big");
                Regions.fingerHintBig = atlas.findRegion("finger_hint_big");
                Regions.multiRandomHintBig = atlas.findRegion("multi_random_hint_big");
                Regions.rocketBig = atlas.findRegion("rocket_big");
                Regions.wheelArrow = atlas.findRegion("wheel_arrow");
                Regions.giftBoxOpen = atlas.findRegion("gift_box_open");
                Regions.giftBoxLid = atlas.findRegion("gift_box_lid");
                Regions.giftGlow = atlas.findRegion("gift_glow");
                atlas.findRegion("calendar_cell_checked");
                Regions.howtoplay1 = atlas.findRegion("howtoplay_1");
                Regions.howtoplay2 = atlas.findRegion("howtoplay_2");
                Regions.howtoplay3 = atlas.findRegion("howtoplay_3");
                Regions.loading = atlas.findRegion("loading");
                Regions.singleHintBulb = atlas.findRegion("single_hint_bulb");
                Regions.padlock = atlas.findRegion("padlock");
                Regions.hintLight = atlas.findRegion("hint_light");
                Regions.valueBg = atlas.findRegion("value_bg");
                Regions.sparkle = atlas.findRegion("sparkle");
                Regions.gdpr = atlas.findRegion("gdpr");

                atlas = assets.get(TextureAtlas.class, Assets.gameAtlas);
                atlas.findRegion("round_rect");
                Regions.dialButton = atlas.findRegion("dial_button");
                Regions.starParticle = atlas.findRegion("star_particle");
                Regions.dial = atlas.findRegion("dial");
                atlas.findRegion("ic_game_services");
                Regions.hintEmptyUp = atlas.findRegion("hint_empty_up");
                Regions.hintEmptyDown = atlas.findRegion("hint_empty_down");
                Regions.shuffleUp = atlas.findRegion("shuffle_up");
                Regions.shuffleDown = atlas.findRegion("shuffle_down");
                Regions.fingerHintUp = atlas.findRegion("finger_hint_up");
                Regions.fingerHintDown = atlas.findRegion("finger_hint_down");
                Regions.extraWordsUp = atlas.findRegion("extra_words_up");
                Regions.extraWordsDown = atlas.findRegion("extra_words_down");
                Regions.btnDictionaryUp = atlas.findRegion("btn_dictionary_up");
                Regions.btnDictionaryDown = atlas.findRegion("btn_dictionary_down");
                Regions.smoke = atlas.findRegion("smoke");
                Regions.discParticle = atlas.findRegion("disc_particle");
                Regions.randomHintMultiUp = atlas.findRegion("random_hint_multi_up");
                Regions.randomHintMultiDown = atlas.findRegion("random_hint_multi_down");
                Regions.boxRays = atlas.findRegion("box_rays");
                Regions.cup = atlas.findRegion("cup");
                Regions.luckyWheel = atlas.findRegion("lucky_wheel");
                Regions.rocketCoin = atlas.findRegion("rocket_coin");
                Regions.stripeParticle = atlas.findRegion("stripe_particle");
                Regions.hintBtnCostBg = atlas.findRegion("hint_btn_cost_bg");
                Regions.waveBadge = atlas.findRegion("wave_badge");
                Regions.rewardedVideoDown = atlas.findRegion("rewarded_video_down");
                Regions.rewardedVideoUp = atlas.findRegion("rewarded_video_up");
                Regions.wave = atlas.findRegion("wave");

                atlas = assets.get(TextureAtlas.class, Assets.animationAtlas);
                atlas.findRegion("star_bar_bg");
                atlas.findRegion("star_bar_track");
                atlas.findRegion("three_score_blast");
                atlas.findRegion("star_score");
                atlas.findRegion("jelly_star");
                // findRegions returns every region of that name, ordered by index, as animation
                // frames; coin_rotate, idle and explosion are read the same way.
                Regions.combo = atlas.findRegions("combo");
                Regions.cupRays = atlas.findRegion("cup_rays");
                Regions.coinRotate = atlas.findRegions("coin_rotate");
                Regions.idle = atlas.findRegions("idle");
                Regions.jumpUp = atlas.findRegion("jump_up");
                Regions.jumpFall = atlas.findRegion("jump_fall");
                Regions.bomb = atlas.findRegion("bomb");
                Regions.bombFire = atlas.findRegion("bomb_fire");
                Regions.bonusBarBg = atlas.findRegion("bonus_bar_bg");
                Regions.bonusWordsBarTrack = atlas.findRegion("bonus_words_bar_track");
                Regions.rocket = atlas.findRegion("rocket");
                Regions.rewardedVideoGlow = atlas.findRegion("rewarded_video_glow");
                Regions.ufo = atlas.findRegion("ufo");
                Regions.ufoThrust = atlas.findRegion("ufo_thrust");
                Regions.explosion = atlas.findRegions("explosion");
                Regions.giftRay = atlas.findRegion("gift_ray");

                atlas = assets.get(TextureAtlas.class, Assets.shopAtlas);
                Regions.coins1 = atlas.findRegion("coins1");
                Regions.coins2 = atlas.findRegion("coins2");
                Regions.coins3 = atlas.findRegion("coins3");
                Regions.coins4 = atlas.findRegion("coins4");
                Regions.coins5 = atlas.findRegion("coins5");
                Regions.coins6 = atlas.findRegion("coins6");
                Regions.goldPack = atlas.findRegion("gold_pack");
                Regions.luckySpinInit = atlas.findRegion("lucky_spin_init");


                // Patches are built from the split data stored in the atlas; unlike findRegion,
                // createPatch throws when the name is missing or the region has no splits, so a
                // bad name stops loading here.
                atlas = assets.get(TextureAtlas.class, Assets.uiAtlas);
                ViewUtils.greenButtonUp = atlas.createPatch("play_r_up");
                ViewUtils.greenButtonDown = atlas.createPatch("play_r_down");
                ViewUtils.popupBackground = atlas.createPatch("dialog_bg");
                ViewUtils.rect = atlas.createPatch("rect");
                ViewUtils.ribbon = atlas.createPatch("ribbon");
                ViewUtils.iapCard1 = atlas.createPatch("iap_card1");
                ViewUtils.iapCard2 = atlas.createPatch("iap_card2");
                ViewUtils.buttonUp = atlas.createPatch("btn_dialog_up");
                ViewUtils.buttonDown = atlas.createPatch("btn_dialog_down");
                ViewUtils.buttonDisabled = atlas.createPatch("btn_dialog_disabled");
                atlas.createPatch("rrect");
                ViewUtils.panelSpec = atlas.createPatch("tooltip");
                ViewUtils.flatBtn = atlas.createPatch("flat_btn");
                ViewUtils.roundRectShadow = atlas.createPatch("round_rect_shadow");
                ViewUtils.comboBg = atlas.createPatch("combo_bg");
                atlas.createPatch("feedback");


                atlas = assets.get(TextureAtlas.class, Assets.gameAtlas);
                ViewUtils.preview = atlas.createPatch("preview");
                ViewUtils.boardCell = atlas.createPatch("board_cell");
                ViewUtils.boardCellSolved = atlas.createPatch("board_cell_solved");
                assets.get(TextureAtlas.class, Assets.shopAtlas).createPatch("hint_btn_cost_bg");

                final float margin = Theme.margin;

                // put replaces any tier already stored under a key, so running this block again
                // still leaves one tier per product code.
                HashMap<String, RewardTier> rewardCache = RewardScreen.productRewards;

                // Codes 06 to 11 take a count and one of the six coins pictures; codes 02 to 05
                // take a count, four further counts and a bundle picture.
                rewardCache.put("06", new RewardTier(240, Regions.coins1));
                rewardCache.put("07", new RewardTier(760, Regions.coins2));
                rewardCache.put("08", new RewardTier(1340, Regions.coins3));
                rewardCache.put("09", new RewardTier(2940, Regions.coins4));
                rewardCache.put("10", new RewardTier(6240, Regions.coins5));
                rewardCache.put("11", new RewardTier(13440, Regions.coins6));

                rewardCache.put("02", new RewardTier(1340, 3, 3, 3, 3, Regions.bundle1));
                rewardCache.put("03", new RewardTier(2940, 7, 7, 7, 7, Regions.bundle2));
                rewardCache.put("04", new RewardTier(6840, 14, 14, 14, 14, Regions.bundle3));
                rewardCache.put("05", new RewardTier(15440, 30, 30, 30, 30, Regions.bundle4));

                // Code 01 is built with 0, then marked removeAds, with its picture set by field
                // rather than through the constructor.
                RewardTier removeAdsTier = new RewardTier(0);
                removeAdsTier.removeAds = true;
                removeAdsTier.picture = Regions.removeAds;
                rewardCache.put("01", removeAdsTier);

                BitmapFont buttonStyle = assets.get(BitmapFont.class, Assets.font2);
                // Linear filtering goes on the first page texture of fonts 2, 1 and 4, which
                // smooths glyphs drawn at a scaled size; font3 keeps the filter it was loaded
                // with.
                buttonStyle.regions.first().texture.setFilter(Texture.LINEAR, Texture.LINEAR);

                BitmapFont buttonStyle2 = assets.get(BitmapFont.class, Assets.font1);
                buttonStyle2.regions.first().texture.setFilter(Texture.LINEAR, Texture.LINEAR);

                BitmapFont buttonStyle3 = assets.get(BitmapFont.class, Assets.font4);
                buttonStyle3.regions.first().texture.setFilter(Texture.LINEAR, Texture.LINEAR);

                // Read only now, from the preference KEY_MUTED_MOON_WORD_CONNECT with false when
                // unset; the lucky wheel's blink checks this flag before each click.
                DateHolidayUtils.muted = Gdx.app.getPreferences().sharedPrefs.getBoolean("KEY_MUTED_MOON_WORD_CONNECT", false);
                DateHolidayUtils.musicMuted = GameGlobals.isMusicMuted();

                // Board tile numbers and icons share font4 and differ only in colour; the letter
                // styles share it too and get no colour here.
                BoardTile.numberStyle = new Label.LabelStyle(buttonStyle3, Palette.labelColor);
                BoardTile.iconStyle = new Label.LabelStyle(buttonStyle3, Palette.altLabelColor);

                LetterActor.offStyle = new Label.LabelStyle();
                LetterActor.offStyle.font = buttonStyle3;
                LetterActor.onStyle = new Label.LabelStyle();
                LetterActor.onStyle.font = buttonStyle3;

                Theme.Languages languages = Theme.languages;
                // With no language configured the method logs and returns; loading is already off,
                // so later frames only draw the screen as it stands.
                if (languages == null || languages.size() == 0) {
                    Gdx.app.log("game.log", "No language has been configured in GameConfig.");
                    return;
                }

                String code = ActionFactory.getSelectedLanguage();
                if (code == null) {
                    // No stored language: the bar is torn down before the chooser appears, which
                    // is why onLanguageSelected is kind 1 and does not dispose again.
                    dispose();
                    int size = languages.size();
                    Runnable callBack = onLanguageSelected;
                    // More than one language opens LanguageScreen at world size on this screen's
                    // stage, handing it onLanguageSelected.
                    if (size > 1) {
                        Stage queue = this.screenStage;
                        float w = queue.viewport.worldWidth;
                        float h = queue.viewport.worldHeight;
                        LanguageScreen screen = new LanguageScreen(w, h, this, callBack);
                        queue.addActor(screen);
                        screen.show();
                    } else {
                        // Here the set holds exactly one language, since an empty set returned
                        // above and a larger one took the other branch, so the loop selects it and
                        // runs the callback once.
                        for (String lang : languages.keySet()) {
                            setLanguage(lang);
                            callBack.run();
                        }
                    }
                } else {
                    // Stored locale: the three steps below are appended in this order to one
                    // action on barGroup, ending with IntroCallback bound to this screen.
                    ActionFactory.strings = game.assets.get(I18NBundle.class, Assets.introAsset);

                    // obtainAction hands back a SequenceAction, so the steps run one after
                    // another: a 0.1-second wait, the bar scaling to 0 around its centre in 0.3
                    // seconds, then the callback, 0.4 seconds in all.
                    ParallelAction action = ActionFactory.obtainAction(SequenceAction.class);
                    action.addAction(ActionFactory.newWaitAction(0.1f));
                    action.addAction(ActionFactory.newScaleToAction(0, 0, 0.3f, Interpolation.smooth));
                    // IntroCallback kind 0 disposes this screen and then shows IntroScreen, so the
                    // bar is freed only after it has shrunk away.
                    action.addAction(ActionFactory.newRunnableAction(new IntroCallback(0, this)));
                    barGroup.addAction(action);
                }
            }
        }
    }

    /**
     * show must have run first, since it sets all four fields used here; the bar images leave the
     * stage and both hand-made textures are freed.
     */
    @Override
    public final void dispose() {
        super.dispose();
        this.loadingSprite.remove();
        this.introSprite.remove();
        this.introTexture.dispose();
        this.loadingTexture.dispose();
    }
}
