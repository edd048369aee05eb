package app.intro;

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

/**
 * Splash screen. show() picks a date-dependent intro image, blocks until it is loaded, then queues
 * every atlas, shader, font and sound. render() drives the queue and grows the bar by progress.
 * When everything is in, it fills the static tables in Regions, ViewUtils and
 * RewardScreen.levelCache, then either opens language selection or starts the intro action.
 */
public final class LoadingScreen extends WordConnectScreen {

    /**
     * True from the end of show() until the first frame that sees progress of exactly 1; the
     * completion block in render() is guarded by it.
     */
    public boolean loading;
    public W0.f_2 loadingSprite;
    public W0.f_2 introSprite;
    /**
     * Bar span at full progress; render() passes contentWidth * p to loadingSprite.c0.
     */
    public float contentWidth;
    public D0.n_2 introTexture;
    public D0.n_2 loadingTexture;
    public Group stage = new Group();
    public final Runnable onLanguageSelected = new IntroCallback(1, this);
    /** The game and the base screen's stage under the names this screen uses. */
    public final GameActivity activity = game;
    public final Stage queue = super.stage;

    public LoadingScreen(GameActivity activity) {
        super(activity);
    }

    /**
     * Order matters here: the intro image must be loaded before applyBackground, and the resolved
     * atlas and font names must be stored back before render() looks them up.
     */
    @Override
    public final void show() {
        final GameActivity _activity = activity;
        _activity.platform.prepare();

        CalendarDate date = new CalendarDate(3);
        // A null locale takes the same path as "en". Other locales never see the Halloween or
        // Thanksgiving image, only the New Year or default one.
        String locale = ActionFactory.getSelectedLanguage();
        if (locale == null || locale.equals("en")) {
            // Calendar.MONTH is zero-based, so 9 with day 31 is October 31. This test runs first,
            // so it wins over both E0.h_2 checks.
            if (((Calendar) date.value).get(Calendar.MONTH) == 9 && ((Calendar) date.value).get(Calendar.DAY_OF_MONTH) == 31) {
                Assets.introImage = "pic_moon_word_connect/intro_moon_word_connect/halloween_mooncrosswordconnect.jpg";
            } else if (DateHolidayUtils.isThanksgiving(_activity, date)) {
                Assets.introImage = "pic_moon_word_connect/intro_moon_word_connect/thanksgiving_mooncrosswordconnect.jpg";
            } else {
                Assets.introImage = DateHolidayUtils.isNewYear(_activity, date)
                        ? "pic_moon_word_connect/intro_moon_word_connect/newyear_mooncrosswordconnect.jpg"
                        : "pic_moon_word_connect/intro_moon_word_connect/intro1.jpg";
            }
        }else {
            Assets.introImage = DateHolidayUtils.isNewYear(_activity, date)
                    ? "pic_moon_word_connect/intro_moon_word_connect/newyear_mooncrosswordconnect.jpg"
                    : "pic_moon_word_connect/intro_moon_word_connect/intro1.jpg";
        }
        _activity.assets.load(D0.n_2.class, Assets.introImage);
        // wait until the intro image is loaded
        w0.c_2 manager = _activity.assets.manager;
        // Spins on the calling thread, yielding each pass, so show() does not continue until
        // manager.E() returns true.
        while (!manager.E()) {
            Thread.yield();
        }
        setBackground(Palette.background, Assets.introImage);

        // splash background
        introTexture = new D0.n_2(
                new A0.f_2(L2.C_2.e.c, "moon_word_connect_textures/loading_bg.png", v0.b_2.a_2.Internal));
        // All four values are a third of the texture width, using integer division. A width of 100
        // gives 33 on each side.
        E0.e_2 spec = new E0.e_2(introTexture,
                introTexture.r.getWidth() / 3, introTexture.r.getWidth() / 3,
                introTexture.r.getWidth() / 3, introTexture.r.getWidth() / 3);

        introSprite = new W0.f_2(spec);

        introSprite.setWidth(ViewUtils.isNarrowScreen() ? queue.viewport.b * 0.3f : queue.viewport.b * 0.7f);
        introSprite.setHeight(L2.C_2.b.p * 35.0f * Assets.scale);

        stage.addActor(introSprite);
        stage.setSize(introSprite.width, introSprite.height);
        stage.setOrigin(1);

        // Half the gap between queue.j.b and stage.u_3. For example, 1080 and 756 give 162.
        stage.setX((queue.viewport.b - stage.width) * 0.5f);
        stage.setY(queue.viewport.c * 0.15f);

        queue.addActor(stage);

        // loading
        loadingTexture = new D0.n_2(
                new A0.f_2(L2.C_2.e.c, "moon_word_connect_textures/loading.png", v0.b_2.a_2.Internal));
        spec = new E0.e_2(loadingTexture,
                loadingTexture.r.getWidth() / 3, loadingTexture.r.getWidth() / 3,
                loadingTexture.r.getWidth() / 3, loadingTexture.r.getWidth() / 3);

        loadingSprite = new W0.f_2(spec);
        loadingSprite.setColor(Palette.primary);
        // Starts at 0; render() then sets it to contentWidth * progress each frame.
        loadingSprite.setWidth(0);
        loadingSprite.setHeight(introSprite.height * 0.8f);
        stage.addActor(loadingSprite);

        // Reads loadingSprite.v, so this must come after the V call above, which is based on 0.8
        // of introSprite.v. With introSprite.v = 100 and loadingSprite.v = 80, size is 10 * 0.52 =
        // 5.2. contentWidth is then stage.u_3 minus 10.4.
        float size = introSprite.height - loadingSprite.height;
        size *= 0.52f;
        loadingSprite.setPosition(size, size);
        contentWidth = stage.width - size * 2;

        GameGlobals.assetKeys = _activity.assets;
        Y0.i_2.f = true;

        // Applied only when a locale is stored. A null locale is handled in render() by the
        // language selection branch.
        String locale1 = ActionFactory.getSelectedLanguage();
        if (locale1 != null) {
            setLanguage(locale1);
        }

        // The resolved names are written back into the Assets fields because render() fetches each
        // atlas by the same field. Resolving only at load time would leave get() using a different
        // key.
        Assets.uiAtlas = Assets.resolve(Assets.uiAtlas);
        Assets.gameAtlas = Assets.resolve(Assets.gameAtlas);
        Assets.animationAtlas = Assets.resolve(Assets.animationAtlas);
        Assets.shopAtlas = Assets.resolve(Assets.shopAtlas);

        Assets assets = _activity.assets;
        assets.load(E0.l_2.class, Assets.uiAtlas);
        assets.load(E0.l_2.class, Assets.gameAtlas);
        assets.load(E0.l_2.class, Assets.animationAtlas);
        assets.load(E0.l_2.class, Assets.shopAtlas);

        // All three shaders share one vertex shader path and are registered under their fragment
        // path.
        x0.j_2.a_2 shader = new x0.j_2.a_2();
        shader.a = "moon_word_connect_shader/vertex_moon_word_connect.vsh";
        assets.manager.z("moon_word_connect_shader/line_moon_word_connect.frag", P0.i_2.class, shader);

        x0.j_2.a_2 shader2 = new x0.j_2.a_2();
        shader2.a = "moon_word_connect_shader/vertex_moon_word_connect.vsh";
        assets.manager.z("moon_word_connect_shader/dial_moon_word_connect.fsh", P0.i_2.class, shader2);

        x0.j_2.a_2 shader3 = new x0.j_2.a_2();
        shader3.a = "moon_word_connect_shader/vertex_moon_word_connect.vsh";
        assets.manager.z("moon_word_connect_shader/overlay_moon_word_connect.fsh", P0.i_2.class, shader3);

        Assets.font1 = Assets.resolve(Assets.font1);
        assets.load(E0.b_2.class, Assets.font1);
        Assets.font2 = Assets.resolve(Assets.font2);
        assets.load(E0.b_2.class, Assets.font2);
        Assets.font3 = Assets.resolve(Assets.font3);
        assets.load(E0.b_2.class, Assets.font3);
        Assets.font4 = Assets.resolve(Assets.font4);
        assets.load(E0.b_2.class, Assets.font4);

        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_blast.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_hint.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_monster_jump.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_level_end.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_rocket.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_1.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_2.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_3.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_4.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_5.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_6.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_7.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_select_8.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_spin_click.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_success.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_wheel_spin.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_found_before.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_bonus_word.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_wrong.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_shuffle.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_notification.mp3");
        assets.load(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_hit_booster.mp3");

        GameGlobals.setup();

        String texturePath = Palette.texturePath();
        // Only queued when the palette supplies a path, so progress can reach 1 without it.
        if (texturePath != null) {
            assets.load(D0.n_2.class, texturePath);
        }
        // Set after every load has been queued, so progress of 1 in render() covers all of them
        // rather than just the ones queued so far.
        loading = true;
    }

    /**
     * Each frame while loading, this advances the asset manager under the activity.assets lock and
     * moves the bar. The completion block runs once, because loading is cleared first.
     */
    @Override
    public final void render(float delta) {
        super.render(delta);

        if (loading) {
            // Holds the activity.assets monitor so this call does not overlap other code
            // synchronizing on the same object.
            synchronized (activity.assets) {
                activity.assets.manager.E();
            }

            float p = activity.assets.getProgress();
            loadingSprite.setWidth(contentWidth * p);

            // Exact comparison to 1. Until getProgress reports exactly 1.0, the block below does
            // not run.
            if (p == 1) {
                loading = false;

                Assets assets = activity.assets;
                E0.l_2 atlas = assets.get(E0.l_2.class, Assets.uiAtlas);
                atlas.e("star_template_empty");
                atlas.e("star_template_1");
                atlas.e("star_template_2");
                atlas.e("star_template_3");
                Regions.knobUp = atlas.e("knob_up");
                Regions.knobDown = atlas.e("knob_down");
                Regions.bgRed = atlas.e("bg_red");
                Regions.bgGreen = atlas.e("bg_green");
                Regions.uiSwitchBorder = atlas.e("ui_switch_border");
                Regions.icSound = atlas.e("ic_sound");
                Regions.icLanguage = atlas.e("ic_language");
                Regions.icEmail = atlas.e("ic_email");
                Regions.icRateUs = atlas.e("ic_rate_us");
                Regions.terms = atlas.e("terms");
                Regions.policy = atlas.e("policy");
                Regions.credit = atlas.e("credit");
                Regions.splashLogo = atlas.e("splash_logo");
                Regions.spark = atlas.e("spark");
                atlas.e("btn_oval_up");
                atlas.e("btn_oval_down");
                atlas.e("btn_oval_disabled");
                Regions.rewardCountBg = atlas.e("reward_count_bg");
                Regions.coinSmall = atlas.e("coin_small");
                Regions.arrowLeft = atlas.e("arrow_left");
                Regions.arrowRight = atlas.e("arrow_right");
                Regions.rect = atlas.e("rect");
                Regions.closeButtonUp = atlas.e("close_button_up");
                Regions.closeButtonDown = atlas.e("close_button_down");
                Regions.closeButtonDisabled = atlas.e("close_button_disabled");
                atlas.e("toast_bg");
                atlas.e("base_packs");
                atlas.e("light_base");
                atlas.e("grey_btn");
                atlas.e("iap_ribbon_blue");
                Regions.bundle1 = atlas.e("bundle1");
                Regions.bundle2 = atlas.e("bundle2");
                Regions.bundle3 = atlas.e("bundle3");
                Regions.bundle4 = atlas.e("bundle4");
                Regions.bundleCoins = atlas.e("bundle_coins");
                Regions.bundleRandomHint = atlas.e("bundle_random_hint");
                Regions.bundleMultiRandomHint = atlas.e("bundle_multi_random_hint");
                Regions.bundleFingerHint = atlas.e("bundle_finger_hint");
                Regions.bundleRocket = atlas.e("bundle_rocket");
                Regions.removeAds = atlas.e("remove_ads");
                Regions.inviteCoins = atlas.e("invite_coins");
                Regions.coinsToEarn = atlas.e("coins_to_earn");
                atlas.e("remove_ads2");
                atlas.e("btn_red");
                Regions.settingsUp = atlas.e("settings_up");
                Regions.settingsDown = atlas.e("settings_down");
                Regions.icVideo = atlas.e("ic_video");
                Regions.backUp = atlas.e("back_up");
                Regions.backDown = atlas.e("back_down");
                Regions.dialogTitle = atlas.e("dialog_title");
                Regions.checkmark = atlas.e("checkmark");
                atlas.e("btn_purchase_up");
                atlas.e("btn_purchase_down");
                Regions.coinViewPlusUp = atlas.e("coin_view_plus_up");
                Regions.coinViewPlusDown = atlas.e("coin_view_plus_down");
                Regions.arrow = atlas.e("arrow");
                Regions.coinViewBg = atlas.e("coin_view_bg");
                Regions.coinViewCoin = atlas.e("coin_view_coin");
                Regions.giftboxOpen = atlas.e("giftbox_open");
                Regions.giftboxClosed = atlas.e("giftbox_closed");
                Regions.glow = atlas.e("glow");
                Regions.helpHand = atlas.e("help_hand");
                Regions.randomHintSmall = atlas.e("random_hint_small");
                Regions.fingerHintSmall = atlas.e("finger_hint_small");
                Regions.multiRandomHintSmall = atlas.e("multi_random_hint_small");
                Regions.rocketSmall = atlas.e("rocket_small");
                Regions.coinBig = atlas.e("coin_big");
                Regions.randomHintBig = atlas.e("random_hint_big");
                Regions.fingerHintBig = atlas.e("finger_hint_big");
                Regions.multiRandomHintBig = atlas.e("multi_random_hint_big");
                Regions.rocketBig = atlas.e("rocket_big");
                Regions.wheelArrow = atlas.e("wheel_arrow");
                Regions.giftBoxOpen = atlas.e("gift_box_open");
                Regions.giftBoxLid = atlas.e("gift_box_lid");
                Regions.giftGlow = atlas.e("gift_glow");
                atlas.e("calendar_cell_checked");
                Regions.howtoplay1 = atlas.e("howtoplay_1");
                Regions.howtoplay2 = atlas.e("howtoplay_2");
                Regions.howtoplay3 = atlas.e("howtoplay_3");
                Regions.loading = atlas.e("loading");
                Regions.singleHintBulb = atlas.e("single_hint_bulb");
                Regions.padlock = atlas.e("padlock");
                Regions.hintLight = atlas.e("hint_light");
                Regions.valueBg = atlas.e("value_bg");
                Regions.sparkle = atlas.e("sparkle");
                Regions.gdpr = atlas.e("gdpr");

                // Each atlas is fetched by the same resolved field it was loaded with in show().
                atlas = assets.get(E0.l_2.class, Assets.gameAtlas);
                atlas.e("round_rect");
                Regions.dialButton = atlas.e("dial_button");
                Regions.starParticle = atlas.e("star_particle");
                Regions.dial = atlas.e("dial");
                atlas.e("ic_game_services");
                Regions.hintEmptyUp = atlas.e("hint_empty_up");
                Regions.hintEmptyDown = atlas.e("hint_empty_down");
                Regions.shuffleUp = atlas.e("shuffle_up");
                Regions.shuffleDown = atlas.e("shuffle_down");
                Regions.fingerHintUp = atlas.e("finger_hint_up");
                Regions.fingerHintDown = atlas.e("finger_hint_down");
                Regions.extraWordsUp = atlas.e("extra_words_up");
                Regions.extraWordsDown = atlas.e("extra_words_down");
                Regions.btnDictionaryUp = atlas.e("btn_dictionary_up");
                Regions.btnDictionaryDown = atlas.e("btn_dictionary_down");
                Regions.smoke = atlas.e("smoke");
                Regions.discParticle = atlas.e("disc_particle");
                Regions.randomHintMultiUp = atlas.e("random_hint_multi_up");
                Regions.randomHintMultiDown = atlas.e("random_hint_multi_down");
                Regions.boxRays = atlas.e("box_rays");
                Regions.cup = atlas.e("cup");
                Regions.luckyWheel = atlas.e("lucky_wheel");
                Regions.rocketCoin = atlas.e("rocket_coin");
                Regions.stripeParticle = atlas.e("stripe_particle");
                Regions.hintBtnCostBg = atlas.e("hint_btn_cost_bg");
                Regions.waveBadge = atlas.e("wave_badge");
                Regions.rewardedVideoDown = atlas.e("rewarded_video_down");
                Regions.rewardedVideoUp = atlas.e("rewarded_video_up");
                Regions.wave = atlas.e("wave");

                atlas = assets.get(E0.l_2.class, Assets.animationAtlas);
                atlas.e("star_bar_bg");
                atlas.e("star_bar_track");
                atlas.e("three_score_blast");
                atlas.e("star_score");
                atlas.e("jelly_star");
                Regions.combo = atlas.h("combo");
                Regions.cupRays = atlas.e("cup_rays");
                Regions.coinRotate = atlas.h("coin_rotate");
                Regions.idle = atlas.h("idle");
                Regions.jumpUp = atlas.e("jump_up");
                Regions.jumpFall = atlas.e("jump_fall");
                Regions.bomb = atlas.e("bomb");
                Regions.bombFire = atlas.e("bomb_fire");
                Regions.bonusBarBg = atlas.e("bonus_bar_bg");
                Regions.bonusWordsBarTrack = atlas.e("bonus_words_bar_track");
                Regions.rocket = atlas.e("rocket");
                Regions.rewardedVideoGlow = atlas.e("rewarded_video_glow");
                Regions.ufo = atlas.e("ufo");
                Regions.ufoThrust = atlas.e("ufo_thrust");
                Regions.explosion = atlas.h("explosion");
                Regions.giftRay = atlas.e("gift_ray");

                atlas = assets.get(E0.l_2.class, Assets.shopAtlas);
                Regions.coins1 = atlas.e("coins1");
                Regions.coins2 = atlas.e("coins2");
                Regions.coins3 = atlas.e("coins3");
                Regions.coins4 = atlas.e("coins4");
                Regions.coins5 = atlas.e("coins5");
                Regions.coins6 = atlas.e("coins6");
                Regions.goldPack = atlas.e("gold_pack");
                Regions.luckySpinInit = atlas.e("lucky_spin_init");


                atlas = assets.get(E0.l_2.class, Assets.uiAtlas);
                ViewUtils.greenButtonUp = atlas.d("play_r_up");
                ViewUtils.greenButtonDown = atlas.d("play_r_down");
                ViewUtils.popupBackground = atlas.d("dialog_bg");
                ViewUtils.rect = atlas.d("rect");
                ViewUtils.ribbon = atlas.d("ribbon");
                ViewUtils.iapCard1 = atlas.d("iap_card1");
                ViewUtils.iapCard2 = atlas.d("iap_card2");
                ViewUtils.buttonUp = atlas.d("btn_dialog_up");
                ViewUtils.buttonDown = atlas.d("btn_dialog_down");
                ViewUtils.buttonDisabled = atlas.d("btn_dialog_disabled");
                atlas.d("rrect");
                ViewUtils.panelSpec = atlas.d("tooltip");
                ViewUtils.flatBtn = atlas.d("flat_btn");
                ViewUtils.roundRectShadow = atlas.d("round_rect_shadow");
                ViewUtils.comboBg = atlas.d("combo_bg");
                atlas.d("feedback");


                atlas = assets.get(E0.l_2.class, Assets.gameAtlas);
                ViewUtils.preview = atlas.d("preview");
                ViewUtils.boardCell = atlas.d("board_cell");
                ViewUtils.boardCellSolved = atlas.d("board_cell_solved");
                assets.get(E0.l_2.class, Assets.shopAtlas).d("hint_btn_cost_bg");

                final float margin = Theme.margin;

                // Keys are two-digit zero-padded strings; "1" would not match "01". put replaces
                // any existing entry under the same key.
                HashMap<String, RewardTier> rewardCache = RewardScreen.productRewards;

                // Coin-only tiers are "06" to "11", with amounts rising from 240 to 13440, each
                // paired with its coins region.
                rewardCache.put("06", new RewardTier(240, Regions.coins1));
                rewardCache.put("07", new RewardTier(760, Regions.coins2));
                rewardCache.put("08", new RewardTier(1340, Regions.coins3));
                rewardCache.put("09", new RewardTier(2940, Regions.coins4));
                rewardCache.put("10", new RewardTier(6240, Regions.coins5));
                rewardCache.put("11", new RewardTier(13440, Regions.coins6));

                // Bundle tiers are "02" to "05": a coin amount plus four equal counts (3, 7, 14,
                // 30), each with its bundle region.
                rewardCache.put("02", new RewardTier(1340, 3, 3, 3, 3, Regions.bundle1));
                rewardCache.put("03", new RewardTier(2940, 7, 7, 7, 7, Regions.bundle2));
                rewardCache.put("04", new RewardTier(6840, 14, 14, 14, 14, Regions.bundle3));
                rewardCache.put("05", new RewardTier(15440, 30, 30, 30, 30, Regions.bundle4));

                // Tier "01" carries 0 coins and is marked by removeAds with its own icon.
                RewardTier removeAdsTier = new RewardTier(0);
                removeAdsTier.removeAds = true;
                removeAdsTier.picture = Regions.removeAds;
                rewardCache.put("01", removeAdsTier);

                E0.b_2 buttonStyle = assets.get(E0.b_2.class, Assets.font2);
                buttonStyle.k.first().j.e(2, 2);

                E0.b_2 buttonStyle2 = assets.get(E0.b_2.class, Assets.font1);
                buttonStyle2.k.first().j.e(2, 2);

                E0.b_2 buttonStyle3 = assets.get(E0.b_2.class, Assets.font4);
                buttonStyle3.k.first().j.e(2, 2);

                // A missing preference key reads as false.
                DateHolidayUtils.muted = L2.C_2.a.f().a.getBoolean("KEY_MUTED_MOON_WORD_CONNECT", false);
                DateHolidayUtils.musicMuted = GameGlobals.isEnabled();

                // Both board styles use font4 and differ only in palette color. The LetterActor
                // styles below get font4 with no color set here.
                BoardTile.numberStyle = new W0.i_2.a_2(buttonStyle3, Palette.labelColor);
                BoardTile.iconStyle = new W0.i_2.a_2(buttonStyle3, Palette.altLabelColor);

                LetterActor.offStyle = new W0.i_2.a_2();
                LetterActor.offStyle.a = buttonStyle3;
                LetterActor.onStyle = new W0.i_2.a_2();
                LetterActor.onStyle.a = buttonStyle3;

                Theme.Languages languages = Theme.languages;
                // With no languages configured, this logs and returns. loading is already false,
                // so the block never runs again and the splash stays up.
                if (languages == null || languages.size() == 0) {
                    L2.C_2.a.h("game.log", "No language has been configured in GameConfig.");
                    return;
                }

                String code = ActionFactory.getSelectedLanguage();
                // No stored locale: the splash sprites and textures are disposed before moving on.
                // With more than one language, the choice goes to LanguageScreen with
                // onLanguageSelected. With exactly one, that language is set and the callback runs
                // once. size is at least 1 here because of the check above.
                if (code == null) {
                    dispose();
                    int size = languages.size();
                    Runnable callBack = onLanguageSelected;
                    if (size > 1) {
                        Stage queue = this.queue;
                        float w = queue.viewport.b;
                        float h = queue.viewport.c;
                        LanguageScreen screen = new LanguageScreen(w, h, this, callBack);
                        queue.addActor(screen);
                        screen.show();
                    } else {
                        for (String lang : languages.keySet()) {
                            setLanguage(lang);
                            callBack.run();
                        }
                    }
                } else {
                    // Stored locale: the three steps below are appended in this order to one
                    // action on stage, ending with IntroCallback bound to this screen.
                    ActionFactory.strings = game.assets.get(Y0.i_2.class, Assets.introAsset);

                    ParallelAction action = (SequenceAction) ActionFactory.obtainAction(SequenceAction.class);
                    action.addAction(ActionFactory.newWaitAction(0.1f));
                    action.addAction(ActionFactory.newScaleToAction(0, 0, 0.3f, R0.e_2.f));
                    action.addAction(ActionFactory.newRunnableAction(new IntroCallback(0, this)));
                    stage.addAction(action);
                }
            }
        }
    }

    /**
     * Releases both sprites and both textures created in show(). Those fields stay null until
     * show() assigns them, so this must only follow show(). It is also reached from the no-locale
     * branch in render().
     */
    @Override
    public final void dispose() {
        super.dispose();
        this.loadingSprite.remove();
        this.introSprite.remove();
        this.introTexture.a();
        this.loadingTexture.a();
    }
}
