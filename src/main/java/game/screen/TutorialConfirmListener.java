/*
 * Click handler for the bonus words tutorial bubble. It marks the bubble disabled and stores and
 * flushes the SHOWN2 flag, so BonusWordsScreen.onOpened skips this tutorial afterwards. It then
 * dismisses the tutorial through the game screen, passing that screen's dismissTutorialRunnable.
 */
package game.screen;

import com.badlogic.gdx.backends.android.AndroidPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import core.AppContainer;

import app.intro.MoonWordConnectGameScreen;

import app.tutorial.TutorialActor;

import assets.Assets;

import game.data.GameGlobals;

public final class TutorialConfirmListener
    extends ClickListener
  {
    public final BonusWordsScreen screen;

    public TutorialConfirmListener(BonusWordsScreen screen) {
      this.screen = screen;
    }
    
    @Override
    public final void clicked(Actor actor)
    {
      BonusWordsScreen owner = screen;
      owner.tutorialDialog.bubble.isDisabled = true;
      
      Assets keys = GameGlobals.assetKeys;
      AndroidPreferences prefs;
      prefs = AppContainer.instance.getPreferences();
      prefs.putBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2_MOON_WORD_CONNECT", true);
      // flush persists the flag right away rather than leaving it only in memory.
      prefs.flush();
      
      MoonWordConnectGameScreen gameScreen = owner.tutorialStage;
      gameScreen.tutorial.dismiss(gameScreen.dismissTutorialRunnable, true);
    }
  }
