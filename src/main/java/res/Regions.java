package res;

/**
 * The atlas regions the game draws, filled by the loading screen once the atlases are in (the
 * region names in its atlases are given beside each field).
 */
public final class Regions {

    private Regions() {
    }

    /** knob_up */
    public static E0.l_2.b_2 knobUp;
    /** knob_down */
    public static E0.l_2.b_2 knobDown;
    /** bg_red */
    public static E0.l_2.b_2 bgRed;
    /** bg_green */
    public static E0.l_2.b_2 bgGreen;
    /** ui_switch_border */
    public static E0.l_2.b_2 uiSwitchBorder;
    /** ic_sound */
    public static E0.l_2.b_2 icSound;
    /** ic_language */
    public static E0.l_2.b_2 icLanguage;
    /** ic_email */
    public static E0.l_2.b_2 icEmail;
    /** ic_rate_us */
    public static E0.l_2.b_2 icRateUs;
    /** terms */
    public static E0.l_2.b_2 terms;
    /** policy */
    public static E0.l_2.b_2 policy;
    /** credit */
    public static E0.l_2.b_2 credit;
    /** splash_logo */
    public static E0.l_2.b_2 splashLogo;
    /** spark */
    public static E0.l_2.b_2 spark;
    /** reward_count_bg */
    public static E0.l_2.b_2 rewardCountBg;
    /** coin_small */
    public static E0.l_2.b_2 coinSmall;
    /** arrow_left */
    public static E0.l_2.b_2 arrowLeft;
    /** arrow_right */
    public static E0.l_2.b_2 arrowRight;
    /** rect */
    public static E0.l_2.b_2 rect;
    /** close_button_up */
    public static E0.l_2.b_2 closeButtonUp;
    /** close_button_down */
    public static E0.l_2.b_2 closeButtonDown;
    /** close_button_disabled */
    public static E0.l_2.b_2 closeButtonDisabled;
    /** bundle1 */
    public static E0.l_2.b_2 bundle1;
    /** bundle2 */
    public static E0.l_2.b_2 bundle2;
    /** bundle3 */
    public static E0.l_2.b_2 bundle3;
    /** bundle4 */
    public static E0.l_2.b_2 bundle4;
    /** bundle_coins */
    public static E0.l_2.b_2 bundleCoins;
    /** bundle_random_hint */
    public static E0.l_2.b_2 bundleRandomHint;
    /** bundle_multi_random_hint */
    public static E0.l_2.b_2 bundleMultiRandomHint;
    /** bundle_finger_hint */
    public static E0.l_2.b_2 bundleFingerHint;
    /** bundle_rocket */
    public static E0.l_2.b_2 bundleRocket;
    /** remove_ads */
    public static E0.l_2.b_2 removeAds;
    /** invite_coins */
    public static E0.l_2.b_2 inviteCoins;
    /** coins_to_earn */
    public static E0.l_2.b_2 coinsToEarn;
    /** settings_up */
    public static E0.l_2.b_2 settingsUp;
    /** settings_down */
    public static E0.l_2.b_2 settingsDown;
    /** ic_video */
    public static E0.l_2.b_2 icVideo;
    /** back_up */
    public static E0.l_2.b_2 backUp;
    /** back_down */
    public static E0.l_2.b_2 backDown;
    /** dialog_title */
    public static E0.l_2.b_2 dialogTitle;
    /** coin_view_plus_up */
    public static E0.l_2.b_2 coinViewPlusUp;
    /** coin_view_plus_down */
    public static E0.l_2.b_2 coinViewPlusDown;
    /** arrow */
    public static E0.l_2.b_2 arrow;
    /** coin_view_bg */
    public static E0.l_2.b_2 coinViewBg;
    /** coin_view_coin */
    public static E0.l_2.b_2 coinViewCoin;
    /** giftbox_open */
    public static E0.l_2.b_2 giftboxOpen;
    /** giftbox_closed */
    public static E0.l_2.b_2 giftboxClosed;
    /** glow */
    public static E0.l_2.b_2 glow;
    /** help_hand */
    public static E0.l_2.b_2 helpHand;
    /** random_hint_small */
    public static E0.l_2.b_2 randomHintSmall;
    /** finger_hint_small */
    public static E0.l_2.b_2 fingerHintSmall;
    /** multi_random_hint_small */
    public static E0.l_2.b_2 multiRandomHintSmall;
    /** rocket_small */
    public static E0.l_2.b_2 rocketSmall;
    /** coin_big */
    public static E0.l_2.b_2 coinBig;
    /** random_hint_big */
    public static E0.l_2.b_2 randomHintBig;
    /** finger_hint_big */
    public static E0.l_2.b_2 fingerHintBig;
    /** multi_random_hint_big */
    public static E0.l_2.b_2 multiRandomHintBig;
    /** rocket_big */
    public static E0.l_2.b_2 rocketBig;
    /** wheel_arrow */
    public static E0.l_2.b_2 wheelArrow;
    /** gift_box_open */
    public static E0.l_2.b_2 giftBoxOpen;
    /** gift_box_lid */
    public static E0.l_2.b_2 giftBoxLid;
    /** gift_glow */
    public static E0.l_2.b_2 giftGlow;
    /** howtoplay_1 */
    public static E0.l_2.b_2 howtoplay1;
    /** howtoplay_2 */
    public static E0.l_2.b_2 howtoplay2;
    /** howtoplay_3 */
    public static E0.l_2.b_2 howtoplay3;
    /** loading */
    public static E0.l_2.b_2 loading;
    /** single_hint_bulb */
    public static E0.l_2.b_2 singleHintBulb;
    /** padlock */
    public static E0.l_2.b_2 padlock;
    /** hint_light */
    public static E0.l_2.b_2 hintLight;
    /** value_bg */
    public static E0.l_2.b_2 valueBg;
    /** sparkle */
    public static E0.l_2.b_2 sparkle;
    /** gdpr */
    public static E0.l_2.b_2 gdpr;
    /** dial_button */
    public static E0.l_2.b_2 dialButton;
    /** star_particle */
    public static E0.l_2.b_2 starParticle;
    /** dial */
    public static E0.l_2.b_2 dial;
    /** hint_empty_up */
    public static E0.l_2.b_2 hintEmptyUp;
    /** hint_empty_down */
    public static E0.l_2.b_2 hintEmptyDown;
    /** shuffle_up */
    public static E0.l_2.b_2 shuffleUp;
    /** shuffle_down */
    public static E0.l_2.b_2 shuffleDown;
    /** finger_hint_up */
    public static E0.l_2.b_2 fingerHintUp;
    /** finger_hint_down */
    public static E0.l_2.b_2 fingerHintDown;
    /** extra_words_up */
    public static E0.l_2.b_2 extraWordsUp;
    /** extra_words_down */
    public static E0.l_2.b_2 extraWordsDown;
    /** btn_dictionary_up */
    public static E0.l_2.b_2 btnDictionaryUp;
    /** btn_dictionary_down */
    public static E0.l_2.b_2 btnDictionaryDown;
    /** smoke */
    public static E0.l_2.b_2 smoke;
    /** disc_particle */
    public static E0.l_2.b_2 discParticle;
    /** random_hint_multi_up */
    public static E0.l_2.b_2 randomHintMultiUp;
    /** random_hint_multi_down */
    public static E0.l_2.b_2 randomHintMultiDown;
    /** box_rays */
    public static E0.l_2.b_2 boxRays;
    /** cup */
    public static E0.l_2.b_2 cup;
    /** lucky_wheel */
    public static E0.l_2.b_2 luckyWheel;
    /** rocket_coin */
    public static E0.l_2.b_2 rocketCoin;
    /** stripe_particle */
    public static E0.l_2.b_2 stripeParticle;
    /** hint_btn_cost_bg */
    public static E0.l_2.b_2 hintBtnCostBg;
    /** wave_badge */
    public static E0.l_2.b_2 waveBadge;
    /** rewarded_video_down */
    public static E0.l_2.b_2 rewardedVideoDown;
    /** rewarded_video_up */
    public static E0.l_2.b_2 rewardedVideoUp;
    /** wave */
    public static E0.l_2.b_2 wave;
    /** combo */
    public static Y0.a_2<E0.l_2.b_2> combo;
    /** cup_rays */
    public static E0.l_2.b_2 cupRays;
    /** coin_rotate */
    public static Y0.a_2<E0.l_2.b_2> coinRotate;
    /** idle */
    public static Y0.a_2<E0.l_2.b_2> idle;
    /** jump_up */
    public static E0.l_2.b_2 jumpUp;
    /** jump_fall */
    public static E0.l_2.b_2 jumpFall;
    /** bomb */
    public static E0.l_2.b_2 bomb;
    /** bomb_fire */
    public static E0.l_2.b_2 bombFire;
    /** bonus_bar_bg */
    public static E0.l_2.b_2 bonusBarBg;
    /** bonus_words_bar_track */
    public static E0.l_2.b_2 bonusWordsBarTrack;
    /** rocket */
    public static E0.l_2.b_2 rocket;
    /** rewarded_video_glow */
    public static E0.l_2.b_2 rewardedVideoGlow;
    /** ufo */
    public static E0.l_2.b_2 ufo;
    /** ufo_thrust */
    public static E0.l_2.b_2 ufoThrust;
    /** explosion */
    public static Y0.a_2<E0.l_2.b_2> explosion;
    /** gift_ray */
    public static E0.l_2.b_2 giftRay;
    /** coins1 */
    public static E0.l_2.b_2 coins1;
    /** coins2 */
    public static E0.l_2.b_2 coins2;
    /** coins3 */
    public static E0.l_2.b_2 coins3;
    /** coins4 */
    public static E0.l_2.b_2 coins4;
    /** coins5 */
    public static E0.l_2.b_2 coins5;
    /** coins6 */
    public static E0.l_2.b_2 coins6;
    /** gold_pack */
    public static E0.l_2.b_2 goldPack;
    /** lucky_spin_init */
    public static E0.l_2.b_2 luckySpinInit;
    /** checkmark */
    public static E0.l_2.b_2 checkmark;
}
