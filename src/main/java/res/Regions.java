/*
 * Static holder for texture atlas regions shared across the game, with no instance state: each
 * field is a public static reference that stays null until something assigns it. Most fields hold
 * one region, while combo, coinRotate, idle and explosion each hold an Array of regions. Readers
 * must cope with a field that is not set yet; LineActor, for example, reads rect and skips drawing
 * when it is null. Because the fields are not final, assigning one replaces that region for every
 * reader at once, and the next draw that reads it uses the new value.
 */
package res;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * The atlas regions the game draws, filled by the loading screen once the atlases are in (the
 * region names in its atlases are given beside each field).
 */
public final class Regions {

    /**
     * The private constructor keeps the class from being instantiated, so the regions are reached
     * only through the static fields; nothing here assigns them, so each reference stays null
     * until other code stores a region or Array in it.
     */
    private Regions() {
    }

    /** knob_up */
    public static TextureAtlas.AtlasRegion knobUp;
    /** knob_down */
    public static TextureAtlas.AtlasRegion knobDown;
    /** bg_red */
    public static TextureAtlas.AtlasRegion bgRed;
    /** bg_green */
    public static TextureAtlas.AtlasRegion bgGreen;
    /** ui_switch_border */
    public static TextureAtlas.AtlasRegion uiSwitchBorder;
    /** ic_sound */
    public static TextureAtlas.AtlasRegion icSound;
    /** ic_language */
    public static TextureAtlas.AtlasRegion icLanguage;
    /** ic_email */
    public static TextureAtlas.AtlasRegion icEmail;
    /** ic_rate_us */
    public static TextureAtlas.AtlasRegion icRateUs;
    /** terms */
    public static TextureAtlas.AtlasRegion terms;
    /** policy */
    public static TextureAtlas.AtlasRegion policy;
    /** credit */
    public static TextureAtlas.AtlasRegion credit;
    /** splash_logo */
    public static TextureAtlas.AtlasRegion splashLogo;
    /** spark */
    public static TextureAtlas.AtlasRegion spark;
    /** reward_count_bg */
    public static TextureAtlas.AtlasRegion rewardCountBg;
    /** coin_small */
    public static TextureAtlas.AtlasRegion coinSmall;
    /** arrow_left */
    public static TextureAtlas.AtlasRegion arrowLeft;
    /** arrow_right */
    public static TextureAtlas.AtlasRegion arrowRight;
    /** rect */
    public static TextureAtlas.AtlasRegion rect;
    /** close_button_up */
    public static TextureAtlas.AtlasRegion closeButtonUp;
    /** close_button_down */
    public static TextureAtlas.AtlasRegion closeButtonDown;
    /** close_button_disabled */
    public static TextureAtlas.AtlasRegion closeButtonDisabled;
    /** bundle1 */
    public static TextureAtlas.AtlasRegion bundle1;
    /** bundle2 */
    public static TextureAtlas.AtlasRegion bundle2;
    /** bundle3 */
    public static TextureAtlas.AtlasRegion bundle3;
    /** bundle4 */
    public static TextureAtlas.AtlasRegion bundle4;
    /** bundle_coins */
    public static TextureAtlas.AtlasRegion bundleCoins;
    /** bundle_random_hint */
    public static TextureAtlas.AtlasRegion bundleRandomHint;
    /** bundle_multi_random_hint */
    public static TextureAtlas.AtlasRegion bundleMultiRandomHint;
    /** bundle_finger_hint */
    public static TextureAtlas.AtlasRegion bundleFingerHint;
    /** bundle_rocket */
    public static TextureAtlas.AtlasRegion bundleRocket;
    /** remove_ads */
    public static TextureAtlas.AtlasRegion removeAds;
    /** invite_coins */
    public static TextureAtlas.AtlasRegion inviteCoins;
    /** coins_to_earn */
    public static TextureAtlas.AtlasRegion coinsToEarn;
    /** settings_up */
    public static TextureAtlas.AtlasRegion settingsUp;
    /** settings_down */
    public static TextureAtlas.AtlasRegion settingsDown;
    /** ic_video */
    public static TextureAtlas.AtlasRegion icVideo;
    /** back_up */
    public static TextureAtlas.AtlasRegion backUp;
    /** back_down */
    public static TextureAtlas.AtlasRegion backDown;
    /** dialog_title */
    public static TextureAtlas.AtlasRegion dialogTitle;
    /** coin_view_plus_up */
    public static TextureAtlas.AtlasRegion coinViewPlusUp;
    /** coin_view_plus_down */
    public static TextureAtlas.AtlasRegion coinViewPlusDown;
    /** arrow */
    public static TextureAtlas.AtlasRegion arrow;
    /** coin_view_bg */
    public static TextureAtlas.AtlasRegion coinViewBg;
    /** coin_view_coin */
    public static TextureAtlas.AtlasRegion coinViewCoin;
    /** giftbox_open */
    public static TextureAtlas.AtlasRegion giftboxOpen;
    /** giftbox_closed */
    public static TextureAtlas.AtlasRegion giftboxClosed;
    /** glow */
    public static TextureAtlas.AtlasRegion glow;
    /** help_hand */
    public static TextureAtlas.AtlasRegion helpHand;
    /** random_hint_small */
    public static TextureAtlas.AtlasRegion randomHintSmall;
    /** finger_hint_small */
    public static TextureAtlas.AtlasRegion fingerHintSmall;
    /** multi_random_hint_small */
    public static TextureAtlas.AtlasRegion multiRandomHintSmall;
    /** rocket_small */
    public static TextureAtlas.AtlasRegion rocketSmall;
    /** coin_big */
    public static TextureAtlas.AtlasRegion coinBig;
    /** random_hint_big */
    public static TextureAtlas.AtlasRegion randomHintBig;
    /** finger_hint_big */
    public static TextureAtlas.AtlasRegion fingerHintBig;
    /** multi_random_hint_big */
    public static TextureAtlas.AtlasRegion multiRandomHintBig;
    /** rocket_big */
    public static TextureAtlas.AtlasRegion rocketBig;
    /** wheel_arrow */
    public static TextureAtlas.AtlasRegion wheelArrow;
    /** gift_box_open */
    public static TextureAtlas.AtlasRegion giftBoxOpen;
    /** gift_box_lid */
    public static TextureAtlas.AtlasRegion giftBoxLid;
    /** gift_glow */
    public static TextureAtlas.AtlasRegion giftGlow;
    /** howtoplay_1 */
    public static TextureAtlas.AtlasRegion howtoplay1;
    /** howtoplay_2 */
    public static TextureAtlas.AtlasRegion howtoplay2;
    /** howtoplay_3 */
    public static TextureAtlas.AtlasRegion howtoplay3;
    /** loading */
    public static TextureAtlas.AtlasRegion loading;
    /** single_hint_bulb */
    public static TextureAtlas.AtlasRegion singleHintBulb;
    /** padlock */
    public static TextureAtlas.AtlasRegion padlock;
    /** hint_light */
    public static TextureAtlas.AtlasRegion hintLight;
    /** value_bg */
    public static TextureAtlas.AtlasRegion valueBg;
    /** sparkle */
    public static TextureAtlas.AtlasRegion sparkle;
    /** gdpr */
    public static TextureAtlas.AtlasRegion gdpr;
    /** dial_button */
    public static TextureAtlas.AtlasRegion dialButton;
    /** star_particle */
    public static TextureAtlas.AtlasRegion starParticle;
    /** dial */
    public static TextureAtlas.AtlasRegion dial;
    /** hint_empty_up */
    public static TextureAtlas.AtlasRegion hintEmptyUp;
    /** hint_empty_down */
    public static TextureAtlas.AtlasRegion hintEmptyDown;
    /** shuffle_up */
    public static TextureAtlas.AtlasRegion shuffleUp;
    /** shuffle_down */
    public static TextureAtlas.AtlasRegion shuffleDown;
    /** finger_hint_up */
    public static TextureAtlas.AtlasRegion fingerHintUp;
    /** finger_hint_down */
    public static TextureAtlas.AtlasRegion fingerHintDown;
    /** extra_words_up */
    public static TextureAtlas.AtlasRegion extraWordsUp;
    /** extra_words_down */
    public static TextureAtlas.AtlasRegion extraWordsDown;
    /** btn_dictionary_up */
    public static TextureAtlas.AtlasRegion btnDictionaryUp;
    /** btn_dictionary_down */
    public static TextureAtlas.AtlasRegion btnDictionaryDown;
    /** smoke */
    public static TextureAtlas.AtlasRegion smoke;
    /** disc_particle */
    public static TextureAtlas.AtlasRegion discParticle;
    /** random_hint_multi_up */
    public static TextureAtlas.AtlasRegion randomHintMultiUp;
    /** random_hint_multi_down */
    public static TextureAtlas.AtlasRegion randomHintMultiDown;
    /** box_rays */
    public static TextureAtlas.AtlasRegion boxRays;
    /** cup */
    public static TextureAtlas.AtlasRegion cup;
    /** lucky_wheel */
    public static TextureAtlas.AtlasRegion luckyWheel;
    /** rocket_coin */
    public static TextureAtlas.AtlasRegion rocketCoin;
    /** stripe_particle */
    public static TextureAtlas.AtlasRegion stripeParticle;
    /** hint_btn_cost_bg */
    public static TextureAtlas.AtlasRegion hintBtnCostBg;
    /** wave_badge */
    public static TextureAtlas.AtlasRegion waveBadge;
    /** rewarded_video_down */
    public static TextureAtlas.AtlasRegion rewardedVideoDown;
    /** rewarded_video_up */
    public static TextureAtlas.AtlasRegion rewardedVideoUp;
    /** wave */
    public static TextureAtlas.AtlasRegion wave;
    /** combo */
    public static Array<TextureAtlas.AtlasRegion> combo;
    /** cup_rays */
    public static TextureAtlas.AtlasRegion cupRays;
    /** coin_rotate */
    public static Array<TextureAtlas.AtlasRegion> coinRotate;
    /** idle */
    public static Array<TextureAtlas.AtlasRegion> idle;
    /** jump_up */
    public static TextureAtlas.AtlasRegion jumpUp;
    /** jump_fall */
    public static TextureAtlas.AtlasRegion jumpFall;
    /** bomb */
    public static TextureAtlas.AtlasRegion bomb;
    /** bomb_fire */
    public static TextureAtlas.AtlasRegion bombFire;
    /** bonus_bar_bg */
    public static TextureAtlas.AtlasRegion bonusBarBg;
    /** bonus_words_bar_track */
    public static TextureAtlas.AtlasRegion bonusWordsBarTrack;
    /** rocket */
    public static TextureAtlas.AtlasRegion rocket;
    /** rewarded_video_glow */
    public static TextureAtlas.AtlasRegion rewardedVideoGlow;
    /** ufo */
    public static TextureAtlas.AtlasRegion ufo;
    /** ufo_thrust */
    public static TextureAtlas.AtlasRegion ufoThrust;
    /** explosion */
    public static Array<TextureAtlas.AtlasRegion> explosion;
    /** gift_ray */
    public static TextureAtlas.AtlasRegion giftRay;
    /** coins1 */
    public static TextureAtlas.AtlasRegion coins1;
    /** coins2 */
    public static TextureAtlas.AtlasRegion coins2;
    /** coins3 */
    public static TextureAtlas.AtlasRegion coins3;
    /** coins4 */
    public static TextureAtlas.AtlasRegion coins4;
    /** coins5 */
    public static TextureAtlas.AtlasRegion coins5;
    /** coins6 */
    public static TextureAtlas.AtlasRegion coins6;
    /** gold_pack */
    public static TextureAtlas.AtlasRegion goldPack;
    /** lucky_spin_init */
    public static TextureAtlas.AtlasRegion luckySpinInit;
    /** checkmark */
    public static TextureAtlas.AtlasRegion checkmark;
}
