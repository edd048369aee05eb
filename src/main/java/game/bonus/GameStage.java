package game.bonus;

import W0.g_2;

import anim.tween.ParcelUtils;
import app.intro.BaseGameScreen;
import app.intro.ContinueListener;
import app.intro.MoonWordConnectGameScreen;
import assets.Assets;
import res.Regions;
import theme.Palette;

/**
 * Holds references to the bonus layer, the combo label and both bars, and has no behaviour of its
 * own.
 */
public final class GameStage extends U0.e_2 {
   public BonusWordsLayer bonusWords;
   public ComboLabelGroup comboLabel;
   public g_2 backButton;
   public g_2 settingsButton;

   /**
    * Fills the bar, once it has its size: the back button on the left, the level title (the combo
    * label, which opens how-to-play when tapped) in the middle, then the settings button and the
    * coin counter (coin, saved count and its "+" button) on the right.
    */
   public final void build(BaseGameScreen screen) {
      float margin = u_3 * 0.03F;
      backButton = new g_2(new X0.l_2(Regions.backUp), new X0.l_2(Regions.backDown));
      backButton.X(margin, (v - backButton.v) * 0.5F);
      if (screen instanceof MoonWordConnectGameScreen) {
         backButton.B(new ContinueListener((MoonWordConnectGameScreen) screen));
      }
      i0(backButton);

      settingsButton = new g_2(new X0.l_2(Regions.settingsUp), new X0.l_2(Regions.settingsDown));
      settingsButton.X(u_3 - margin - settingsButton.u_3, (v - settingsButton.v) * 0.5F);
      settingsButton.B(new ui.menu.MenuOpenListener(screen));
      i0(settingsButton);

      E0.b_2 font = screen.game.assets.get(E0.b_2.class, Assets.font1);
      BonusWordsLayer counter = new BonusWordsLayer();
      counter.screen = screen;
      W0.f_2 background = new W0.f_2(Regions.coinViewBg);
      counter.a0(background.u_3, background.v);
      counter.i0(background);
      counter.bonusIcon = new W0.f_2(Regions.coinViewCoin);
      counter.bonusIcon.W(1);
      counter.bonusIcon.X(-counter.bonusIcon.u_3 * 0.3F, (counter.v - counter.bonusIcon.v) * 0.5F);
      counter.i0(counter.bonusIcon);
      counter.bonusButton = new g_2(new X0.l_2(Regions.coinViewPlusUp), new X0.l_2(Regions.coinViewPlusDown));
      counter.bonusButton.X(counter.u_3 - counter.bonusButton.u_3 * 0.7F, (counter.v - counter.bonusButton.v) * 0.5F);
      counter.i0(counter.bonusButton);
      counter.bonusButton.B(screen.new ShopListener());
      counter.scoreLabel = new W0.i_2("0", new W0.i_2.a_2(font, Palette.textColor));
      counter.i0(counter.scoreLabel);
      // The count may use the width between the coin and the "+" button.
      counter.maxScoreWidth = counter.bonusButton.s - counter.bonusIcon.u_3 * 0.7F;
      counter.X(settingsButton.s - margin - counter.u_3 - counter.bonusButton.u_3 * 0.3F, (v - counter.v) * 0.5F);
      counter.setScore(ParcelUtils.getCoinCount());
      bonusWords = counter;
      i0(counter);

      ComboLabelGroup title = new ComboLabelGroup();
      float left = backButton.s + backButton.u_3 + margin;
      title.a0(counter.s - margin - left, v);
      title.X(left, 0.0F);
      title.label = new W0.i_2(" ", new W0.i_2.a_2(font, Palette.titleTextColor));
      title.label.e0((v - title.label.v) * 0.5F);
      title.i0(title.label);
      title.B(new HowToPlayListener(title));
      comboLabel = title;
      i0(title);
   }
}
