/*
 * Builds each colour once, when the class loads, from a 0xRRGGBB integer through rgb, or through
 * rgba when the colour needs transparency, and keeps it in a public constant that screens read
 * directly. Many constants hold the same value, but each is its own Color object, because every
 * call to rgb creates a new one. Editing the fields of one constant therefore changes only the
 * places that use that constant. Nothing is computed at draw time, and texturePath only returns a
 * fixed asset path.
 */
package theme;

import com.badlogic.gdx.graphics.Color;

/**
 * The game's colours, one table for every screen: a dark night-blue background, gold for what
 * can be pressed or won, light text on dark panels and dark text on light cards.
 */
public final class Palette {

    /**
     * The class only holds constants, so it has no instances.
     */
    private Palette() {
    }

    /**
     * Each byte is shifted down, masked and scaled to 0..1, with alpha fixed at 1. For example,
     * 0x141a3a gives red 0x14 = 20/255 ≈ 0.078, green 0x1a = 26/255 ≈ 0.102 and blue 0x3a = 58/255
     * ≈ 0.227.
     */
    private static Color rgb(int rgb) {
        return new Color(((rgb >> 16) & 0xff) / 255f, ((rgb >> 8) & 0xff) / 255f, (rgb & 0xff) / 255f, 1f);
    }

    /**
     * Builds the opaque colour first and then overwrites its alpha on that fresh object, so no
     * other constant is affected.
     */
    private static Color rgba(int rgb, float alpha) {
        Color color = rgb(rgb);
        color.a = alpha;
        return color;
    }

    // Screens and panels
    public static final Color background = rgb(0x141a3a);
    public static final Color introBackground = rgb(0x141a3a);
    /**
     * Black at 0.6 alpha dims whatever lies under a popup while leaving it faintly visible.
     */
    public static final Color overlayColor = rgba(0x000000, 0.6f);
    public static final Color panelColor = rgb(0x26306a);
    /**
     * cardColor and cardBackground hold the same value, as do cardInnerColor and cardPanel. They
     * are still separate objects, so changing one leaves the other alone.
     */
    public static final Color cardColor = rgb(0xf4f1e8);
    public static final Color cardInnerColor = rgb(0xe2dccb);
    public static final Color cardBackground = rgb(0xf4f1e8);
    public static final Color cardPanel = rgb(0xe2dccb);
    public static final Color bannerColor = rgb(0x3b4aa0);
    public static final Color frameColor = rgb(0x0c1028);
    public static final Color rowColor = rgb(0x2f3b80);
    /**
     * Same value as bannerColor, under a second name.
     */
    public static final Color HEADER_BACKGROUND = rgb(0x3b4aa0);
    public static final Color coinsHeader = rgb(0xe0a81c);
    public static final Color comboHeader = rgb(0xd0452f);
    public static final Color oneTimeHeader = rgb(0x2f9e56);
    public static final Color completeHeaderColor = rgb(0x2f9e56);
    public static final Color dictionaryColor = rgb(0xf4f1e8);

    // Accents
    public static final Color primary = rgb(0xffc93c);
    /**
     * primary, accent and buttonColor share one gold, and highlight, highlightColor and bulbColor
     * share a paler one.
     */
    public static final Color accent = rgb(0xffc93c);
    public static final Color highlight = rgb(0xfff1a8);
    public static final Color highlightColor = rgb(0xfff1a8);
    public static final Color buttonColor = rgb(0xffc93c);
    public static final Color dialColor = rgb(0xf4f1e8);
    public static final Color bulbColor = rgb(0xfff1a8);
    public static final Color checkColor = rgb(0x2f9e56);
    public static final Color logoTint = rgb(0xffffff);
    public static final Color labelTint = rgb(0xffffff);
    public static final Color spriteTint = rgb(0xffffff);
    public static final Color particleTint = rgb(0xffe27a);
    public static final Color wordParticleColor = rgb(0xffe27a);
    public static final Color sparkColor = rgb(0xfff1a8);
    public static final Color STAR_COLOR = rgb(0xffd84a);
    public static final Color STRIPE_COLOR = rgb(0x7fd6ff);
    public static final Color DISC_COLOR = rgb(0xff7a59);
    public static final Color SHAPE_ALT = rgb(0x9b7bff);
    /**
     * Same value as DISC_COLOR.
     */
    public static final Color comboColor = rgb(0xff7a59);
    /** The face of a wheel letter. */
    public static final Color BACKGROUND = rgb(0xf4f1e8);

    // Text on dark backgrounds
    public static final Color textColor = rgb(0xffffff);
    public static final Color fontColor = rgb(0xffffff);
    public static final Color titleColor = rgb(0xffffff);
    public static final Color titleTextColor = rgb(0xffffff);
    public static final Color TITLE_TEXT = rgb(0xffffff);
    public static final Color PRIMARY_TEXT = rgb(0xffffff);
    public static final Color SECONDARY_TEXT = rgb(0xc8cdf0);
    public static final Color TERTIARY_TEXT = rgb(0xf4f1e8);
    public static final Color labelFontColor = rgb(0xffffff);
    /** How-to-play rows, board letters, hint cost badges. */
    public static final Color labelColor = rgb(0xffffff);
    public static final Color hintLabelColor = rgb(0xffffff);
    public static final Color hintColor = rgb(0xffffff);
    public static final Color spinLabelColor = rgb(0xffffff);
    public static final Color evenSlotLabelColor = rgb(0xffffff);
    /**
     * Odd slots get the background's dark blue while even slots get white, so the label colour
     * alternates from one slot to the next.
     */
    public static final Color oddSlotLabelColor = rgb(0x141a3a);
    public static final Color bonusTextColor = rgb(0xffe27a);
    public static final Color extraWordsTextColor = rgb(0xffffff);
    /** The extra words found, on the extra-words popup's dark list panel. */
    public static final Color wordListColor = rgb(0xfff1a8);
    public static final Color collectedTextColor = rgb(0xffe27a);
    public static final Color feedbackTextColor = rgb(0xffffff);
    public static final Color rewardTextColor = rgb(0xffe27a);

    // Text on light backgrounds (buttons, tiles, cards)
    public static final Color buttonTextColor = rgb(0x3a2600);
    public static final Color BUTTON_TEXT = rgb(0x3a2600);
    /** A hint button's count, on its light bulb. */
    public static final Color hintButtonColor = rgb(0x3a2600);
    /**
     * White, although it sits among the dark text colours for light backgrounds.
     */
    public static final Color altLabelColor = rgb(0xffffff);
    public static final Color letterColor = rgb(0x141a3a);
    public static final Color answerTextColor = rgb(0x141a3a);
    public static final Color dictionaryWordColor = rgb(0x26306a);
    public static final Color dictionaryDefinitionColor = rgb(0x333333);

    /** The background image of the levels, queued by the loading screen. */
    public static String texturePath() {
        return "pic_moon_word_connect/intro_moon_word_connect/intro.jpg";
    }
}
