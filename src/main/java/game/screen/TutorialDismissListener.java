/*
 * Callback that BonusWordsScreen sets on its tutorial dialog. onComplete makes the same writes as
 * the bubble's click listener: the bubble is disabled and SHOWN2 is stored and flushed. It does
 * not dismiss the tutorial.
 */
package game.screen;

import com.badlogic.gdx.backends.android.AndroidPreferences;

import app.tutorial.TutorialActor;

import core.AppContainer;

import assets.Assets;

import game.data.GameGlobals;

public final class TutorialDismissListener
    implements TutorialActor.TutorialCallback
  {
    public final BonusWordsScreen screen;

    public TutorialDismissListener(BonusWordsScreen screen) {
      this.screen = screen;
    }
    
    @Override
    public final void onComplete()
    {
      screen.tutorialDialog.bubble.isDisabled = true;
      
      Assets keys = GameGlobals.assetKeys;
      AndroidPreferences prefs;
      prefs = AppContainer.instance.getPreferences();
      prefs.putBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2_MOON_WORD_CONNECT", true);
      prefs.flush();
    }
  }
