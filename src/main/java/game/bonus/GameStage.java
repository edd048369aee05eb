package game.bonus;

import W0.g_2;

/**
 * Holds references to the bonus layer, the combo label and both bars, and has no behaviour of its
 * own.
 */
public final class GameStage extends U0.e_2 {
   public BonusWordsLayer bonusWords;
   public ComboLabelGroup comboLabel;
   public g_2 leftBar;
   public g_2 rightBar;
}
