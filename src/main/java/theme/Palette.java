package theme;

/**
 * The game's colours, one table for every screen: a dark night-blue background, gold for what
 * can be pressed or won, light text on dark panels and dark text on light cards.
 */
public final class Palette {

    private Palette() {
    }

    private static D0.a_2 rgb(int rgb) {
        return new D0.a_2(((rgb >> 16) & 0xff) / 255f, ((rgb >> 8) & 0xff) / 255f, (rgb & 0xff) / 255f, 1f);
    }

    private static D0.a_2 rgba(int rgb, float alpha) {
        D0.a_2 color = rgb(rgb);
        color.d = alpha;
        return color;
    }

    // Screens and panels
    public static final D0.a_2 background = rgb(0x141a3a);
    public static final D0.a_2 introBackground = rgb(0x141a3a);
    public static final D0.a_2 overlayColor = rgba(0x000000, 0.6f);
    public static final D0.a_2 panelColor = rgb(0x26306a);
    public static final D0.a_2 cardColor = rgb(0xf4f1e8);
    public static final D0.a_2 cardInnerColor = rgb(0xe2dccb);
    public static final D0.a_2 cardBackground = rgb(0xf4f1e8);
    public static final D0.a_2 cardPanel = rgb(0xe2dccb);
    public static final D0.a_2 bannerColor = rgb(0x3b4aa0);
    public static final D0.a_2 frameColor = rgb(0x0c1028);
    public static final D0.a_2 rowColor = rgb(0x2f3b80);
    public static final D0.a_2 HEADER_BACKGROUND = rgb(0x3b4aa0);
    public static final D0.a_2 coinsHeader = rgb(0xe0a81c);
    public static final D0.a_2 comboHeader = rgb(0xd0452f);
    public static final D0.a_2 oneTimeHeader = rgb(0x2f9e56);
    public static final D0.a_2 completeHeaderColor = rgb(0x2f9e56);
    public static final D0.a_2 dictionaryColor = rgb(0xf4f1e8);

    // Accents
    public static final D0.a_2 primary = rgb(0xffc93c);
    public static final D0.a_2 accent = rgb(0xffc93c);
    public static final D0.a_2 highlight = rgb(0xfff1a8);
    public static final D0.a_2 highlightColor = rgb(0xfff1a8);
    public static final D0.a_2 buttonColor = rgb(0xffc93c);
    public static final D0.a_2 dialColor = rgb(0xf4f1e8);
    public static final D0.a_2 bulbColor = rgb(0xfff1a8);
    public static final D0.a_2 checkColor = rgb(0x2f9e56);
    public static final D0.a_2 logoTint = rgb(0xffffff);
    public static final D0.a_2 labelTint = rgb(0xffffff);
    public static final D0.a_2 spriteTint = rgb(0xffffff);
    public static final D0.a_2 particleTint = rgb(0xffe27a);
    public static final D0.a_2 wordParticleColor = rgb(0xffe27a);
    public static final D0.a_2 sparkColor = rgb(0xfff1a8);
    public static final D0.a_2 STAR_COLOR = rgb(0xffd84a);
    public static final D0.a_2 STRIPE_COLOR = rgb(0x7fd6ff);
    public static final D0.a_2 DISC_COLOR = rgb(0xff7a59);
    public static final D0.a_2 SHAPE_ALT = rgb(0x9b7bff);
    public static final D0.a_2 comboColor = rgb(0xff7a59);
    /** The face of a wheel letter. */
    public static final D0.a_2 BACKGROUND = rgb(0xf4f1e8);

    // Text on dark backgrounds
    public static final D0.a_2 textColor = rgb(0xffffff);
    public static final D0.a_2 fontColor = rgb(0xffffff);
    public static final D0.a_2 titleColor = rgb(0xffffff);
    public static final D0.a_2 titleTextColor = rgb(0xffffff);
    public static final D0.a_2 TITLE_TEXT = rgb(0xffffff);
    public static final D0.a_2 PRIMARY_TEXT = rgb(0xffffff);
    public static final D0.a_2 SECONDARY_TEXT = rgb(0xc8cdf0);
    public static final D0.a_2 TERTIARY_TEXT = rgb(0xf4f1e8);
    public static final D0.a_2 labelFontColor = rgb(0xffffff);
    /** How-to-play rows, board letters, hint cost badges. */
    public static final D0.a_2 labelColor = rgb(0xffffff);
    public static final D0.a_2 hintLabelColor = rgb(0xffffff);
    public static final D0.a_2 hintColor = rgb(0xffffff);
    public static final D0.a_2 spinLabelColor = rgb(0xffffff);
    public static final D0.a_2 evenSlotLabelColor = rgb(0xffffff);
    public static final D0.a_2 oddSlotLabelColor = rgb(0x141a3a);
    public static final D0.a_2 bonusTextColor = rgb(0xffe27a);
    public static final D0.a_2 extraWordsTextColor = rgb(0xffffff);
    /** The extra words found, on the extra-words popup's dark list panel. */
    public static final D0.a_2 wordListColor = rgb(0xfff1a8);
    public static final D0.a_2 collectedTextColor = rgb(0xffe27a);
    public static final D0.a_2 feedbackTextColor = rgb(0xffffff);
    public static final D0.a_2 rewardTextColor = rgb(0xffe27a);

    // Text on light backgrounds (buttons, tiles, cards)
    public static final D0.a_2 buttonTextColor = rgb(0x3a2600);
    public static final D0.a_2 BUTTON_TEXT = rgb(0x3a2600);
    /** A hint button's count, on its light bulb. */
    public static final D0.a_2 hintButtonColor = rgb(0x3a2600);
    public static final D0.a_2 altLabelColor = rgb(0xffffff);
    public static final D0.a_2 letterColor = rgb(0x141a3a);
    public static final D0.a_2 answerTextColor = rgb(0x141a3a);
    public static final D0.a_2 dictionaryWordColor = rgb(0x26306a);
    public static final D0.a_2 dictionaryDefinitionColor = rgb(0x333333);

    /** The background image of the levels, queued by the loading screen. */
    public static String texturePath() {
        return "pic_moon_word_connect/intro_moon_word_connect/intro.jpg";
    }

}
