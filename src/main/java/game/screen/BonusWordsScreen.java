/*
 * Screen that shows how many of the 15 extra words have been collected and, when that list label
 * exists, which words they are. show sets the progress bar's clip width from the count, fits the
 * count message to the bar and rebuilds GameGlobals.extraWords from the saved word indexes.
 * onOpened re-enables input and may add a one-time tutorial that points at the progress bar. The
 * tutorial's dialog callback and bubble listener each record the SHOWN2 flag. onDismissed
 * re-enables input and detaches the screen.
 */
package game.screen;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Pools;

import core.AppContainer;

import anim.tween.ActionFactory;

import app.game.PressableGroup;
import app.intro.WordConnectScreen;
import app.intro.MoonWordConnectGameScreen;
import app.search.BaseScene;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;

import assets.Assets;

import game.data.GameGlobals;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class BonusWordsScreen
  extends BaseScene
{
  public MoonWordConnectGameScreen tutorialStage;
  public ScaledTutorialStep tutorialDialog;
  public Label wordListLabel;
  public Label collectedLabel;
  public PressableGroup progressBar;
  
  public BonusWordsScreen(float width, float height, WordConnectScreen gameScreen)
  {
    super(width, height, gameScreen);
  }
  
  @Override
  public final void show()
  {
    // The index is declared here and used only by the join loop further down.
    int index = 0;
    super.show();
    int count = GameGlobals.getExtraWordCount();
    PressableGroup bar = progressBar;
    // Float division: e.g. 6 words fills 6/15 = 0.4 of upRegion.regionWidth.
    bar.clipArea.width = bar.upRegion.regionWidth * ((float) count / 15);
    String message = ActionFactory.formatMessage("extra_words_collected", count, 15);
    Label label = collectedLabel;
    label.setText(message);
    // The GlyphLayout is borrowed from the pool only to measure the message and is returned right
    // after the font scale is set.
    GlyphLayout layout = Pools.obtain(GlyphLayout.class);
    layout.setText(label.style.font, message);
    // The label takes the message's measured width, so the scale fits it to the bar.
    label.setWidth(layout.width);
    label.setFontScale(bar.width / label.width);
    Pools.free(layout);
    // Centres the scaled label in content; e.g. content 720, label 400 at scale 0.75 gives (720 -
    // 300) / 2 = 210.
    label.setX((content.width - label.width * label.fontScaleX) * 0.5F);
    Label listLabel = wordListLabel;
    // When wordListLabel is null, only the counter and bar are updated.
    if (listLabel != null)
    {
      // The saved value is a JSON array of indexes into GameGlobals.words, and each entry is read
      // with asInt.
      JsonValue ids = GameGlobals.load(GameGlobals.key("KEY_EXTRA_WORDS_MOON_WORD_CONNECT"));
      Array list = GameGlobals.extraWords;
      // The shared list is cleared first so that showing the screen again does not append the same
      // words a second time.
      list.clear();
      for (int i = 0; i < ids.size; i++)
      {
        list.add(GameGlobals.words.get(ids.get(i).asInt()));
      }
      StringBuilder builder = new StringBuilder();
      String separator = "";
      // The separator starts empty and becomes a newline after the first word, so words A, B and C
      // give "A\nB\nC" with no leading newline. An empty list leaves the label empty.
      for (; index < list.size; index++)
      {
        builder.append(separator);
        builder.append((String) list.get(index));
        if (separator.isEmpty()) {
          separator = "\n";
        }
      }
      listLabel.setText(builder.toString());
    }
  }
  
  @Override
  public final void onOpened()
  {
    // Undoes the disabled touchable state that BonusDisableInputListener sets before close().
    stage.root.touchable = Touchable.enabled;
    Assets keys = GameGlobals.assetKeys;
    // The tutorial appears only when SHOWN1 is already true and SHOWN2 is still false; both
    // default to false when missing.
    if (AppContainer.instance.getPreferences().sharedPrefs.getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN1_MOON_WORD_CONNECT", false)
        && !AppContainer.instance.getPreferences().sharedPrefs.getBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2_MOON_WORD_CONNECT", false))
    {
      WordConnectScreen gameScreen;
      ScaledTutorialStep step = new ScaledTutorialStep(gameScreen = host);
      MoonWordConnectGameScreen owner = tutorialStage;
      owner.tutorial = step;
      gameScreen.stage.addActor(step);
      TutorialActor tutorial = owner.tutorial;
      tutorial.minScale = 1.05F;
      tutorial.maxScale = 1.4F;
      // A new actor is given the bar's width, height, x and y and added to content. It becomes the RECT
      // target instead of the bar itself.
      Actor highlight = new Actor();
      // The bar is also the source of the position that is converted into the tutorial's
      // coordinates below.
      Actor bar = progressBar;
      highlight.setSize(bar.width, bar.height);
      highlight.setPosition(bar.x, bar.y);
      content.addActor(highlight);
      owner.tutorial.attachTo(highlight, TutorialActor.HighlightShape.RECT);
      owner.tutorial.setText(ActionFactory.formatMessage("bonus_word_tutorial_2", 15));
      TutorialActor shown = owner.tutorial;
      Vector2 position = new Vector2();
      // The vector starts at (0, 0), the bar's own origin corner, and ends up in the tutorial
      // actor's coordinates.
      bar.localToAscendantCoordinates(shown, position);
      Actor panel = owner.tutorial.messageLabel;
      // e.g. position.y 500, panel height 120, bar height 40 gives 340.
      panel.setY(position.y - panel.height - bar.height);
      (tutorialDialog = (ScaledTutorialStep) owner.tutorial).showTutorial(ActionFactory.strings.get("got_it"));
      // No onDismiss action. The SHOWN2 flag is written by the callback and by the bubble listener.
      owner.tutorial.setOnDismiss(null);
      ScaledTutorialStep dialog = tutorialDialog;
      // The callback disables the bubble and saves SHOWN2 but does not dismiss; the bubble click
      // listener also dismisses.
      dialog.callback = new TutorialDismissListener(this);
      TutorialConfirmListener listener = new TutorialConfirmListener(this);
      dialog.bubble.addListener(listener);
    }
  }
  
  @Override
  public final void onDismissed()
  {
    super.onDismissed();
    stage.root.touchable = Touchable.enabled;
    // Detaching the screen after super.onDismissed means that a later show runs on a fresh attach.
    remove();
  }
}
