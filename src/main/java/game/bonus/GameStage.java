/*
 * Builds and holds the game screen's top bar. Other code reaches bonusWords to fly coins and tween
 * the count, and reaches comboLabel to show combos. build must run after the group has its size,
 * because each margin and position comes from width and height. The order of steps matters: the
 * counter is placed relative to the settings button, and the title's width runs up to the counter,
 * so the back and settings buttons are created first, then the counter, then the title. Each
 * button gets its listener as it is created. The coin counter starts at the saved coin count.
 */
package game.bonus;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import anim.tween.ParcelUtils;
import app.intro.BaseGameScreen;
import app.intro.ContinueListener;
import app.intro.MoonWordConnectGameScreen;
import assets.Assets;
import res.Regions;
import theme.Palette;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class GameStage extends Group {
   public BonusWordsLayer bonusWords;
   public ComboLabelGroup comboLabel;
   public ImageButton backButton;
   public ImageButton settingsButton;

   /**
    * Fills the bar, once it has its size: the back button on the left, the level title (the combo
    * label, which opens how-to-play when tapped) in the middle, then the settings button and the
    * coin counter (coin, saved count and its "+" button) on the right.
    */
   public final void build(BaseGameScreen screen) {
      // The margin is 3% of the bar's width. Example: 720 wide gives 21.6.
      float margin = width * 0.03F;
      backButton = new ImageButton(new TextureRegionDrawable(Regions.backUp), new TextureRegionDrawable(Regions.backDown));
      backButton.setPosition(margin, (height - backButton.height) * 0.5F);
      // The back button gets a listener only on a MoonWordConnectGameScreen. On other screens it
      // is added without one.
      if (screen instanceof MoonWordConnectGameScreen) {
         backButton.addListener(new ContinueListener((MoonWordConnectGameScreen) screen));
      }
      addActor(backButton);

      settingsButton = new ImageButton(new TextureRegionDrawable(Regions.settingsUp), new TextureRegionDrawable(Regions.settingsDown));
      settingsButton.setPosition(width - margin - settingsButton.width, (height - settingsButton.height) * 0.5F);
      settingsButton.addListener(new ui.menu.MenuOpenListener(screen));
      addActor(settingsButton);

      BitmapFont font = screen.game.assets.get(BitmapFont.class, Assets.font1);
      BonusWordsLayer counter = new BonusWordsLayer();
      counter.screen = screen;
      Image background = new Image(Regions.coinViewBg);
      counter.setSize(background.width, background.height);
      counter.addActor(background);
      counter.bonusIcon = new Image(Regions.coinViewCoin);
      counter.bonusIcon.setOrigin(Align.center);
      // The coin hangs 30% of its width past the counter's left edge and is centred vertically.
      counter.bonusIcon.setPosition(-counter.bonusIcon.width * 0.3F, (counter.height - counter.bonusIcon.height) * 0.5F);
      counter.addActor(counter.bonusIcon);
      counter.bonusButton = new ImageButton(new TextureRegionDrawable(Regions.coinViewPlusUp), new TextureRegionDrawable(Regions.coinViewPlusDown));
      // The "+" button is placed so 30% of its width sticks out past the counter's right edge.
      counter.bonusButton.setPosition(counter.width - counter.bonusButton.width * 0.7F, (counter.height - counter.bonusButton.height) * 0.5F);
      counter.addActor(counter.bonusButton);
      counter.bonusButton.addListener(screen.new ShopListener());
      counter.scoreLabel = new Label("0", new Label.LabelStyle(font, Palette.textColor));
      counter.addActor(counter.scoreLabel);
      // The count may use the width between the coin and the "+" button.
      counter.maxScoreWidth = counter.bonusButton.x - counter.bonusIcon.width * 0.7F;
      // The counter is placed so that the end of the "+" button's overhang sits one margin to the
      // left of the settings button.
      counter.setPosition(settingsButton.x - margin - counter.width - counter.bonusButton.width * 0.3F, (height - counter.height) * 0.5F);
      // setScore runs only after maxScoreWidth and bonusButton are set, since it uses both to fit
      // and place the label.
      counter.setScore(ParcelUtils.getCoinCount());
      bonusWords = counter;
      addActor(counter);

      ComboLabelGroup title = new ComboLabelGroup();
      float left = backButton.x + backButton.width + margin;
      // The title fills the gap from one margin after the back button to one margin before the
      // counter, at full bar height.
      title.setSize(counter.x - margin - left, height);
      title.setPosition(left, 0.0F);
      // The label starts as a single space; showCombo replaces the text later.
      title.label = new Label(" ", new Label.LabelStyle(font, Palette.titleTextColor));
      title.label.setY((height - title.label.height) * 0.5F);
      title.addActor(title.label);
      title.addListener(new HowToPlayListener(title));
      comboLabel = title;
      addActor(title);
   }
}
