/*
 * Runs the play screen of a letter-dial crossword game: a dial of letter actors, an answer panel
 * above it, a crossword grid of tiles, hint buttons, a rocket, a confetti shader and a sliding top
 * bar. create builds the confetti, the screen shake and a LevelController, then asks the
 * controller to load the level. startLevel lays out the dial and grid from the level's Progress,
 * places at most one booster, builds the hint buttons on its first call and ends with
 * playEnterAnimation. useBooster spends a stored free use or coins and hands the reveal to
 * flyHintsToTiles, the finger popup or the rocket flight. Input is cut by making the stage root
 * untouchable and is restored when a reveal ends or a booster cannot run. render drives the
 * idle-hint timer and the screen shake.
 */
package app.intro;

import com.badlogic.gdx.utils.Align;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.badlogic.gdx.utils.Array;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import anim.CurveMoveAction;
import app.tile.Easings;
import answer.AnswerPanel;
import assets.Assets;
import res.Regions;
import game.moon.BoardScreen;
import game.moon.BoardTile;
import game.moon.ProgressWidget;
import game.moon.HintTileCloseListener;
import game.moon.HintTilePopup;
import game.moon.Monster;
import game.moon.UfoLevel;
import app.wheel2.BoosterType;
import config.GameConfig;
import theme.Palette;
import ads.dispatch.DispatchTask;
import ads.dispatch.LevelController;
import game.GameActivity;
import game.moonwordconnect.ConfettiActor;
import game.moonwordconnect.EmitterSettings;
import game.moonwordconnect.LetterActor;
import game.moonwordconnect.ParticleEmitter;
import particles.Particle;
import game.moonwordconnect.WordConnectBoard;
import effect.ScreenShake;
import game.screen.ConnectTransitionListener;
import game.screen.DisableInputListener;
import game.screen.WordConnectScreen;
import game.screen.BonusWordsScreen;
import game.screen.BonusDisableInputListener;
import game.ui.SparkleBackground;
import game.ui.HintButton;
import game.ui.CountdownTimer;
import game.ui.Rocket;
import word.crossword.activityMoonCrossWordConnect.AndroidLauncherMoonWordConnect;
import game.level.BoardCell;
import game.level.BoardGrid;
import game.level.Direction;
import game.data.GameGlobals;
import game.level.Progress;
import game.level.Word;
import game.pool.TilePools;
import app.search.DefinitionScene;
import app.search.DefinitionChoiceListener;
import app.search.BackClickListener;
import app.search.DictionaryPopup;
import app.search.PromptScene;
import app.search.NextPageClickListener;
import app.search.SkipClickListener;
import app.search.VideoScene;
import app.search.PreviousPageClickListener;
import app.search.VideoClickListener;
import shader.ShaderActor;
import state.AppState;
import game.bonus.BonusWordsLayer;
import game.bonus.ComboLabelGroup;
import game.bonus.GameStage;
import app.tutorial.CenteredTutorialStep;
import app.tutorial.TutorialActor;
import app.ui.ViewUtils;
import anim.tween.ActionFactory;
import anim.tween.ParcelUtils;
import app.common.DateHolidayUtils;
import app.wheel.WheelFrameTask;
import game.moon.LaunchProjectile;
import game.moon.PlayStartEffect;
import game.moon.ResetUfo;
import game.moon.ShowUfoTutorial;
import ads.dispatch.BoardRefresher;
import ads.dispatch.LevelStartAnimator;
import ads.dispatch.LevelUpdater;
import ads.dispatch.SingleWordChecker;
import app.game.ResettableSprite;
import app.game.PopupDialog;
import app.game.ResultScreen;
import app.game.UnlockRunnable;
import app.game.TargetFollower;
import app.game.PressableGroup;
import app.game.TransitionScene;
import game.screen.IntroRunnable;
import game.screen.ResetBoardRunnable;
import app.game.FlickerActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Queue;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import util.LayoutHelpers;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.game.LevelClearPopup;

/**
 * Screen actors sit in public fields. Many of them (popups, dial, board, answer panel, hint
 * buttons, rocket) start null, are built on first need and are then reused, so the null checks
 * that guard their construction decide whether that work is repeated on later levels.
 */
public final class MoonWordConnectGameScreen extends BaseGameScreen {
   /**
    * Built by startLevel on the first level and handed to the controller; later levels reuse it.
    */
   public AnswerPanel answerPanel;
   /**
    * Created in create; its progress (level number and grid) drives the layout, the booster pick
    * and the size of multi reveals here.
    */
   public LevelController controller;
   /**
    * The letter dial; built once in startLevel, which also links it to the controller as its
    * wheel.
    */
   public WordConnectBoard wordConnectBoard;
   /**
    * The crossword grid; built once in startLevel and refilled with pooled tiles for each level.
    */
   public BoardScreen boardScreen;
   /**
    * Full-screen confetti with a shader actor; its emitter and shader are set up lazily in
    * startLevel, and render feeds its u_pos uniform from the screen shake.
    */
   public ConfettiActor confetti;
   public Actor infoPanel;
   public Rocket rocket;
   /**
    * Built by showBombPanel on its first call, then shown again with a new callback each time.
    */
   public VideoScene outOfMovesPopup;
   public PromptScene messagePopup;
   /**
    * Made from the extra-words regions in startLevel and placed on the left at the multi hint
    * button's height.
    */
   public TransitionScene sideButton;
   /**
    * Made from the shuffle regions; its listener is WordBallSetupAction.
    */
   public ImageButton cornerButton;
   /**
    * Overlay for the finger booster, built on the first finger use and faded in again on later
    * uses.
    */
   public HintTilePopup hintTilePopup;
   /**
    * Replaced by a new banner on each showFeedback call.
    */
   public ResultScreen feedbackBanner;
   public DictionaryPopup dictionaryPopup;
   /**
    * The popup shown by showExtraWordsPopup(false); built once.
    */
   public BonusWordsScreen extraWordsIncompletePopup;
   /**
    * The popup shown by showExtraWordsPopup(true); built once.
    */
   public WordConnectScreen extraWordsCompletePopup;
   /**
    * Sent off screen by resetExtraWordsJar; hideHud hides it while any part of it is still on
    * screen.
    */
   public PopupDialog extraWordsJar;
   public Actor bonusLabel;
   /**
    * Created by startLevel when the UFO booster (index 0) is chosen and its consumed flag is not
    * saved.
    */
   public UfoLevel ufo;
   /**
    * Cleared at the start of each startLevel and set once an enabled booster index is found, even
    * when that booster's consumed flag means nothing is placed.
    */
   public boolean boosterApplied;
   /**
    * Index into GameConfig.boosterEnabled; startLevel loads the saved value and advances it,
    * wrapping back to 0 after the last key.
    */
   public int boosterIndex;
   public Label messageLabel;
   public Image overlayImage;
   /**
    * Made in create; render reads it without a null check, so create must run before the first
    * render.
    */
   public ScreenShake screenShake;
   /** The combo star the wheel pops over the dial (made on first use). */
   public app.game.ResettableSprite rewardSprite;
   public DelayAction delayAction;
   public SequenceAction sequenceAction;
   public RunnableAction runnableAction;
   /**
    * Reset to 0 whenever startLevel runs.
    */
   public int wordStreak;
   public LevelEventListener levelEventListener;
   public ClearBoardTask clearBoardTask;
   /**
    * Set as the bomb widget's end-of-animation task by applyBonusWords.
    */
   public BombFailedTask bombFailedTask;
   public DelayedResumeRunnable resumeRunnable;
   /**
    * Passed to the finger button's scale-in, the last one in playEnterAnimation, so it runs when
    * the intro ends.
    */
   public LevelSetupRunnable levelSetupRunnable;
   public AfterResetRunnable afterResetRunnable;
   /**
    * Run when releaseBoard dismisses a centered tutorial step.
    */
   public DismissTutorialRunnable dismissTutorialRunnable;
   public ResultCallback resultCallback;
   public ParticleEffectSetup particleEffectSetup;
   public ContinueListener continueListener;

   /**
    * Zeroes the idle clock and re-arms the one-shot idle callback that render fires after 15
    * seconds; flyHintsToTiles calls it once the last hint has landed.
    */
   public static void resetIdleTimer() {
      AppState.idleTime = 0.0F;
      AppState.idleHandled = false;
   }

   /**
    * Saves the current step number and then dismisses the tutorial, only when it is a
    * CenteredTutorialStep. Exceptions from either step are caught and dropped here, so a failure
    * does not reach the caller.
    */
   public static void releaseBoard(MoonWordConnectGameScreen screen) {
      try {
         TutorialActor tutorial = screen.tutorial;
         if(tutorial != null && tutorial instanceof CenteredTutorialStep) {
            // The step is saved before the dismiss call, so the save stands even if dismissing
            // throws.
            GameGlobals.saveTutorialStep(tutorial.stepNumber);
            ((CenteredTutorialStep)screen.tutorial).dismiss(screen.dismissTutorialRunnable, true);
         }
      } catch (Exception e) {
         // ignored
      }
   }

   /**
    * Runs a booster purchase: input is cut first, then the branch for the type checks that
    * something can be revealed, spends a stored free use or coins, and starts the reveal. Prices
    * are 100 coins for a single reveal, 300 for a multi reveal and 200 for the rocket; the finger
    * branch only tests its 200-coin price here. Paths that reveal nothing restore input, while a
    * started reveal leaves it off until its animation ends.
    */
   public static void useBooster(MoonWordConnectGameScreen screen, BoosterType type) {
      Stage stage = screen.stage;
      // An untouchable root blocks input to the whole stage; each path below that ends without a
      // reveal sets it back to enabled.
      Touchable disabled = stage.root.touchable = Touchable.disabled;
      // Clears the single-hint icon's actions and rotation and marks the idle hint handled, so the
      // idle callback cannot fire during the booster.
      screen.clearBoardState();
      int coins = ParcelUtils.getCoinCount();
      BoosterType singleRandom = BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT;
      Touchable enabled = Touchable.enabled;
      Actor root = stage.root;
      GameActivity game = screen.game;
      Word revealedWord = null;
      // Stays 1 while the booster can be paid for; a branch sets 0 when neither a free use nor
      // enough coins is available, and the block at the end then restores input.
      int affordable = 1;
      int count;
      HintButton button;
      if(type == singleRandom) {
         // No tile is left to reveal, so the method returns before anything is charged.
         if(screen.boardScreen.findNextTile(null) == null) {
            root.touchable = enabled;
            return;
         }
         count = ParcelUtils.getSingleRandomHintCount();
         // A stored count of 0 means no free single reveals, so 100 coins are taken instead: 250
         // coins become 150 and the top bar shows 150. Below 100 coins nothing is taken and
         // affordable drops to 0.
         if(count == 0) {
            if(coins >= 100) {
               int remaining = coins - 100;
               ParcelUtils.setCoinCount(remaining);
               screen.topBar.bonusWords.setScore(remaining);
            } else {
               affordable = 0;
            }
         }
         if(affordable != 0) {
            BoardScreen board = screen.boardScreen;
            HintButton hintButton = screen.singleHintButton;
            // findNextTile is asked again after paying; a null result here restores input and
            // leaves the stored count alone.
            BoardTile tile = board.findNextTile(null);
            if(tile != null) {
               // The board's selectedTiles list is reused as a one-tile list for flyHintsToTiles.
               Array<BoardTile> selected = board.selectedTiles;
               selected.clear();
               selected.add(tile);
               board.gameScreen.flyHintsToTiles(selected, hintButton);
            }
            if(tile != null) {
               // The stored count drops only when a free use paid for the hint; a coin purchase
               // leaves it at 0.
               if(count > 0) {
                  count--;
                  AndroidPreferences prefs = Gdx.app.getPreferences();
                  prefs.putInteger("KEY_SINGLE_RANDOM_HINT_COUNT_MOON_WORD_CONNECT", count);
                  prefs.flush();
               }
               button = screen.singleHintButton;
               // Refreshes the button with the count left after this use.
               button.selectHint(count);
            } else {
               root.touchable = enabled;
            }
         }
      } else if(type != BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT) {
         if(type == BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT) {
            // Only eligibility is tested: a free finger use or at least 200 coins. This branch
            // changes neither the coins nor the stored finger count.
            if(ParcelUtils.getFingerRevealCount() == 0 && coins < 200) {
               affordable = 0;
            } else {
               affordable = 1;
            }
            if(affordable != 0) {
               screen.boardScreen.revealing = true;
               // Built once; the fade actions are kept on the popup so later showings reset and
               // reuse them.
               if(screen.hintTilePopup == null) {
                  TextureAtlas atlas = game.assets.get(TextureAtlas.class, Assets.uiAtlas);
                  ScreenViewport viewport = stage.viewport;
                  float width = viewport.worldWidth;
                  float height = viewport.worldHeight;
                  TextureAtlas.AtlasRegion closeRegion = atlas.findRegion("close");
                  Actor fingerButton = screen.fingerHintButton;
                  BoardScreen board = screen.boardScreen;
                  HintTilePopup popup = new HintTilePopup(width, height);
                  popup.fadeIn = ActionFactory.newAlphaAction(1.0F, 0.3F);
                  popup.fadeInRunnable = new RunnableAction();
                  popup.fadeInSequence = new SequenceAction();
                  popup.afterFadeIn = new HintTilePopup.Closer(popup);
                  popup.fadeOut = ActionFactory.newAlphaAction(0.0F, 0.3F);
                  popup.fadeOutRunnable = new RunnableAction();
                  popup.fadeOutSequence = new SequenceAction();
                  popup.afterFadeOut = new HintTilePopup.Opener(popup);
                  popup.board = board;
                  popup.screen = screen;
                  Button.ButtonStyle closeStyle = new ImageButton.ImageButtonStyle();
                  closeStyle.up = new TextureRegionDrawable(closeRegion);
                  Actor closeButton = new Button(closeStyle);
                  // The close button is placed at the finger hint button's position, so it sits
                  // where that button is.
                  closeButton.setPosition(fingerButton.x, fingerButton.y);
                  popup.addActor(closeButton);
                  Color popupColor = popup.color;
                  // The popup starts fully transparent; fadeIn later takes its alpha to 1 over 0.3
                  // seconds.
                  popupColor.a = 0.0F;
                  popupColor.set(popupColor);
                  closeButton.addListener(new HintTileCloseListener(popup));
                  screen.hintTilePopup = popup;
               }
               Actor popupActor = screen.hintTilePopup;
               // Made visible and added to the stage again on each use.
               popupActor.visible = true;
               stage.addActor(popupActor);
               // Puts the board one z-index above the overlay so the grid is drawn over it.
               screen.boardScreen.setZIndex(screen.hintTilePopup.getZIndex() + 1);
               HintTilePopup popup = screen.hintTilePopup;
               popup.screen.sceneStack.push(popup);
               AlphaAction fadeIn = popup.fadeIn;
               // The stored actions finished on the last showing, so they are reset before reuse.
               // Resetting the sequence (a ParallelAction subclass in libGDX) also empties its
               // child list, which is why both children are added again below without piling up.
               fadeIn.reset();
               RunnableAction fadeInRunnable = popup.fadeInRunnable;
               fadeInRunnable.reset();
               ParallelAction fadeInSequence = popup.fadeInSequence;
               fadeInSequence.reset();
               fadeInRunnable.runnable = popup.afterFadeIn;
               fadeInSequence.addAction(fadeIn);
               fadeInSequence.addAction(fadeInRunnable);
               popup.addAction(fadeInSequence);
            }
         } else if(type == BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT) {
            // Without a word the rocket can take, a message is shown and the method returns before
            // any charge.
            if(screen.controller.progress.grid.findRocketWord(screen.boardScreen) == null) {
               root.touchable = enabled;
               screen.showMessage(ActionFactory.strings.get("not_available_for_rocket"));
               return;
            }
            int rockets = ParcelUtils.getRocketRevealCount();
            // No stored rocket uses: 200 coins are taken if available, so 500 coins become 300.
            if(rockets == 0) {
               if(coins < 200) {
                  affordable = 0;
               } else {
                  int remaining = coins - 200;
                  ParcelUtils.setCoinCount(remaining);
                  screen.topBar.bonusWords.setScore(remaining);
                  affordable = 1;
               }
            } else {
               affordable = 1;
            }
            if(affordable != 0) {
               // Asked again after paying; the result decides whether the flight starts or the
               // message is shown.
               Word word = screen.controller.progress.grid.findRocketWord(screen.boardScreen);
               if(word != null) {
                  root.touchable = disabled;
                  // Flags the word and appends its id to the JSON list saved under the
                  // rocket-words key.
                  word.rocket = true;
                  int wordIndex = word.id;
                  String key = GameGlobals.key("KEY_ROCKET_WORDS_MOON_WORD_CONNECT");
                  JsonValue rocketWords = GameGlobals.load(key);
                  rocketWords.addChild(new JsonValue(wordIndex));
                  GameGlobals.save(rocketWords, key);
                  // Keeps the rocket drawn above the dial.
                  if(screen.rocket.getZIndex() <= screen.wordConnectBoard.getZIndex()) {
                     screen.rocket.setZIndex(screen.wordConnectBoard.getZIndex() + 1);
                  }
                  Array<BoardTile> tiles = screen.boardScreen.collectWordTiles(word);
                  Rocket rocket = screen.rocket;
                  Direction direction = word.direction;
                  rocket.tiles = tiles;
                  rocket.direction = direction;
                  BoardTile first = tiles.get(0);
                  Vector2 position = first.getStagePosition();
                  // The rocket flies a two-second curve with smooth easing from where it stands.
                  // For an across word both control points sit at x = minus one tile width on a
                  // line through the first tile's row and the flight ends past the right edge; for
                  // a down word the path runs through the first tile's column and ends above the
                  // top. With a world width of 540 and a 60-wide rocket, an across flight ends at
                  // x 600.
                  CurveMoveAction move = new CurveMoveAction();
                  move.duration = 2.0F;
                  move.interpolation = Interpolation.smooth;
                  float rocketX = rocket.x;
                  float rocketY = rocket.y;
                  move.startX = rocketX;
                  move.startY = rocketY;
                  if(direction == Direction.ACROSS_MOON_WORD_CONNECT) {
                     float startX = -first.width;
                     float tileY = position.y;
                     float lineY = LayoutHelpers.addScaledDifference(first.height, rocket.height, 0.5F, tileY);
                     move.control1X = startX;
                     move.control1Y = lineY;
                     move.control2X = startX;
                     move.control2Y = lineY;
                     move.endX = rocket.stage.viewport.worldWidth + rocket.width;
                     move.endY = lineY;
                  } else {
                     float tileX = position.x;
                     float lineX = LayoutHelpers.addScaledDifference(first.width, rocket.width, 0.5F, tileX);
                     move.control1X = lineX;
                     move.control1Y = rocketY;
                     move.control2X = lineX;
                     move.control2Y = rocketY;
                     float endY = rocket.stage.viewport.worldHeight + rocket.height;
                     move.endX = lineX;
                     move.endY = endY;
                  }
                  RunnableAction arrived = new RunnableAction();
                  // The arrival task is the Rocket.RearrangeAction set up when startLevel built
                  // the rocket.
                  arrived.runnable = rocket.arrivalTask;
                  rocket.addAction(new SequenceAction(move, arrived));
                  if(!DateHolidayUtils.muted) {
                     game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_rocket.mp3")
                           .play(1.0F);
                  }
                  revealedWord = word;
               }
               if(revealedWord != null) {
                  // Lowers the stored count only when a free rocket was used, then refreshes the
                  // button either way.
                  if(rockets > 0) {
                     rockets--;
                     AndroidPreferences prefs = Gdx.app.getPreferences();
                     prefs.putInteger("KEY_ROCKET_REVEAL_COUNT_MOON_WORD_CONNECT", rockets);
                     prefs.flush();
                  }
                  screen.rocketHintButton.selectHint(rockets);
               } else {
                  screen.showMessage(ActionFactory.strings.get("not_available_for_rocket"));
                  root.touchable = enabled;
               }
            }
         }
      } else {
         // The multi reveal's tile count grows with the level index: 3 below 100, 4 below 500, 5
         // below 3000, otherwise 6. Level 250 asks for 4 tiles.
         BoardScreen board = screen.boardScreen;
         int levelIndex = screen.controller.progress.level;
         float uiScale = GameConfig.uiScale;
         // This first pickTiles call only tests that some tile is available; nothing is charged
         // when it returns none.
         if(board.pickTiles(levelIndex < 100 ? 3 : levelIndex < 500 ? 4 : levelIndex < 3000 ? 5 : 6).size == 0) {
            root.touchable = enabled;
            return;
         }
         count = ParcelUtils.getMultiRandomRevealCount();
         // No stored multi uses: 300 coins are taken if available, so 900 coins become 600.
         if(count == 0) {
            if(coins >= 300) {
               int remaining = coins - 300;
               ParcelUtils.setCoinCount(remaining);
               screen.topBar.bonusWords.setScore(remaining);
            } else {
               affordable = 0;
            }
         }
         if(affordable != 0) {
            BoardScreen revealBoard = screen.boardScreen;
            HintButton hintButton = screen.multiHintButton;
            int revealLevel = screen.controller.progress.level;
            // Picked again after paying; the result lands in the board's selectedTiles, which is
            // read next.
            revealBoard.pickTiles(revealLevel < 100 ? 3 : revealLevel < 500 ? 4 : revealLevel < 3000 ? 5 : 6);
            Array selected = revealBoard.selectedTiles;
            if(selected.size > 0) {
               revealBoard.gameScreen.flyHintsToTiles(selected, hintButton);
            }
            if(selected.size > 0) {
               // Same rule as the single reveal: the stored count drops only when a free use was
               // spent.
               if(count > 0) {
                  count--;
                  AndroidPreferences prefs = Gdx.app.getPreferences();
                  prefs.putInteger("KEY_MULTI_RANDOM_REVEAL_COUNT_MOON_WORD_CONNECT", count);
                  prefs.flush();
               }
               button = screen.multiHintButton;
               button.selectHint(count);
            } else {
               root.touchable = enabled;
            }
         }
      }
      // An unaffordable booster offers free hints only when ads are enabled.
      // Input comes back either way (the free-hints offer enables it too).
      if(affordable == 0) {
         root.touchable = enabled;
         AndroidLauncherMoonWordConnect launcher = game.launcher;
         if(launcher != null && launcher.rewardEnabled) {
            screen.showFreeHints(false);
         }
      }
   }

   /**
    * Adds the coins to the saved total at once, then turns the tile's centre into the coin
    * counter's coordinates and spawns 15 flying items from there; an 80 by 80 tile starts them
    * from its local point (40, 40).
    */
   public final void addCoinsForTile(BoardTile tile, int coinsToAdd) {
      ParcelUtils.setCoinCount(ParcelUtils.getCoinCount() + coinsToAdd);
      BonusWordsLayer coinCounter = this.topBar.bonusWords;
      Vector2 offset = new Vector2(tile.width * 0.5F, tile.height * 0.5F);
      tile.localToAscendantCoordinates(coinCounter, offset);
      this.topBar.bonusWords.spawnWords(15, offset.x, offset.y, null);
   }

   /**
    * Stops the bomb widget's actions and sets its state to 0, then shows the out-of-moves popup,
    * building it on the first call. The popup holds a message formatted from "out_of_moves" with
    * 5, a title and a watch-video button; its content height is four green-button heights plus the
    * message height, so a 50-high button and a 60-high message give 260.
    */
   public final void showBombPanel() {
      this.boardScreen.progressWidget.clearActions();
      this.boardScreen.progressWidget.setState(0);
      // A new callback is made on each call and set on the popup before it is shown.
      VideoScene.VideoCallback callback = new VideoCallbackImpl() {};
      Actor existing = this.outOfMovesPopup;
      Stage stage = this.stage;
      if(existing == null) {
         ScreenViewport viewport = stage.viewport;
         float width = viewport.worldWidth;
         float height = viewport.worldHeight;
         VideoScene popup = new VideoScene(width, height, this);
         Group content = popup.content;
         content.setWidth(width * 0.8F);
         String fontName = Assets.font2;
         GameActivity game = this.game;
         BitmapFont font = game.assets.get(BitmapFont.class, fontName);
         Color titleColor = Palette.titleTextColor;
         Label.LabelStyle messageStyle = new Label.LabelStyle(font, titleColor);
         Label message = new Label(ActionFactory.formatMessage("out_of_moves", 5), messageStyle);
         message.setAlignment(Align.center, Align.center);
         message.pack();
         message.setWidth(content.width * 0.8F);
         float messageHeight = message.height;
         content.setHeight(ViewUtils.greenButtonUp.getTotalHeight() * 4.0F + messageHeight);
         popup.addPanel();
         popup.setTitle(ActionFactory.strings.get("bomb_exploding"));
         popup.addButtons();
         popup.closeButton.addListener(new SkipClickListener(popup));
         message.setX((content.width - message.width) * 0.5F);
         message.setY(content.height * 0.5F);
         content.addActor(message);
         TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
         String buttonFont = Assets.font1;
         buttonStyle.font = game.assets.get(BitmapFont.class, buttonFont);
         NinePatch buttonUp = ViewUtils.greenButtonUp;
         buttonStyle.up = new NinePatchDrawable(buttonUp);
         NinePatch buttonDown = ViewUtils.greenButtonDown;
         buttonStyle.down = new NinePatchDrawable(buttonDown);
         TextButton watchButton = new TextButton(ActionFactory.strings.get("watch_video"), buttonStyle);
         watchButton.label.setFontScale(1.0F);
         // The watch button is 77% of the content width (0.7 × 1.1), centred, with its bottom at
         // 5% of the content height.
         watchButton.setWidth(content.width * 0.7F * 1.1F);
         watchButton.setX((content.width - watchButton.width) * 0.5F);
         watchButton.setY(content.height * 0.05F);
         content.addActor(watchButton);
         watchButton.addListener(new VideoClickListener(popup));
         this.outOfMovesPopup = popup;
      } else {
         existing.visible = true;
      }
      VideoScene shown = this.outOfMovesPopup;
      shown.videoCallback = callback;
      // addActorAfter puts the popup right above hudLayer in the root's draw order.
      stage.root.addActorAfter(this.hudLayer, shown);
      this.outOfMovesPopup.show();
   }

   /**
    * Opens the dictionary popup only when Android's ConnectivityManager reports a connected active
    * network; otherwise the "no_connection" message is shown. A null word array keeps the words
    * already set on DictionaryPopup.
    */
   public final void showDictionary(String[] words) {
      NetworkInfo activeNetworkInfo = ((ConnectivityManager)((Context)this.game.context).getSystemService("connectivity"))
            .getActiveNetworkInfo();
      if(activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
         if(words != null) {
            DictionaryPopup.words = words;
         }
         Actor existing = this.dictionaryPopup;
         Stage stage = this.stage;
         if(existing == null) {
            ScreenViewport viewport;
            float width;
            float height;
            // The first use builds the popup at the world size, with content 80% of it in each
            // direction.
            DictionaryPopup popup = new DictionaryPopup(width = (viewport = stage.viewport).worldWidth, height = viewport.worldHeight, this);
            popup.wordList = new Group();
            popup.pageIndex = 0;
            popup.scrollStyle = new ScrollPane.ScrollPaneStyle();
            Rectangle bounds = new Rectangle(0);
            popup.pageBounds = bounds;
            popup.content.setSize(width * 0.8F, height * 0.8F);
            popup.addPanel();
            String wordFont = Assets.font2;
            GameActivity game;
            popup.wordStyle = new Label.LabelStyle((game = this.game).assets.get(BitmapFont.class, wordFont), Palette.dictionaryWordColor);
            String definitionFont = Assets.font2;
            popup.definitionStyle = new Label.LabelStyle(game.assets.get(BitmapFont.class, definitionFont), Palette.dictionaryDefinitionColor);
            popup.setTitle(ActionFactory.strings.get("dictionary"));
            popup.addButtons();
            popup.closeButton.addListener(new BackClickListener(popup));
            // The previous arrow sits 2% in from the left edge, vertically centred; the next arrow
            // mirrors it 2% in from the right at the same height.
            ImageButton previousButton = DictionaryPopup.createIconButton(true);
            popup.previousButton = previousButton;
            previousButton.addListener(new PreviousPageClickListener(popup));
            previousButton.setOrigin(Align.center);
            previousButton.setX(popup.content.width * 0.02F);
            previousButton.setY((popup.content.height - previousButton.height) * 0.5F);
            popup.content.addActor(previousButton);
            ImageButton nextButton = DictionaryPopup.createIconButton(false);
            popup.nextButton = nextButton;
            nextButton.addListener(new NextPageClickListener(popup));
            nextButton.setX(popup.content.width * 0.98F - nextButton.width);
            nextButton.setY(previousButton.y);
            popup.content.addActor(nextButton);
            // The pager takes 80% of the distance between the arrows' left edges and is centred in
            // the content.
            float pagerWidth = (nextButton.x - previousButton.x) * 0.8F;
            DictionaryPopup.Pager pager = popup.new Pager();
            popup.pager = pager;
            Actor title = popup.titleGroup;
            pager.setSize(pagerWidth, title.y - title.height);
            pager.setX((popup.content.width - pager.width) * 0.5F);
            pager.setY(popup.titleGroup.height * 0.5F);
            // The pager background is added before the pager, so it is drawn beneath it.
            if(popup.pagerBackground == null) {
               Image pagerBackground = new Image(ViewUtils.rect);
               popup.pagerBackground = pagerBackground;
               pagerBackground.setSize(pager.width, pager.height);
               pagerBackground.setColor(Palette.dictionaryColor);
               pagerBackground.setPosition(pager.x, pager.y);
               popup.content.addActor(pagerBackground);
            }
            popup.content.addActor(pager);
            // The arrows go above the pager in z-order, so they are drawn over it.
            previousButton.setZIndex(pager.getZIndex() + 1);
            nextButton.setZIndex(pager.getZIndex() + 2);
            // pageBounds copies the pager's rectangle only after the pager has been sized and
            // placed.
            bounds.x = pager.x;
            bounds.y = pager.y;
            bounds.width = pager.width;
            bounds.height = pager.height;
            this.dictionaryPopup = popup;
         } else {
            existing.visible = true;
         }
         stage.addActor(this.dictionaryPopup);
         this.dictionaryPopup.show();
         return;
      }
      showMessage(ActionFactory.strings.get("no_connection"));
   }

   /**
    * Slides the top bar down into view and pops the HUD pieces in with staggered delays. Without
    * the rewarded-ad button the delays run 0.2, 0.3, 0.4 and 0.5 seconds; with it they run 0.3,
    * 0.4, 0.5 and 0.6.
    */
   public final void playEnterAnimation() {
      GameStage topBar = this.topBar;
      Actor coinCounter = topBar.bonusWords;
      // The coin counter is made opaque and visible before the intro starts.
      coinCounter.color.a = 1.0F;
      coinCounter.visible = true;
      if(coinCounter.parent != topBar) {
         // The coin counter must be a direct child of the top bar; otherwise a RuntimeException
         // stops the intro here.
         throw new RuntimeException("a");
      }
      float startY = -topBar.height;
      Interpolation easing = Easings.slideIn;
      float delay = 0.2F;
      // create and startLevel park the top bar at y = world height, so moving it by minus its
      // height over 0.2 seconds brings it flush with the top edge.
      topBar.addAction(ActionFactory.moveBy(0.0F, startY, 0.2F, easing));
      ViewUtils.scaleIn(this.boardScreen, 0.2F, null);
      CountdownTimer adButton = this.rewardedAdButton;
      if(adButton != null) {
         delay = 0.3F;
         ViewUtils.scaleIn(adButton, 0.3F, null);
      }
      float secondDelay = delay + 0.1F;
      ViewUtils.scaleIn(this.rocketHintButton, secondDelay, null);
      ViewUtils.scaleIn(this.rocket, secondDelay, null);
      ViewUtils.scaleIn(this.singleHintButton, secondDelay, null);
      ViewUtils.scaleIn(this.wordConnectBoard, secondDelay, null);
      float thirdDelay = secondDelay + 0.1F;
      ViewUtils.scaleIn(this.sideButton, thirdDelay, null);
      ViewUtils.scaleIn(this.multiHintButton, thirdDelay, null);
      float lastDelay = thirdDelay + 0.1F;
      ViewUtils.scaleIn(this.cornerButton, lastDelay, null);
      // The finger button slides last, so levelSetupRunnable runs after the whole intro.
      ViewUtils.scaleIn(this.fingerHintButton, lastDelay, this.levelSetupRunnable);
   }

   /**
    * Clears the single-hint icon's actions and rotation, and marks the idle hint handled so render
    * will not fire it until resetIdleTimer re-arms it.
    */
   public final void clearBoardState() {
      HintButton singleHint = this.singleHintButton;
      if(singleHint != null) {
         singleHint.icon.actions.clear();
         singleHint.icon.setRotation(0.0F);
      }
      AppState.idleHandled = true;
   }

   @Override
   public final void render(float delta) {
      super.render(delta);
      // The idle hint fires once after 15 seconds without input
      if(!AppState.idleHandled && (AppState.idleTime += delta) >= 15.0F) {
         AppState.idleCallback.run();
         AppState.idleHandled = true;
      }
      ScreenShake shake = this.screenShake;
      // While active, the offset is the point at the current angle and intensity, and the
      // intensity is multiplied by 0.9 each frame. A start of 10 gives 10, 9, 8.1 and so on; the
      // 17th frame, at about 1.85, is below 2 and ends the shake.
      if(shake.active) {
         shake.offsetX = MathUtils.cos(shake.angle) * shake.intensity;
         float sine = MathUtils.sin(shake.angle);
         float intensity = shake.intensity;
         float offsetX = shake.offsetX + 0.0F;
         Vector2 offset = shake.offset;
         offset.x = offsetX;
         offset.y = sine * intensity + 0.0F;
         // On the ending frame the intensity goes back to its start value for the next shake, a
         // new angle is drawn and the offset is zeroed before it is applied, so the root returns
         // to (0, 0).
         if(intensity < 2.0) {
            shake.intensity = shake.startIntensity;
            shake.active = false;
            shake.angle = MathUtils.random.nextFloat() * 6.283185F;
            Vector2 reset = shake.offset;
            reset.x = 0.0F;
            reset.y = 0.0F;
         } else {
            shake.active = true;
            shake.intensity = intensity * 0.9F;
            shake.angle = MathUtils.random(1, 360);
         }
         // The stage root gets the offset in world units first. The same vector is then scaled in
         // place by the pixels per world unit for the shader uniform, so this order must stay.
         this.stage.root.setPosition(offset.x, offset.y);
         float shiftX = offset.x;
         // With Assets.scale at 0.5, density is 2 and an offset of (3, -4) becomes (6, -8) for the
         // shader.
         float density = 1.0F / Assets.scale;
         offset.x = shiftX * density;
         offset.y *= density;
         ConfettiActor confetti = this.confetti;
         // The confetti uniform changes only while a shake runs; the ending frame sends (0, 0).
         if(confetti != null) {
            confetti.shaderActor.setUniform("u_pos", offset);
         }
      }
   }

   @Override
   public final void resize(int width, int height) {
      ScreenViewport viewport = this.viewport;
      viewport.screenX = 0;
      viewport.screenY = 0;
      viewport.screenWidth = width;
      viewport.screenHeight = height;
      float unitsPerPixel = viewport.unitsPerPixel;
      viewport.worldWidth = width * unitsPerPixel;
      viewport.worldHeight = height * unitsPerPixel;
      viewport.apply(false);
      this.renderer.requestRendering();
   }

   @Override
   public final void create() {
      buildGameScreen();
      Actor topBar = this.topBar;
      Stage stage = this.stage;
      topBar.setY(stage.viewport.worldHeight);
      this.topBar.comboLabel.screen = this;
      GameActivity game = this.game;
      Assets assets = game.assets;
      ConfettiActor confetti = new ConfettiActor();
      EmitterSettings settings = new EmitterSettings();
      // Confetti speeds stay at 0 until startLevel fills them from the world width.
      settings.minSpeed = 0.0F;
      settings.maxSpeed = 0.0F;
      settings.drag = 0.0F;
      confetti.settings = settings;
      confetti.assets = assets;
      // The confetti starts invisible and fully transparent.
      confetti.color.a = 0.0F;
      this.confetti = confetti;
      confetti.visible = false;
      stage.addActor(confetti);
      ScreenShake shake = new ScreenShake();
      shake.active = false;
      shake.offset = new Vector2();
      this.screenShake = shake;
      LevelController levelController = new LevelController();
      levelController.pendingWords = new Queue<>();
      levelController.solvedWords = new HashSet<>();
      levelController.updateTask = new LevelUpdater(levelController);
      levelController.checkTask = new SingleWordChecker(levelController);
      levelController.refreshTask = new BoardRefresher(levelController);
      levelController.startTask = new LevelStartAnimator(levelController);
      this.controller = levelController;
      // The controller gets this screen before loadLevel runs, so loading can reach it.
      levelController.screen = this;
      levelController.loadLevel();
   }

   @Override
   public final void dispose() {
      clearBoardState();
      WordConnectBoard board = this.wordConnectBoard;
      if(board != null) {
         board.dispose();
      }
      ConfettiActor confetti = this.confetti;
      if(confetti != null) {
         confetti.dispose();
      }
      // The five static pools are emptied, so a later screen starts from empty pools.
      TilePools.tiles.clear();
      TilePools.cells.clear();
      TilePools.letters.clear();
      TilePools.sparkPool.clear();
      TilePools.letterTiles.clear();
      super.dispose();
   }

   @Override
   public final boolean onBackPressed() {
      if(!super.onBackPressed()) {
         Stage stage = this.stage;
         ScreenViewport viewport = stage.viewport;
         float width = viewport.worldWidth;
         float height = viewport.worldHeight;
         String title = ActionFactory.strings.get("confirm");
         String message = ActionFactory.strings.get("home_return");
         String yesLabel = ActionFactory.strings.get("yes");
         String noLabel = ActionFactory.strings.get("no");
         DefinitionScene popup = new DefinitionScene(width, height, this);
         TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
         popup.buttonStyle = buttonStyle;
         DefinitionChoiceListener choiceListener = new DefinitionChoiceListener(popup);
         // The content is 70% of the world width and 60% of its height; its height is then reset
         // to 3.5 button heights plus the message height.
         popup.content.setSize(width * 0.7F, height * 0.6F);
         String fontName = Assets.font2;
         GameActivity game = this.game;
         BitmapFont font = game.assets.get(BitmapFont.class, fontName);
         Color titleColor = Palette.titleTextColor;
         Label.LabelStyle messageStyle = new Label.LabelStyle(font, titleColor);
         Label messageLabel = new Label(message, messageStyle);
         messageLabel.setFontScale(0.8F);
         messageLabel.pack();
         messageLabel.setWidth(popup.content.width * 0.8F);
         messageLabel.setAlignment(Align.center, Align.center);
         Actor content = popup.content;
         float messageHeight = messageLabel.height;
         content.setHeight(ViewUtils.buttonUp.getTotalHeight() * 3.5F + messageHeight);
         popup.addPanel();
         popup.setTitle(title);
         messageLabel.setX((popup.content.width - messageLabel.width) * 0.5F);
         messageLabel.setY(popup.content.height * 0.5F);
         String buttonFont = Assets.font1;
         buttonStyle.font = game.assets.get(BitmapFont.class, buttonFont);
         NinePatch buttonUp = ViewUtils.buttonUp;
         buttonStyle.up = new NinePatchDrawable(buttonUp);
         NinePatch buttonDown = ViewUtils.buttonDown;
         buttonStyle.down = new NinePatchDrawable(buttonDown);
         popup.content.addActor(messageLabel);
         float contentWidth = popup.content.width;
         // Each button is 40% of the content width, drawn at 0.85 scale and centred in its half.
         // With content 400 wide the width is 160, the drawn width 136 and the half 200, so yes
         // sits at x 32 and no at 232.
         float buttonWidth = 0.4F * contentWidth;
         float halfWidth = contentWidth * 0.5F;
         TextButton yesButton = new TextButton(yesLabel, popup.buttonStyle);
         yesButton.transform = true;
         yesButton.scaleX = 0.85F;
         yesButton.scaleY = 0.85F;
         yesButton.label.setFontScale(1.0F);
         yesButton.setWidth(buttonWidth);
         yesButton.setX((halfWidth - yesButton.scaleX * buttonWidth) * 0.5F);
         yesButton.setY(popup.height * 0.03F);
         popup.content.addActor(yesButton);
         TextButton noButton = new TextButton(noLabel, popup.buttonStyle);
         noButton.transform = true;
         noButton.scaleX = 0.85F;
         noButton.scaleY = 0.85F;
         noButton.label.setFontScale(1.0F);
         noButton.setWidth(buttonWidth);
         noButton.setX((halfWidth - buttonWidth * noButton.scaleX) * 0.5F + halfWidth);
         noButton.setY(yesButton.y);
         popup.content.addActor(noButton);
         yesButton.addListener(choiceListener);
         noButton.addListener(choiceListener);
         popup.cancelLabel = noLabel;
         popup.registerId(5);
         stage.addActor(popup);
         popup.show();
         // The callback is attached after show; each popup gets a fresh anonymous subclass.
         popup.definitionCallback = new DefinitionCallbackImpl() {};
         return true;
      }
      // The open popup used the key up, so it is reported used too (else the activity would close).
      return true;
   }

   /**
    * Flies one sparkle from the source actor to each tile, setting each tile's cell to state 2 and
    * saving that state before the flights start. A sparkle travels 0.7 seconds on a curve whose
    * second control point is mid-screen at the source's height, fades over 0.05 seconds, then
    * reveals its tile. Only the last tile's callback resets the idle timer, tells the controller
    * which tiles were revealed and gives input back.
    */
   public final void flyHintsToTiles(Array<BoardTile> tiles, Actor source) {
      if(!DateHolidayUtils.muted) {
         this.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_hint.mp3").play(0.5F);
      }
      // When the source is a tile, the flights start from the finger button instead, and the first
      // tile's front image is tinted towards a pooled copy of its tint colour over 1.2 seconds.
      if(source instanceof BoardTile) {
         source = this.fingerHintButton;
         BoardTile firstTile = tiles.get(0);
         if(firstTile.frontImage != null) {
            Color flashColor = firstTile.shadowColor = Pools.obtain(Color.class);
            Color revealColor = firstTile.tintColor;
            flashColor.set(revealColor.r, revealColor.g, revealColor.b, revealColor.a);
            firstTile.frontImage.addAction(ActionFactory.newColorAction(firstTile.shadowColor, 1.2F));
         }
      }
      for(int i = 0; i < tiles.size; i++) {
         BoardTile tile = tiles.get(i);
         BoardCell cell = tile.cellData;
         cell.state = 2;
         GameGlobals.setCellState(cell.column, cell.row, 2);
         SparkleBackground hint = new SparkleBackground();
         tile.flyingHint = hint;
         float sourceX = source.x;
         float sourceCenterX = source.width * 0.5F + sourceX;
         float halfHint = hint.width * 0.5F;
         float startX = sourceCenterX - halfHint;
         float sourceY = source.y;
         float startY = source.height * 0.5F + sourceY - halfHint;
         hint.setPosition(startX, startY);
         Vector2 target = tile.getStagePosition();
         // Half the size difference between sparkle and tile, so the sparkle's centre lands on the
         // tile's centre: a 100-wide sparkle over an 80-wide tile is placed 10 units left of and
         // below the tile's corner.
         float inset = (hint.width - tile.width) * 0.5F;
         Stage stage = this.stage;
         stage.addActor(hint);
         int hintZIndex = this.singleHintButton.getZIndex();
         boolean last = true;
         // Each sparkle is drawn just under the single hint button.
         hint.setZIndex(hintZIndex - 1);
         CurveMoveAction move = new CurveMoveAction();
         move.duration = 0.7F;
         move.startX = startX;
         move.startY = startY;
         move.control1X = startX;
         move.control1Y = startY;
         float middleX = stage.viewport.worldWidth * 0.5F;
         float controlY = source.y;
         move.control2X = middleX;
         move.control2Y = controlY;
         float endX = target.x - inset;
         float endY = target.y - inset;
         move.endX = endX;
         move.endY = endY;
         move.interpolation = Interpolation.smooth;
         if(i != tiles.size - 1) {
            last = false;
         }
         RunnableAction arrived = new RunnableAction();
         // An effectively final copy, captured by the callback below.
         boolean isLast = last;
         arrived.runnable = new Runnable() {
            @Override
            public final void run() {
               BoardTile revealed = tile;
               revealed.spawnSparks();
               revealed.applyState();
               revealed.playPulse(null);
               SparkleBackground flyingHint = revealed.flyingHint;
               if(flyingHint != null) {
                  // The sparkle's particles are emptied and the actor removed, so the tile does
                  // not keep a finished sparkle.
                  Array<Particle> particles = flyingHint.particles;
                  Array.ArrayIterator<Particle> iterator = particles.iterator();
                  while(iterator.hasNext()) {
                     Particle particle = iterator.next();
                  }
                  particles.clear();
                  revealed.flyingHint.remove();
                  revealed.flyingHint = null;
               }
               if(isLast) {
                  MoonWordConnectGameScreen screen = MoonWordConnectGameScreen.this;
                  MoonWordConnectGameScreen.resetIdleTimer();
                  screen.controller.onHintsRevealed(tiles);
                  screen.stage.root.touchable = Touchable.enabled;
               }
            }
         };
         hint.addAction(new SequenceAction(move, ActionFactory.newAlphaAction(0.0F, 0.05F), arrived));
      }
   }

   /**
    * Builds a new, hidden feedback banner and stores it in feedbackBanner: a ribbon background, a
    * label showing one phrase, and a 1.5 scale about its centre. The phrases come from the
    * comma-separated "feedback" string, shuffled and trimmed, so "Great, Nice" may show "Nice".
    */
   public final void showFeedback() {
      ResultScreen banner = new ResultScreen();
      banner.hideTask = new UnlockRunnable(banner);
      banner.visible = false;
      NinePatch backgroundPatch = ViewUtils.ribbon;
      Image background = new Image(backgroundPatch);
      banner.background = background;
      background.setHeight(banner.height * 2.5F);
      banner.addActor(background);
      banner.setSize(background.width, background.height * 2.5F);
      banner.setOrigin(Align.center);
      banner.scaleX = 1.5F;
      banner.scaleY = 1.5F;
      // Arrays.asList gives a fixed-size list backed by the array, which shuffle can reorder in
      // place; the banner holds the same list object, so it sees the shuffled order.
      List messages = Arrays.asList(ActionFactory.strings.get("feedback").split(","));
      banner.messages = messages;
      Collections.shuffle(messages);
      String fontName = Assets.font2;
      Label.LabelStyle labelStyle = banner.labelStyle = new Label.LabelStyle(this.game.assets.get(BitmapFont.class, fontName), Palette.feedbackTextColor);
      Label label = new Label(((String)messages.get(0)).trim(), labelStyle);
      banner.label = label;
      label.setFontScale(1.1F);
      label.setY(banner.height * 2.0F);
      banner.addActor(label);
      banner.touchable = Touchable.disabled;
      this.feedbackBanner = banner;
      banner.setX((this.stage.viewport.worldWidth - banner.width) * 0.5F);
      // One z-index above whichever of the dial and the board is higher.
      this.feedbackBanner.setZIndex(Math.max(this.wordConnectBoard.getZIndex(), this.boardScreen.getZIndex()) + 1);
   }

   /**
    * Lays out a level from its Progress: letters on the dial, the answer panel, the crossword grid
    * and its tiles, the confetti shader, the level title and at most one booster, then the hint
    * buttons on the first call. It ends with the enter animation. Buttons are disabled at the
    * start, while on the first level some of them do not exist yet.
    */
   public final void startLevel(Progress level) {
      Stage stage = this.stage;
      setButtonsDisabled(true);
      char[] letters = level.letters;
      Label.LabelStyle onStyle = LetterActor.onStyle;
      int levelIndex = this.controller.progress.level;
      Color letterColor = Palette.letterColor;
      // Both letter styles get white text.
      Color white = onStyle.fontColor = Color.WHITE;
      LetterActor.offStyle.fontColor = white;
      if(this.wordConnectBoard == null) {
         WordConnectBoard newBoard = new WordConnectBoard();
         this.wordConnectBoard = newBoard;
         newBoard.screen = this;
         newBoard.setOrigin(Align.center);
         Actor boardActor = this.wordConnectBoard;
         boardActor.setX((stage.viewport.worldWidth - boardActor.width) * 0.5F);
         Actor positioned;
         float boardY;
         // On narrow screens the dial sits 5% of its height above the bottom, otherwise 35%.
         if(ViewUtils.isNarrowScreen()) {
            positioned = this.wordConnectBoard;
            boardY = positioned.height * 0.05F;
         } else {
            positioned = this.wordConnectBoard;
            boardY = positioned.height * 0.35F;
         }
         positioned.setY(boardY);
         WordConnectBoard added = this.wordConnectBoard;
         (added.controller = this.controller).wheel = added;
         stage.addActor(added);
      }
      WordConnectBoard tinted = this.wordConnectBoard;
      int levelNumber = this.controller.progress.level;
      Color tint = new Color(1.0F, 1.0F, 1.0F, 1.0F);
      tinted.background.color.set(tint);
      WordConnectBoard dial = this.wordConnectBoard;
      // The first letter's angle in degrees depends on the letter count; four letters start at 90,
      // straight up. Counts not listed keep whatever angle the dial already has.
      switch(letters.length) {
      case 3:
      case 6:
         dial.angle = -30.0F;
         break;
      case 4:
         dial.angle = 90.0F;
         break;
      case 5:
         dial.angle = -55.0F;
         break;
      case 7:
         dial.angle = -65.0F;
         break;
      case 8:
      case 10:
         dial.angle = -90.0F;
         break;
      case 9:
         dial.angle = -70.0F;
         break;
      default:
         break;
      }
      // Letters step clockwise by 360 divided by the count; five letters starting at -55 land at
      // -55, -127, -199, -271 and -343 degrees.
      dial.angleStep = -1.0F / letters.length * 360.0F;
      float letterScale;
      switch(letters.length) {
      case 4:
         letterScale = 0.8F;
         break;
      case 5:
         letterScale = 0.75F;
         break;
      case 6:
         letterScale = 0.7F;
         break;
      case 7:
         letterScale = 0.65F;
         break;
      case 8:
         letterScale = 0.6F;
         break;
      default:
         letterScale = 1.0F;
         break;
      }
      for(int i = 0; i < letters.length; i++) {
         // Letters come from a pool, so each field used here is set again instead of relying on
         // its value from an earlier level.
         LetterActor letter = TilePools.letters.obtain();
         char character = letter.letter = letters[i];
         letter.index = i;
         letter.dial = dial;
         letter.highlight.visible = false;
         String text = "" + character;
         Label label = letter.label;
         label.setText(text);
         letter.setActive(false);
         int length = letters.length;
         letter.scaleX = letterScale;
         letter.scaleY = letterScale;
         float letterHeight = letter.height * letterScale;
         Color letterTint = Palette.letterColor;
         float fontFactor;
         switch(length) {
         case 3:
            fontFactor = 0.6F;
            break;
         case 4:
            fontFactor = 0.7F;
            break;
         case 5:
         case 6:
            fontFactor = 0.75F;
            break;
         case 7:
            fontFactor = 0.8F;
            break;
         case 8:
            fontFactor = 0.85F;
            break;
         default:
            fontFactor = 1.0F;
            break;
         }
         // The font is scaled so the glyphs fill a share of the scaled letter height: a 100-high
         // letter at 0.75 is 75 high, five letters use 0.75 of that (56.25), and a 50-high label
         // gets a font scale of 1.125.
         label.setFontScale(letterHeight * fontFactor / label.height);
         // A pooled GlyphLayout measures the text so it can be centred at its scaled width, then
         // goes back to the pool.
         GlyphLayout glyphLayout = Pools.obtain(GlyphLayout.class);
         glyphLayout.setText(label.style.font, label.text);
         label.setX((letter.width - glyphLayout.width * label.fontScaleX) * 0.5F);
         label.setY((letter.height - label.height) * 0.5F);
         Pools.free(glyphLayout);
         dial.letters.add(letter);
         // degreesToRadians is π/180, so the stored letter angle is in radians.
         letter.angle = dial.angle * MathUtils.degreesToRadians;
         // The dial's originX serves as the centre on both axes. With origin 200 and radius 150, a
         // letter at 90 degrees sits at (200, 350).
         float origin = dial.originX;
         float radius = dial.getRadius();
         float letterX = (float)Math.cos(dial.angle * MathUtils.degreesToRadians) * radius + origin;
         float letterY = radius * (float)Math.sin(dial.angle * MathUtils.degreesToRadians) + origin;
         // The angle moves on after each letter, so after the loop it has turned a full circle
         // from where it started.
         dial.angle += dial.angleStep;
         Vector2 lastPosition = dial.lastPosition;
         lastPosition.x = letterX;
         lastPosition.y = letterY;
         // Letters are placed by subtracting their own originX and originY from the computed point on
         // the ring.
         letter.setPosition(letterX - letter.originX, letterY - letter.originY);
         dial.addActor(letter);
      }
      AnswerPanel panel = this.answerPanel;
      GameActivity game = this.game;
      // Built once: the background is twice the patch's left border wide, and the panel sits above
      // the dial's top by 5% of its own height.
      if(panel == null) {
         AnswerPanel newPanel = new AnswerPanel();
         newPanel.letters = new Array<>();
         newPanel.duration = 0.2F;
         newPanel.clearTask = new AnswerPanel.ClearTask(newPanel);
         newPanel.color.a = 0.0F;
         NinePatch panelPatch = ViewUtils.preview;
         float patchHeight = newPanel.gap = panelPatch.leftWidth;
         Image panelBackground = new Image(panelPatch);
         newPanel.background = panelBackground;
         panelBackground.setWidth(patchHeight * 2.0F);
         newPanel.addActor(panelBackground);
         BitmapFont answerFont = newPanel.font = game.assets.get(BitmapFont.class, Assets.font4);
         Color answerColor = Palette.answerTextColor;
         newPanel.labelStyle = new Label.LabelStyle(answerFont, answerColor);
         newPanel.setHeight(panelBackground.height);
         this.answerPanel = newPanel;
         Actor dialActor = this.wordConnectBoard;
         float dialTop = dialActor.y + dialActor.height;
         newPanel.setY(newPanel.height * 0.05F + dialTop);
         stage.addActor(this.answerPanel);
         this.controller.answerPanel = this.answerPanel;
      }
      this.answerPanel.highlightColor = DateHolidayUtils.levelColor(this.controller.progress.level);
      BoardGrid levelGrid = level.grid;
      if(this.boardScreen == null) {
         stage.addActor(this.boardScreen = new BoardScreen());
         this.controller.board = this.boardScreen;
      }
      BoardScreen coloredBoard = this.boardScreen;
      coloredBoard.highlightColor = DateHolidayUtils.levelColor(this.controller.progress.level);
      coloredBoard.setColor(Color.WHITE);
      BoardScreen textBoard = this.boardScreen;
      int colorLevel = this.controller.progress.level;
      textBoard.dimColor = new Color(1.0F, 1.0F, 1.0F, 1.0F);
      ScreenViewport stageViewport = stage.viewport;
      // The grid may use the height between the answer panel's top and the top bar's bottom.
      float freeHeight = stageViewport.worldHeight - this.topBar.height;
      Actor answerActor = this.answerPanel;
      float boardMaxHeight = freeHeight - (answerActor.y + answerActor.height);
      BoardScreen board = this.boardScreen;
      float viewportWidth = stageViewport.worldWidth;
      float boardMaxWidth = LayoutHelpers.subtractProduct(viewportWidth, 0.03F, 2.0F, viewportWidth);
      board.levelData = levelGrid;
      board.gameScreen = this;
      board.maxWidth = boardMaxWidth;
      board.maxHeight = boardMaxHeight;
      // Tiles are keyed by row | column << 8; the map is emptied before the new level's tiles go
      // in.
      HashMap tileMap = board.cellsByKey;
      tileMap.clear();
      BoardGrid grid = board.levelData;
      BoardCell[][] cells = grid.cells;
      // Cells are built only when the grid has none, into an array indexed [column][row]. Across
      // words fill rightwards from their start; down words fill towards lower row numbers from
      // theirs. Each cell's state comes from the saved tile states under column << 8 | row,
      // default 0, so "CAT" across at column 2, row 5 uses keys 517, 773 and 1029.
      if(cells == null) {
         Class cellClass = BoardCell.class;
         int gridColumns = grid.columns;
         int gridRows = grid.rows;
         int[] dimensions = new int[2];
         dimensions[1] = gridRows;
         dimensions[0] = gridColumns;
         grid.cells = (BoardCell[][])java.lang.reflect.Array.newInstance(cellClass, dimensions);
         HashMap cellTypes = GameGlobals.getTileStates();
         int acrossIndex = 0;
         while(true) {
            Array acrossWords = grid.across;
            if(acrossIndex >= acrossWords.size) {
               break;
            }
            Word word = (Word)acrossWords.get(acrossIndex);
            for(int offset = 0; offset < word.text.length(); offset++) {
               // Precedence makes this (column + offset) << 8 | row; keys stay distinct while rows
               // are below 256.
               int key = word.column + offset << 8 | word.row;
               int cellType = cellTypes.containsKey(Integer.valueOf(key))
                     ? ((Integer)cellTypes.get(Integer.valueOf(key))).intValue() : 0;
               BoardCell cell = TilePools.cells.obtain();
               char cellLetter = word.text.charAt(offset);
               int column = word.column;
               int row = word.row;
               cell.letter = cellLetter;
               cell.column = column + offset;
               cell.row = row;
               cell.downWord = null;
               cell.acrossWord = word;
               cell.state = cellType;
               grid.cells[column + offset][row] = cell;
            }
            acrossIndex++;
         }
         int downIndex = 0;
         while(true) {
            Array downWords = grid.down;
            if(downIndex >= downWords.size) {
               break;
            }
            Word word = (Word)downWords.get(downIndex);
            for(int offset = 0; offset < word.text.length(); offset++) {
               int key = word.column << 8 | word.row - offset;
               int cellType = cellTypes.containsKey(Integer.valueOf(key))
                     ? ((Integer)cellTypes.get(Integer.valueOf(key))).intValue() : 0;
               // A cell already made by an across word is shared: it only gains the down word and
               // keeps the across word's letter and state.
               BoardCell shared = grid.cells[word.column][word.row - offset];
               if(shared != null) {
                  shared.downWord = word;
               } else {
                  BoardCell cell = TilePools.cells.obtain();
                  char cellLetter = word.text.charAt(offset);
                  int column = word.column;
                  int row = word.row;
                  cell.letter = cellLetter;
                  cell.column = column;
                  cell.row = row - offset;
                  cell.downWord = word;
                  cell.acrossWord = null;
                  cell.state = cellType;
                  grid.cells[column][row - offset] = cell;
               }
            }
            downIndex++;
         }
         cells = grid.cells;
      }
      BoardGrid sizedGrid = board.levelData;
      int rows = sizedGrid.rows;
      int columns = sizedGrid.columns;
      float maxWidth = board.maxWidth;
      float cellWidth = maxWidth / columns;
      float cellHeight = board.maxHeight / rows;
      // Tiles are square, no larger than a column, a row or 15% of the maximum width. Width 500,
      // height 400, 7 columns and 6 rows give 71.4, 66.7 and 75, so the tile is 66.7.
      float tileSize = Math.min(cellWidth >= cellHeight ? cellHeight : cellWidth, maxWidth * 0.15F);
      for(int column = 0; column < cells.length; column++) {
         int row = 0;
         while(true) {
            BoardCell[] columnCells = cells[column];
            if(row >= columnCells.length) {
               break;
            }
            BoardCell cell = columnCells[row];
            if(cell != null) {
               BoardTile tile = TilePools.tiles.obtain();
               Color themeColor = board.highlightColor;
               Color revealColor = board.dimColor;
               Assets tileAssets = board.gameScreen.game.assets;
               tile.setSize(tileSize, tileSize);
               tile.originY = tile.originX = tileSize * 0.5F;
               tile.cellData = cell;
               tile.borderColor = themeColor;
               tile.tintColor = revealColor;
               tile.skin = tileAssets;
               tile.parentBoard = board;
               tile.applyState();
               // Grid indices become positions directly, so row 0 is at the board's bottom and
               // column 0 at its left.
               tile.setX(column * tileSize);
               tile.setY(row * tileSize);
               int cellColumn = cell.column;
               tileMap.put(cell.row | cellColumn << 8, tile);
               tile.addListener(board.touchListener);
               board.addActor(tile);
            }
            row++;
         }
      }
      // The board is sized to the grid, centred horizontally and centred vertically between the
      // answer panel's top and the top bar.
      board.setWidth(board.levelData.columns * tileSize);
      board.setHeight(tileSize * board.levelData.rows);
      this.boardScreen.setOrigin(Align.center);
      Actor boardActor = this.boardScreen;
      ScreenViewport layoutViewport = stage.viewport;
      boardActor.setX((layoutViewport.worldWidth - boardActor.width) * 0.5F);
      Actor panelActor = this.answerPanel;
      float panelTop = panelActor.y + panelActor.height;
      float availableHeight = layoutViewport.worldHeight - this.topBar.height - panelTop;
      Actor centeredBoard = this.boardScreen;
      centeredBoard.setY((availableHeight - centeredBoard.height) * 0.5F + panelTop);
      // The board goes just under the dial and the top bar just over the board; the board is
      // placed first because the top bar's index is taken from it.
      this.boardScreen.setZIndex(this.wordConnectBoard.getZIndex() - 1);
      this.topBar.setZIndex(this.boardScreen.getZIndex() + 1);
      ConfettiActor confetti = this.confetti;
      // The emitter, shader and shader actor are made on the first level only; later levels just
      // point the confetti at the dial again.
      if(confetti != null) {
         confetti.dial = this.wordConnectBoard;
         if(confetti.emitter == null) {
            AndroidGraphics graphics = Gdx.graphics;
            // The confetti covers the screen in pixels, not world units.
            confetti.setSize(graphics.width, graphics.height);
            EmitterSettings settings = confetti.settings;
            settings.particleCount = 0;
            float worldWidth = confetti.stage.viewport.worldWidth;
            // Confetti speeds range from 0.3% to 0.6% of the world width. A width of 540 gives
            // speeds from 1.62 to 3.24.
            settings.minSpeed = 0.003F * worldWidth;
            settings.maxSpeed = worldWidth * 0.006F;
            settings.drag = 0.98F;
            Actor target = confetti.dial;
            ParticleEmitter emitter = new ParticleEmitter();
            emitter.particles = new Array<>();
            emitter.settings = settings;
            emitter.group = target;
            emitter.phase = 1;
            // Particles stay within 70% of the dial's originX.
            emitter.maxDistance = target.originX * 0.7F;
            confetti.emitter = emitter;
         }
         if(confetti.shader == null) {
            confetti.shader = confetti.assets.get(ShaderProgram.class, "moon_word_connect_shader/dial_moon_word_connect.fsh");
         }
         if(confetti.shaderActor == null) {
            ShaderProgram shader = confetti.shader;
            ShaderActor shaderActor = new ShaderActor(shader);
            confetti.shaderActor = shaderActor;
            shaderActor.time = 0.0F;
            shaderActor.fullScreen = true;
            shaderActor.setWidth(Gdx.graphics.width);
            confetti.shaderActor.setHeight(Gdx.graphics.height);
            ShaderActor diameterActor = confetti.shaderActor;
            float dialHeight = confetti.dial.height;
            // The dial diameter is passed in pixels: screen width over world width times dial
            // height, so 1080 pixels, a 540 world and a 300-high dial give 600.
            diameterActor.setUniform("u_dial_diameter", Gdx.graphics.width / confetti.stage.viewport.worldWidth * dialHeight);
            ShaderActor centerActor = confetti.shaderActor;
            Actor dialTarget = confetti.dial;
            float dialY = dialTarget.y;
            // The centre is normalised: x is half the screen, y is the dial's middle over the
            // world height, so a dial at y 100 and 300 high in a 960 world gives about 0.26.
            float centerY = (dialTarget.height * 0.5F + dialY) / confetti.stage.viewport.worldHeight;
            centerActor.setUniform("u_center", new Vector2(0.5F, centerY));
            confetti.addActor(confetti.shaderActor);
         }
      }
      this.wordConnectBoard.setColor(Palette.dialColor);
      // Built once, 3% in from the left at the dial's bottom.
      if(this.cornerButton == null) {
         TextureAtlas.AtlasRegion cornerUpRegion = Regions.shuffleUp;
         TextureRegionDrawable cornerUp = new TextureRegionDrawable(cornerUpRegion);
         TextureAtlas.AtlasRegion cornerDownRegion = Regions.shuffleDown;
         TextureRegionDrawable cornerDown = new TextureRegionDrawable(cornerDownRegion);
         (this.cornerButton = new ImageButton(cornerUp, cornerDown)).setOrigin(Align.center);
         ImageButton corner = this.cornerButton;
         corner.transform = true;
         corner.setX(stage.viewport.worldWidth * 0.03F);
         this.cornerButton.setY(this.wordConnectBoard.y);
         stage.addActor(this.cornerButton);
         this.cornerButton.addListener(new WordBallSetupAction(this));
      }
      GameStage topBar = this.topBar;
      topBar.bonusWords.stopped = false;
      float topBarY = topBar.y;
      float stageHeight = stage.viewport.worldHeight;
      // Puts the top bar back above the screen so the enter animation can slide it in again.
      if(topBarY != stageHeight) {
         topBar.setY(stageHeight);
      }
      ComboLabelGroup levelTitle = this.topBar.comboLabel;
      // Levels are stored from 0, so level 0 is titled with 1.
      int shownLevel = level.level + 1;
      String titleText = ActionFactory.formatMessage("level", shownLevel);
      Label titleLabel = levelTitle.label;
      titleLabel.setText(titleText);
      GlyphLayout titleLayout = Pools.obtain(GlyphLayout.class);
      titleLayout.setText(titleLabel.style.font, titleLabel.text);
      float textWidth = titleLayout.width;
      float maxTitleWidth = levelTitle.width * 0.9F;
      // Text at least 90% of the title area's width is shrunk to fit: 300-wide text in a 250 area
      // scales by 225/300 = 0.75. It is then centred at its scaled width.
      if(textWidth >= maxTitleWidth) {
         titleLabel.setFontScale(maxTitleWidth / textWidth);
      }
      titleLabel.setX((levelTitle.width - titleLayout.width * titleLabel.fontScaleX) * 0.5F);
      Pools.free(titleLayout);
      this.boosterApplied = false;
      int currentLevel = this.controller.progress.level;
      boosters: {
         // Every third level from level 14 on places the next enabled booster
         if(currentLevel >= 14 && (currentLevel - 14) % 3 == 0) {
            Iterator<Integer> iterator = GameConfig.boosterEnabled.keySet().iterator();
            Integer booster;
            HashMap enabledBoosters;
            // First finds whether any booster is enabled at all; if none is, booster placement is
            // skipped.
            do {
               if(!iterator.hasNext()) {
                  break boosters;
               }
               booster = iterator.next();
               enabledBoosters = GameConfig.boosterEnabled;
            } while(!(Boolean)enabledBoosters.get(booster));
            Assets globalAssets = GameGlobals.assetKeys;
            AndroidPreferences prefs = Gdx.app.getPreferences();
            String typeKey = GameGlobals.key("KEY_BOOSTER_TYPE_MOON_WORD_CONNECT");
            // The saved index defaults to -1; when it names the last key it wraps to -1, so the
            // next step starts at 0.
            if((this.boosterIndex = prefs.sharedPrefs.getInt(typeKey, -1)) == enabledBoosters.size() - 1) {
               this.boosterIndex = -1;
            }
            // Advances to the next enabled index, wrapping after the last key. With four keys
            // where 0 and 2 are on, a saved 0 moves past 1 to 2. The keys are read as 0 up to size
            // - 1.
            while(true) {
               int next = ++this.boosterIndex;
               HashMap boosterMap = GameConfig.boosterEnabled;
               if((Boolean)boosterMap.get(next)) {
                  int selected = this.boosterIndex;
                  if(selected == 0) {
                     Assets ufoAssets = GameGlobals.assetKeys;
                     AndroidPreferences ufoPrefs = Gdx.app.getPreferences();
                     String consumedKey = GameGlobals.key("KEY_UFO_CONSUMED_MOON_WORD_CONNECT");
                     // The UFO is built only when its consumed flag is not saved: a body image
                     // with a beam hanging below it, the beam's origin at its top centre.
                     if(!ufoPrefs.sharedPrefs.getBoolean(consumedKey, false)) {
                        UfoLevel newUfo = new UfoLevel();
                        newUfo.showTutorial = new ShowUfoTutorial(newUfo);
                        newUfo.playStartEffect = new PlayStartEffect(newUfo);
                        newUfo.launchProjectile = new LaunchProjectile(newUfo);
                        newUfo.resetUfo = new ResetUfo(newUfo);
                        newUfo.game = this;
                        TextureAtlas.AtlasRegion bodyRegion = Regions.ufo;
                        Actor body = new Image(bodyRegion);
                        newUfo.addActor(body);
                        newUfo.setSize(body.width, body.height);
                        newUfo.setOrigin(Align.center);
                        TextureAtlas.AtlasRegion beamRegion = Regions.ufoThrust;
                        Image beam = new Image(beamRegion);
                        newUfo.beam = beam;
                        beam.setX((newUfo.width - beam.width) * 0.5F);
                        beam.setY(-beam.height);
                        beam.originX = beam.width * 0.5F;
                        beam.originY = beam.height;
                        newUfo.addActor(beam);
                        this.ufo = newUfo;
                     }
                  } else if(selected == 1) {
                     Assets bombAssets = GameGlobals.assetKeys;
                     AndroidPreferences bombPrefs = Gdx.app.getPreferences();
                     String consumedKey = GameGlobals.key("KEY_BOMB_CONSUMED_MOON_WORD_CONNECT");
                     if(!bombPrefs.sharedPrefs.getBoolean(consumedKey, false)) {
                        BoardScreen bombBoard = this.boardScreen;
                        // With no bomb widget yet, the tile from findNextTile(null) gets state 5,
                        // which is saved; the widget is read right after applyState and given as
                        // many moves as the level has words. An existing widget instead takes the
                        // saved move count, and at 0 moves WheelFrameTask(3) runs after 0.5
                        // seconds.
                        if(bombBoard.progressWidget == null) {
                           BoardTile tile = bombBoard.findNextTile(null);
                           if(tile != null) {
                              tile.cellData.state = 5;
                              tile.applyState();
                              this.boardScreen.progressWidget.applyStateInstantly(this.controller.progress.grid.getWords(false).size);
                              BoardCell bombCell = tile.cellData;
                              GameGlobals.setCellState(bombCell.column, bombCell.row, 5);
                           }
                        } else {
                           AndroidPreferences movesPrefs = Gdx.app.getPreferences();
                           String movesKey = GameGlobals.key("KEY_NUMBER_OF_BOMB_MOVES_MOON_WORD_CONNECT");
                           int moves = movesPrefs.sharedPrefs.getInt(movesKey, 0);
                           this.boardScreen.progressWidget.applyStateInstantly(moves);
                           if(moves == 0) {
                              DelayAction delay = ActionFactory.newWaitAction(0.5F);
                              RunnableAction run = ActionFactory.newRunnableAction(new WheelFrameTask(3, this));
                              SequenceAction sequence = new SequenceAction(delay, run);
                              stage.root.addAction(sequence);
                           }
                        }
                        Actor bombActor = this.boardScreen.progressWidget;
                        if(bombActor != null) {
                           Actor bombParent = bombActor.parent;
                           BoardGrid bombGrid = this.controller.progress.grid;
                           // Raises the bomb widget's parent to index rows × columns - 1 within
                           // its own parent, so it draws above the grid's other tiles.
                           bombParent.setZIndex(bombGrid.rows * bombGrid.columns - 1);
                        }
                     }
                  } else if(selected == 2) {
                     Assets goldAssets = GameGlobals.assetKeys;
                     AndroidPreferences goldPrefs = Gdx.app.getPreferences();
                     String consumedKey = GameGlobals.key("KEY_GOLD_PACK_CONSUMED_MOON_WORD_CONNECT");
                     if(!goldPrefs.sharedPrefs.getBoolean(consumedKey, false)) {
                        BoardScreen goldBoard = this.boardScreen;
                        // Gold works like the bomb: a new one marks a tile with state 6 and shows
                        // the level's word count; an existing one shows the saved amount.
                        if(goldBoard.rewardWidget == null) {
                           BoardTile tile = goldBoard.findNextTile(null);
                           if(tile != null) {
                              tile.cellData.state = 6;
                              tile.applyState();
                              this.boardScreen.rewardWidget.setGoldCount(this.controller.progress.grid.getWords(false).size);
                              BoardCell goldCell = tile.cellData;
                              GameGlobals.setCellState(goldCell.column, goldCell.row, 6);
                           }
                        } else {
                           AndroidPreferences amountPrefs = Gdx.app.getPreferences();
                           String amountKey = GameGlobals.key("KEY_NUMBER_OF_GOLD_PACK_MOON_WORD_CONNECT");
                           int amount = amountPrefs.sharedPrefs.getInt(amountKey, 0);
                           this.boardScreen.rewardWidget.setGoldCount(amount);
                        }
                     }
                  } else if(selected == 3) {
                     Assets monsterAssets = GameGlobals.assetKeys;
                     AndroidPreferences monsterPrefs = Gdx.app.getPreferences();
                     String consumedKey = GameGlobals.key("KEY_MONSTER_CONSUMED_MOON_WORD_CONNECT");
                     if(!monsterPrefs.sharedPrefs.getBoolean(consumedKey, false)) {
                        BoardScreen monsterBoard = this.boardScreen;
                        Monster monster = monsterBoard.monster;
                        // A new monster only marks a tile with state 8; an existing one is moved
                        // onto its tile, 10% up from the tile's bottom, and drawn above the
                        // board's other children.
                        if(monster == null) {
                           BoardTile tile = monsterBoard.findNextTile(null);
                           if(tile != null) {
                              tile.cellData.state = 8;
                              tile.applyState();
                              BoardCell monsterCell = tile.cellData;
                              GameGlobals.setCellState(monsterCell.column, monsterCell.row, 8);
                           }
                        } else {
                           Actor anchor = monster.tile;
                           float anchorX = anchor.x;
                           monster.setX(anchor.width * 0.5F - monster.width * monster.scaleX * 0.407051F + anchorX);
                           Actor verticalAnchor = monster.tile;
                           float anchorY = verticalAnchor.y;
                           monster.setY(verticalAnchor.height * 0.1F + anchorY);
                           monster.setZIndex(this.boardScreen.children.size);
                        }
                     }
                  }
                  // Set even when the chosen booster's consumed flag skipped placing it; the loop
                  // stops at the first enabled index either way.
                  this.boosterApplied = true;
                  break;
               }
               if(this.boosterIndex == boosterMap.size() - 1) {
                  this.boosterIndex = -1;
               }
            }
         }
      }
      // The HUD buttons are made on the first level only. The single hint goes at the right edge,
      // 1.35 of its height below the dial's top, priced 100.
      if(this.singleHintButton == null) {
         String fontName = Assets.font2;
         BitmapFont countFont = game.assets.get(BitmapFont.class, fontName);
         TextureAtlas.AtlasRegion hintUp = Regions.hintEmptyUp;
         TextureAtlas.AtlasRegion hintDown = Regions.hintEmptyDown;
         TextureAtlas.AtlasRegion singleIcon = Regions.singleHintBulb;
         HintButton single = new HintButton(hintUp, hintDown, countFont);
         (single.icon = new Image(singleIcon)).setOrigin(Align.center);
         Actor iconActor = single.icon;
         iconActor.setX((single.width - iconActor.width) * 0.5F);
         Actor centeredIcon = single.icon;
         centeredIcon.setY((single.height - centeredIcon.height) * 0.5F);
         single.addActor(single.icon);
         this.singleHintButton = single;
         single.setOrigin(Align.center);
         HintButton singleButton = this.singleHintButton;
         singleButton.transform = true;
         singleButton.setX(stage.viewport.worldWidth * 0.97F - singleButton.width);
         Actor singleActor = this.singleHintButton;
         Actor dialActor = this.wordConnectBoard;
         singleActor.setY(dialActor.y + dialActor.height - singleActor.height * 1.35F);
         HintButton singlePriced = this.singleHintButton;
         singlePriced.price = 100;
         singlePriced.selectHint(ParcelUtils.getSingleRandomHintCount());
         stage.addActor(this.singleHintButton);
         this.singleHintButton.addListener(new RevealOneHintListener(this));
         ImageButton.ImageButtonStyle multiStyle = new ImageButton.ImageButtonStyle();
         TextureAtlas.AtlasRegion multiUpRegion = Regions.randomHintMultiUp;
         multiStyle.up = new TextureRegionDrawable(multiUpRegion);
         TextureAtlas.AtlasRegion multiDownRegion = Regions.randomHintMultiDown;
         multiStyle.down = new TextureRegionDrawable(multiDownRegion);
         TextureAtlas.AtlasRegion multiIcon = Regions.multiRandomHintSmall;
         HintButton multi = new HintButton(multiStyle);
         multi.badgeRegion = multiIcon;
         multi.labelFont = countFont;
         multi.hintThreshold = Regions.hintLight.regionWidth * 0.3F;
         this.multiHintButton = multi;
         multi.setOrigin(Align.center);
         HintButton multiButton = this.multiHintButton;
         multiButton.transform = true;
         ScreenViewport hudViewport = stage.viewport;
         multiButton.setX(hudViewport.worldWidth * 0.97F - multiButton.width);
         float dialBottom = this.wordConnectBoard.y;
         Actor singleReference = this.singleHintButton;
         // The multi hint is centred between the single hint and a point one single-hint height
         // above the dial's bottom: with the dial at y 100 and an 80-high single hint at y 380,
         // the gap of 200 centres it at 280. It is priced 300.
         float lowerBound = dialBottom + singleReference.height;
         float gap = singleReference.y - lowerBound;
         Actor multiActor = this.multiHintButton;
         multiActor.setY(gap * 0.5F + lowerBound - multiActor.height * 0.5F);
         HintButton multiPriced = this.multiHintButton;
         multiPriced.price = 300;
         multiPriced.selectHint(ParcelUtils.getMultiRandomRevealCount());
         stage.addActor(this.multiHintButton);
         this.multiHintButton.addListener(new RevealManyHintListener(this));
         TextureAtlas.AtlasRegion fingerUp = Regions.fingerHintUp;
         TextureAtlas.AtlasRegion fingerDown = Regions.fingerHintDown;
         (this.fingerHintButton = new HintButton(fingerUp, fingerDown, countFont)).setOrigin(Align.center);
         HintButton fingerButton = this.fingerHintButton;
         fingerButton.transform = true;
         // The finger hint is right-aligned by the single hint's width, at the dial's bottom,
         // priced 200.
         fingerButton.setX(hudViewport.worldWidth * 0.97F - this.singleHintButton.width);
         this.fingerHintButton.setY(this.wordConnectBoard.y);
         HintButton fingerPriced = this.fingerHintButton;
         fingerPriced.price = 200;
         fingerPriced.selectHint(ParcelUtils.getFingerRevealCount());
         stage.addActor(this.fingerHintButton);
         this.fingerHintButton.addListener(new FingerHintListener(this));
         TextureAtlas.AtlasRegion rocketUp = Regions.hintEmptyUp;
         TextureAtlas.AtlasRegion rocketDown = Regions.hintEmptyDown;
         (this.rocketHintButton = new HintButton(rocketUp, rocketDown, countFont)).setOrigin(Align.center);
         HintButton rocketButton = this.rocketHintButton;
         rocketButton.transform = true;
         // The rocket hint goes at the left at the single hint's height, priced 200.
         rocketButton.setX(hudViewport.worldWidth * 0.03F);
         this.rocketHintButton.setY(this.singleHintButton.y);
         HintButton rocketPriced = this.rocketHintButton;
         rocketPriced.price = 200;
         rocketPriced.selectHint(ParcelUtils.getRocketRevealCount());
         stage.addActor(this.rocketHintButton);
         Rocket newRocket = new Rocket();
         newRocket.particles = new Array<>();
         newRocket.arrivalTask = new Rocket.RearrangeAction(newRocket);
         newRocket.gameScreen = this;
         TextureAtlas.AtlasRegion rocketRegion = Regions.rocket;
         newRocket.rocketRegion = rocketRegion;
         newRocket.setSize(rocketRegion.regionWidth, rocketRegion.regionHeight);
         newRocket.setOrigin(Align.center);
         Touchable disabledTouchable = newRocket.touchable = Touchable.disabled;
         newRocket.particleRegion = Regions.smoke;
         this.rocket = newRocket;
         Actor rocketHint = this.rocketHintButton;
         float rocketHintX = rocketHint.x;
         // The rocket starts centred on its hint button, and that spot is kept as its start
         // position.
         float homeX = newRocket.startX = LayoutHelpers.addScaledDifference(rocketHint.width, newRocket.width, 0.5F, rocketHintX);
         float rocketHintY = rocketHint.y;
         newRocket.startY = LayoutHelpers.addScaledDifference(rocketHint.height, newRocket.height, 0.5F, rocketHintY);
         newRocket.setX(homeX);
         Rocket placedRocket = this.rocket;
         placedRocket.setY(placedRocket.startY);
         stage.addActor(this.rocket);
         this.rocketHintButton.addListener(new RocketHintListener(this));
         TextureAtlas.AtlasRegion sideUpRegion = Regions.extraWordsUp;
         TextureRegionDrawable sideUp = new TextureRegionDrawable(sideUpRegion);
         TextureAtlas.AtlasRegion sideDownRegion = Regions.extraWordsDown;
         TextureRegionDrawable sideDown = new TextureRegionDrawable(sideDownRegion);
         TransitionScene side = new TransitionScene(sideUp, sideDown);
         side.setOrigin(Align.center);
         this.sideButton = side;
         side.setOrigin(Align.center);
         TransitionScene sideReference = this.sideButton;
         sideReference.transform = true;
         sideReference.setX(stage.viewport.worldWidth * 0.03F);
         this.sideButton.setY(this.multiHintButton.y);
         stage.addActor(this.sideButton);
         this.sideButton.addListener(new SideButtonListener(this));
         AndroidLauncherMoonWordConnect launcher = game.launcher;
         // The rewarded-ad button exists only when the launcher has rewards enabled. Its timer
         // label is added only when the integer resource read here is above 0, and endTime is that
         // value times 1000.
         if(launcher != null && launcher.rewardEnabled) {
            CountdownTimer adButton = new CountdownTimer();
            TextureAtlas.AtlasRegion videoUpRegion = Regions.rewardedVideoUp;
            TextureRegionDrawable videoUp = new TextureRegionDrawable(videoUpRegion);
            TextureAtlas.AtlasRegion videoDownRegion = Regions.rewardedVideoDown;
            TextureRegionDrawable videoDown = new TextureRegionDrawable(videoDownRegion);
            ImageButton videoButton = new ImageButton(videoUp, videoDown);
            adButton.button = videoButton;
            adButton.addActor(videoButton);
            adButton.setWidth(videoButton.width);
            adButton.setHeight(videoButton.height);
            if(game.launcher.getResources().getInteger(2131296256) > 0) {
               BitmapFont timerFont = game.assets.get(BitmapFont.class, Assets.font1);
               Color timerColor = Color.WHITE;
               Label.LabelStyle timerStyle = new Label.LabelStyle(timerFont, timerColor);
               Object unusedLabelDefault = Label.prefSizeLayout;
               Label timerLabel = new Label("00:00", timerStyle);
               adButton.timerLabel = timerLabel;
               timerLabel.setOrigin(Align.bottomLeft);
               timerLabel.setFontScale(0.6F);
               timerLabel.setX((adButton.width - timerLabel.width * timerLabel.fontScaleX) * 0.5F);
               timerLabel.setY(adButton.height);
               timerLabel.visible = false;
               adButton.addActor(timerLabel);
               adButton.endTime = game.launcher.getResources().getInteger(2131296256) * 1000;
            }
            TextureAtlas.AtlasRegion videoIconRegion = Regions.icVideo;
            Image videoIcon = new Image(videoIconRegion);
            // The video icon is centred on the button, starts transparent and takes no touches,
            // sharing the rocket's Touchable value.
            adButton.labelTarget = videoIcon;
            float videoX = videoButton.x;
            videoIcon.setX((videoButton.width - videoIcon.width) * 0.5F + videoX);
            float videoY = videoButton.y;
            videoIcon.setY((videoButton.height - videoIcon.height) * 0.5F + videoY);
            videoIcon.touchable = disabledTouchable;
            videoIcon.color.a = 0.0F;
            adButton.addActor(videoIcon);
            this.rewardedAdButton = adButton;
            adButton.setOrigin(Align.center);
            this.rewardedAdButton.setX(this.multiHintButton.x);
            Actor adButtonActor = this.rewardedAdButton;
            Actor singleAbove = this.singleHintButton;
            float singleY = singleAbove.y;
            // Placed above the single hint by 1.2 of that button's height, at the multi hint's x.
            adButtonActor.setY(singleAbove.height * 1.2F + singleY);
            stage.addActor(this.rewardedAdButton);
            this.rewardedAdButton.addListener(new VideoHintListener(this));
         }
         Actor adActor = this.rewardedAdButton;
         if(adActor != null) {
            // The dial is drawn above the ad button.
            this.wordConnectBoard.setZIndex(adActor.getZIndex() + 1);
            Assets adAssets = GameGlobals.assetKeys;
            long lastRewardedTime = Gdx.app.getPreferences().sharedPrefs.getLong("KEY_LAST_REWARDED_AD_TIME_MOON_WORD_CONNECT", 0L);
            // The countdown resumes from the saved time of the last reward, when one was saved and
            // the resource value is positive.
            if(game.launcher.getResources().getInteger(2131296256) > 0 && lastRewardedTime > 0L) {
               this.rewardedAdButton.startCountdown(lastRewardedTime);
            }
         }
      }
      // Padlocks are set for the level and the streak is cleared; the intro starts last, after all
      // actors exist.
      updateHintButtons();
      this.wordStreak = 0;
      playEnterAnimation();
   }

   /**
    * Sets the disabled flag on the top bar's buttons and the HUD buttons. Each is null-checked
    * because startLevel calls this before the hint buttons exist on the first level.
    */
   public final void setButtonsDisabled(boolean disabled) {
      GameStage topBar = this.topBar;
      Button settingsButton = topBar.settingsButton;
      if(settingsButton != null) {
         settingsButton.isDisabled = disabled;
      }
      Button backButton = topBar.backButton;
      if(backButton != null) {
         backButton.isDisabled = disabled;
      }
      BonusWordsLayer coinCounter = topBar.bonusWords;
      if(coinCounter != null) {
         Button addButton = coinCounter.bonusButton;
         if(addButton != null) {
            addButton.isDisabled = disabled;
         }
      }
      Button rocketHint = this.rocketHintButton;
      if(rocketHint != null) {
         rocketHint.isDisabled = disabled;
      }
      Button side = this.sideButton;
      if(side != null) {
         side.isDisabled = disabled;
      }
      Button corner = this.cornerButton;
      if(corner != null) {
         corner.isDisabled = disabled;
      }
      Button fingerHint = this.fingerHintButton;
      if(fingerHint != null) {
         fingerHint.isDisabled = disabled;
      }
      Button multiHint = this.multiHintButton;
      if(multiHint != null) {
         multiHint.isDisabled = disabled;
      }
      Button singleHint = this.singleHintButton;
      if(singleHint != null) {
         singleHint.isDisabled = disabled;
      }
      CountdownTimer adButton = this.rewardedAdButton;
      if(adButton != null) {
         adButton.button.isDisabled = disabled;
      }
   }

   /**
    * Runs the bomb outcome that defaultAction points at: plays the blast sound, saves the
    * extra-word count minus the bonus words found this level (12 and 3 give 9) and saves the game
    * state. The bomb widget then hides its background, number and highlight and restarts its
    * animation from time 0 with bombFailedTask at the end, while the board fades out over 0.5
    * seconds. The board must already have a bomb widget.
    */
   public final void applyBonusWords() {
      if(!DateHolidayUtils.muted) {
         this.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_blast.mp3").play(1.0F);
      }
      LevelController levelController = this.controller;
      int extraWords = GameGlobals.getExtraWordCount() - levelController.bonusWordsFound;
      String key = GameGlobals.key("KEY_EXTRA_WORD_COUNT_MOON_WORD_CONNECT");
      AndroidPreferences prefs = Gdx.app.getPreferences();
      prefs.putInteger(key, extraWords);
      prefs.flush();
      GameGlobals.save();
      BoardScreen board = this.boardScreen;
      ProgressWidget bomb = board.progressWidget;
      bomb.onAnimationEnd = this.bombFailedTask;
      bomb.backgroundImage.visible = false;
      bomb.numberLabel.visible = false;
      Actor spark = bomb.highlightImage;
      if(spark != null) {
         spark.visible = false;
      }
      bomb.animationTime = 0.0F;
      bomb.animating = true;
      board.addAction(ActionFactory.newAlphaAction(0.0F, 0.5F));
   }

   /**
    * Mirrors playEnterAnimation: the top bar slides up by its height and the HUD scales out with
    * staggered delays of 0.3, 0.4, 0.5 and 0.6 seconds, or 0.4 to 0.7 with the ad button.
    * onFinished is attached to the finger button, the last to go.
    */
   public final void hideHud(Runnable onFinished) {
      PopupDialog jar = this.extraWordsJar;
      // The jar is hidden only while its right edge is still on screen.
      if(jar != null && jar.x + jar.width > 0.0F) {
         jar.hide();
      }
      Actor topBar = this.topBar;
      topBar.addAction(ActionFactory.moveBy(0.0F, topBar.height, 0.2F, Easings.slideOut));
      BoardScreen board = this.boardScreen;
      float delay = 0.3F;
      ViewUtils.scaleOut(board, 0.3F, null);
      CountdownTimer adButton = this.rewardedAdButton;
      if(adButton != null) {
         delay = 0.4F;
         ViewUtils.scaleOut(adButton, 0.4F, null);
      }
      float secondDelay = delay + 0.1F;
      ViewUtils.scaleOut(this.rocketHintButton, secondDelay, null);
      ViewUtils.scaleOut(this.rocket, secondDelay, null);
      ViewUtils.scaleOut(this.singleHintButton, secondDelay, null);
      ViewUtils.scaleOut(this.wordConnectBoard, secondDelay, null);
      Actor confetti = this.confetti;
      if(confetti != null) {
         // The confetti waits for the second wave and then fades out over 0.1 seconds.
         confetti.addAction(ActionFactory.newSequenceAction(ActionFactory.newWaitAction(secondDelay), ActionFactory.newAlphaAction(0.0F, 0.1F)));
      }
      float thirdDelay = secondDelay + 0.1F;
      ViewUtils.scaleOut(this.sideButton, thirdDelay, null);
      ViewUtils.scaleOut(this.multiHintButton, thirdDelay, null);
      float lastDelay = thirdDelay + 0.1F;
      ViewUtils.scaleOut(this.cornerButton, lastDelay, null);
      ViewUtils.scaleOut(this.fingerHintButton, lastDelay, onFinished);
   }

   /**
    * All four hint buttons must exist; startLevel builds them before it calls this.
    */
   public final void updateHintButtons() {
      // Each hint button unlocks exactly at its level index: single at 2, finger at 3, multi at 4
      // and rocket at 10. Later levels call neither showPadlock nor hidePadlock, leaving the button as it is.
      int singleLevel = this.controller.progress.level;
      if(singleLevel < 2) {
         this.singleHintButton.showPadlock(true);
      } else if(singleLevel == 2) {
         this.singleHintButton.hidePadlock();
      }
      int fingerLevel = this.controller.progress.level;
      if(fingerLevel < 3) {
         this.fingerHintButton.showPadlock(true);
      } else if(fingerLevel == 3) {
         this.fingerHintButton.hidePadlock();
      }
      int multiLevel = this.controller.progress.level;
      if(multiLevel < 4) {
         this.multiHintButton.showPadlock(true);
      } else if(multiLevel == 4) {
         this.multiHintButton.hidePadlock();
      }
      int rocketLevel = this.controller.progress.level;
      if(rocketLevel < 10) {
         this.rocketHintButton.showPadlock(false);
      } else if(rocketLevel == 10) {
         this.rocketHintButton.hidePadlock();
      }
   }

   /**
    * Shows one of two cached popups. false gives the in-progress view (closed chest, +100 badge,
    * progress bar, a scrolling panel for this level's extra words); true gives the complete view
    * (open chest, glow, claim button, +100 ribbon). Each is built on first use and reused.
    */
   public final void showExtraWordsPopup(boolean complete) {
      GameActivity game = this.game;
      Stage stage = this.stage;
      if(!complete) {
         if(this.extraWordsIncompletePopup == null) {
            ScreenViewport viewport = stage.viewport;
            float width = viewport.worldWidth;
            float height = viewport.worldHeight;
            BonusWordsScreen popup = new BonusWordsScreen(width, height, this);
            popup.tutorialStage = this;
            popup.content.setSize(width * 0.8F, height * 0.8F);
            popup.addPanel();
            String fontName = Assets.font2;
            BitmapFont font = game.assets.get(BitmapFont.class, fontName);
            Color textColor = Palette.extraWordsTextColor;
            Label.LabelStyle textStyle = new Label.LabelStyle(font, textColor);
            popup.setTitle(ActionFactory.strings.get("extra_words_incomplete"));
            popup.addButtons();
            popup.closeButton.addListener(new BonusDisableInputListener(popup));
            TextureAtlas.AtlasRegion chestRegion = Regions.giftboxClosed;
            Actor chest = new Image(chestRegion);
            chest.setOrigin(Align.center);
            chest.setX((popup.content.width - chest.width) * 0.5F);
            // The closed chest sits 1.3 of its height below the title group.
            chest.setY(popup.titleGroup.y - chest.height * 1.3F);
            popup.content.addActor(chest);
            TextureAtlas.AtlasRegion badgeRegion = Regions.waveBadge;
            Actor badge = new Image(badgeRegion);
            Group badgeGroup = new Group();
            badgeGroup.setSize(badge.width, badge.height);
            badgeGroup.setOrigin(Align.center);
            badgeGroup.addActor(badge);
            // The badge is centred in the strip left of the chest: chest x 150 and a 60-wide badge
            // give 45. It is tilted 20 degrees.
            badgeGroup.setX((chest.x - badgeGroup.width) * 0.5F);
            float chestY = chest.y;
            badgeGroup.setY((chest.height - badgeGroup.height) * 0.5F + chestY);
            BitmapFont rewardFont = game.assets.get(BitmapFont.class, Assets.font1);
            Color rewardColor = Palette.rewardTextColor;
            Label.LabelStyle rewardStyle = new Label.LabelStyle(rewardFont, rewardColor);
            Label rewardLabel = new Label("+" + 100, rewardStyle);
            rewardLabel.setAlignment(Align.center, Align.center);
            rewardLabel.setX((badgeGroup.width - rewardLabel.width) * 0.5F);
            rewardLabel.setY(badgeGroup.height * 0.15F);
            badgeGroup.addActor(rewardLabel);
            badgeGroup.setRotation(20.0F);
            popup.content.addActor(badgeGroup);
            TextureAtlas.AtlasRegion barBackground = Regions.bonusBarBg;
            TextureAtlas.AtlasRegion barFill = Regions.bonusWordsBarTrack;
            PressableGroup progressBar = new PressableGroup(barBackground, barFill);
            popup.progressBar = progressBar;
            progressBar.setOrigin(Align.center);
            progressBar.setX((popup.content.width - progressBar.width) * 0.5F);
            progressBar.setY(chest.y - progressBar.height * 1.5F);
            popup.content.addActor(progressBar);
            Label collectedLabel = new Label(ActionFactory.strings.get("extra_words_collected"), textStyle);
            popup.collectedLabel = collectedLabel;
            // The collected label is scaled so its width matches the progress bar.
            collectedLabel.setFontScale(progressBar.width / collectedLabel.width);
            collectedLabel.setY(progressBar.y - collectedLabel.height * 1.3F);
            popup.content.addActor(collectedLabel);
            NinePatch panelPatch = ViewUtils.popupBackground;
            Actor panelImage = new Image(panelPatch);
            panelImage.setColor(Palette.panelColor);
            Group panel = new Group();
            panel.addActor(panelImage);
            panel.setWidth(progressBar.width);
            // The panel fills 85% of the room below the collected label and is centred in it.
            panel.setHeight(collectedLabel.y * 0.85F);
            panel.setOrigin(Align.center);
            panel.setX((popup.content.width - panel.width) * 0.5F);
            panel.setY((collectedLabel.y - panel.height) * 0.5F);
            popup.content.addActor(panel);
            panelImage.setSize(panel.width, panel.height);
            Label.LabelStyle headingStyle = new Label.LabelStyle();
            String headingFont = Assets.font2;
            Assets assets = game.assets;
            headingStyle.font = assets.get(BitmapFont.class, headingFont);
            headingStyle.fontColor = textColor;
            Label heading = new Label(ActionFactory.strings.get("extra_words_in_this_level"), headingStyle);
            heading.setFontScale(0.8F);
            heading.setAlignment(Align.center, Align.center);
            float headingWidth = panel.width * 0.9F;
            heading.setWidth(headingWidth);
            heading.pack();
            Table headingTable = new Table();
            headingTable.setWidth(headingWidth);
            Cell headingCell = headingTable.add(heading);
            // The heading's cell is fixed to 90% of the panel width for its minimum, preferred and
            // maximum width.
            Value.Fixed fixedWidth = Value.Fixed.valueOf(headingWidth);
            headingCell.minWidth = fixedWidth;
            headingCell.prefWidth = fixedWidth;
            headingCell.maxWidth = fixedWidth;
            headingTable.pack();
            headingTable.setX((panel.width - headingTable.width) * 0.5F);
            headingTable.setY(panel.height - headingTable.height * 1.05F);
            panel.addActor(headingTable);
            BitmapFont wordsFont = assets.get(BitmapFont.class, Assets.font2);
            Color wordsColor = Palette.wordListColor;
            Label.LabelStyle wordsStyle = new Label.LabelStyle(wordsFont, wordsColor);
            Label wordsLabel = new Label(" ", wordsStyle);
            popup.wordListLabel = wordsLabel;
            wordsLabel.setAlignment(Align.center, Align.center);
            wordsLabel.pack();
            float wordsWidth = wordsLabel.width;
            float panelWidth = panel.width;
            if(wordsWidth > panelWidth) {
               wordsLabel.setFontScale(panelWidth * 0.9F);
            }
            ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
            TextureAtlas.AtlasRegion knobRegion = Regions.knobUp;
            scrollStyle.vScrollKnob = new TextureRegionDrawable(knobRegion);
            ScrollPane scrollPane = new ScrollPane(wordsLabel, scrollStyle);
            // The scroll bars stay visible, with no fade delay or fade time.
            scrollPane.setFadeScrollBars(false);
            scrollPane.setSize(panel.width, headingTable.y * 0.9F);
            scrollPane.setY(panel.height * 0.03F);
            scrollPane.fadeAlphaSeconds = 0.0F;
            scrollPane.fadeDelaySeconds = 0.0F;
            panel.addActor(scrollPane);
            this.extraWordsIncompletePopup = popup;
         }
         stage.addActor(this.extraWordsIncompletePopup);
         this.extraWordsIncompletePopup.show();
      } else {
         if(this.extraWordsCompletePopup == null) {
            ScreenViewport viewport = stage.viewport;
            float width = viewport.worldWidth;
            float height = viewport.worldHeight;
            GameStage topBar = this.topBar;
            WordConnectScreen popup = new WordConnectScreen(width, height, this);
            popup.introAction = new IntroRunnable(popup);
            popup.resetAction = new ResetBoardRunnable(popup);
            popup.board = topBar;
            popup.content.setSize(width * 0.8F, height * 0.8F);
            popup.addPanel();
            Color headerColor = Palette.completeHeaderColor;
            popup.panelImage.setColor(headerColor);
            String fontName = Assets.font2;
            BitmapFont font = game.assets.get(BitmapFont.class, fontName);
            Color titleColor = Palette.titleTextColor;
            Label.LabelStyle textStyle = new Label.LabelStyle(font, titleColor);
            popup.setTitle(ActionFactory.strings.get("extra_words_complete"));
            popup.addButtons();
            Actor closeButton = popup.closeButton;
            closeButton.visible = false;
            closeButton.addListener(new DisableInputListener(popup));
            TextureAtlas.AtlasRegion barBackground = Regions.bonusBarBg;
            TextureAtlas.AtlasRegion barFill = Regions.bonusWordsBarTrack;
            PressableGroup progressBar = new PressableGroup(barBackground, barFill);
            popup.progressBar = progressBar;
            progressBar.setOrigin(Align.center);
            progressBar.setX((popup.content.width - progressBar.width) * 0.5F);
            // The bar sits at 40% of the content height; the claim button below is as wide as the
            // bar, at 3% of the popup height.
            progressBar.setY(popup.content.height * 0.4F);
            popup.content.addActor(progressBar);
            Label collectedLabel = new Label(ActionFactory.strings.get("extra_words_collected"), textStyle);
            popup.collectedLabel = collectedLabel;
            collectedLabel.setFontScale(progressBar.width / collectedLabel.width);
            collectedLabel.style.fontColor = Palette.collectedTextColor;
            collectedLabel.setY(progressBar.y - collectedLabel.height * 1.3F);
            popup.content.addActor(collectedLabel);
            TextButton.TextButtonStyle claimStyle = new TextButton.TextButtonStyle();
            claimStyle.font = game.assets.get(BitmapFont.class, Assets.font2);
            NinePatch buttonUp = ViewUtils.buttonUp;
            claimStyle.up = new NinePatchDrawable(buttonUp);
            NinePatch buttonDown = ViewUtils.buttonDown;
            claimStyle.down = new NinePatchDrawable(buttonDown);
            NinePatch buttonDisabled = ViewUtils.buttonDisabled;
            claimStyle.disabled = new NinePatchDrawable(buttonDisabled);
            TextButton claimButton = new TextButton(ActionFactory.strings.get("claim"), claimStyle);
            popup.resultPanel = claimButton;
            claimButton.setWidth(progressBar.width);
            claimButton.setOrigin(Align.center);
            claimButton.setX((popup.content.width - claimButton.width) * 0.5F);
            claimButton.setY(popup.height * 0.03F);
            claimButton.addListener(new ConnectTransitionListener(popup));
            popup.content.addActor(claimButton);
            TextureAtlas.AtlasRegion ribbonRegion = Regions.wave;
            Actor ribbon = new Image(ribbonRegion);
            ribbon.setOrigin(Align.center);
            ribbon.setX((popup.content.width - ribbon.width) * 0.5F);
            float claimTop = claimButton.y + claimButton.height;
            // The ribbon is centred vertically between the claim button's top and the collected
            // label; the coin sits 7% and the +100 text 46% along it.
            ribbon.setY((collectedLabel.y - claimTop - ribbon.height) * 0.5F + claimTop);
            popup.content.addActor(ribbon);
            TextureAtlas.AtlasRegion coinRegion = Regions.coinSmall;
            Actor coin = new Image(coinRegion);
            coin.setOrigin(Align.center);
            float ribbonX = ribbon.x;
            coin.setX(ribbon.width * 0.07F + ribbonX);
            float ribbonY = ribbon.y;
            coin.setY((ribbon.height - coin.height) * 0.5F + ribbonY);
            popup.content.addActor(coin);
            Label.LabelStyle bonusStyle = new Label.LabelStyle(textStyle);
            bonusStyle.fontColor = Palette.bonusTextColor;
            Actor bonusText = new Label("+100", bonusStyle);
            Group bonusGroup = new Group();
            bonusGroup.addActor(bonusText);
            bonusGroup.setSize(bonusText.width, bonusText.height);
            bonusGroup.setOrigin(Align.center);
            float ribbonLeft = ribbon.x;
            bonusGroup.setX(ribbon.width * 0.46F + ribbonLeft);
            float ribbonBottom = ribbon.y;
            bonusGroup.setY((ribbon.height - bonusGroup.height) * 0.5F + ribbonBottom);
            popup.content.addActor(bonusGroup);
            TextureAtlas.AtlasRegion glowRegion = Regions.glow;
            Image glow = new Image(glowRegion);
            popup.pulseTarget = glow;
            glow.setOrigin(Align.center);
            glow.setX((popup.content.width - glow.width) * 0.5F);
            float progressTop = progressBar.y + progressBar.height;
            // The glow is centred between the bar's top and the title; the open chest is offset
            // from the glow's corner by 8% of its own size.
            glow.setY((popup.titleGroup.y - progressTop - glow.height) * 0.5F + progressTop);
            popup.content.addActor(glow);
            TextureAtlas.AtlasRegion chestRegion = Regions.giftboxOpen;
            Actor chest = new Image(chestRegion);
            chest.setOrigin(Align.center);
            float glowX = glow.x;
            chest.setX(chest.width * 0.08F + glowX);
            float glowY = glow.y;
            chest.setY(chest.height * 0.08F + glowY);
            popup.content.addActor(chest);
            Actor content = popup.content;
            float sparkleX = content.x + chest.x;
            float sparkleY = content.y + chest.y;
            // Five FlickerActors named "s" are added inactive over the chest's area.
            for(int i = 0; i < 5; i++) {
               float chestWidth = chest.width;
               float chestHeight = chest.height;
               FlickerActor sparkle = new FlickerActor(sparkleX, sparkleY, chestWidth, chestHeight);
               sparkle.name = "s";
               popup.content.addActor(sparkle);
               sparkle.active = false;
            }
            // Queued only when the popup is built, so DispatchTask(26) is scheduled once, a second
            // after the claim button starts acting.
            popup.resultPanel.addAction(ActionFactory.newSequenceAction(ActionFactory.newWaitAction(1.0F), ActionFactory.newRunnableAction(new DispatchTask(26, popup))));
            this.extraWordsCompletePopup = popup;
         }
         stage.addActor(this.extraWordsCompletePopup);
         this.extraWordsCompletePopup.show();
      }
   }

   /**
    * Clears the confetti phase, then flies the jar's icon off screen and hides the jar, with
    * onDone kept as the jar's pending callback. With no jar, onDone runs at once and must not be
    * null; when the jar's centre is already left of the screen, onDone runs at once too, if given.
    */
   public final void resetExtraWordsJar(Runnable onDone) {
      ConfettiActor confetti = this.confetti;
      if(confetti != null) {
         confetti.setPhase(0);
      }
      // The level's combo and the saved combo are both zeroed before the jar
      // animates.
      this.controller.progress.combo = 0;
      GameGlobals.saveCombo(0);
      PopupDialog jar = this.extraWordsJar;
      if(jar != null) {
         jar.pendingCallback = onDone;
         float jarX = jar.x;
         if(jar.width * 0.5F + jarX < 0.0F) {
            if(onDone != null) {
               onDone.run();
               jar.pendingCallback = null;
            }
         } else {
            Vector2 homePosition = jar.position;
            Actor icon = jar.panel;
            // The icon's home in the jar's parent coordinates is measured once and reused on later
            // calls.
            if(homePosition == null) {
               Group parent = jar.parent;
               Vector2 position = new Vector2();
               icon.localToAscendantCoordinates(parent, position);
               jar.position = position;
            }
            // The icon moves out of the jar into the jar's parent at that home spot, so it can
            // travel apart from the jar.
            icon.remove();
            Vector2 start = jar.position;
            icon.setPosition(start.x, start.y);
            jar.parent.addActor(icon);
            TemporalAction existingCurve = jar.tween;
            if(existingCurve == null) {
               jar.tween = new TargetFollower(jar);
            } else {
               existingCurve.reset();
            }
            TargetFollower curve = jar.tween;
            Vector2 from = jar.position;
            float fromX = from.x;
            float fromY = from.y;
            curve.startX = fromX;
            curve.startY = fromY;
            ScreenViewport viewport = jar.stage.viewport;
            float worldWidth = viewport.worldWidth;
            float middleY = viewport.worldHeight * 0.5F;
            // The curve runs 0.6 seconds with pow2Out easing through (5% width, mid height) and
            // (80% width, jar y + jar width) to (70% width, below the bottom edge). A 540-wide
            // world gives x values 27, 432 and 378.
            curve.control1X = 0.05F * worldWidth;
            curve.control1Y = middleY;
            float jarY = jar.y;
            float control2Y = jar.width + jarY;
            curve.control2X = 0.8F * worldWidth;
            curve.control2Y = control2Y;
            float endY = -jarY - jar.height;
            curve.endX = worldWidth * 0.7F;
            curve.endY = endY;
            curve.duration = 0.6F;
            curve.interpolation = Interpolation.pow2Out;
            // The tween, runnable and sequence are kept on the jar and reset before reuse;
            // resetting the sequence empties its children, so they are added once per call.
            RunnableAction existingRunnable = jar.closeAction;
            if(existingRunnable == null) {
               jar.closeAction = new RunnableAction();
            } else {
               existingRunnable.reset();
            }
            // resetTask runs after the flight ends.
            jar.closeAction.runnable = jar.resetTask;
            ParallelAction existingSequence = jar.hideSequence;
            if(existingSequence == null) {
               jar.hideSequence = new SequenceAction();
            } else {
               existingSequence.reset();
            }
            jar.hideSequence.addAction(jar.tween);
            jar.hideSequence.addAction(jar.closeAction);
            icon.addAction(jar.hideSequence);
            jar.hide();
         }
      } else {
         onDone.run();
      }
   }

   /**
    * Only passes the activity to the base class; the actors are built later by create and
    * startLevel.
    */
   public MoonWordConnectGameScreen(GameActivity game) {
      super(game);
   }

   /** The combo reward total (KEY_COMBO_REWARD), shown by the top bar's combo label. */
   public int rewardAmount;
   /** The level-clear popup, built by LevelClearBuilder on the first level cleared and kept. */
   public LevelClearPopup levelClearPopup;
   /** What the bomb does when no out-of-moves offer is shown: it explodes. */
   public final Runnable defaultAction = this::applyBonusWords;

   /** The back-key confirm popup's callback: DefinitionScene reaches this screen through it. */
   public class DefinitionCallbackImpl implements app.search.DefinitionScene.DefinitionCallback {
      /**
       * Captured when the callback is made; onBackPressed makes a new one for each popup.
       */
      public final MoonWordConnectGameScreen screen = MoonWordConnectGameScreen.this;
   }

   /** The out-of-moves popup's callback: VideoScene reaches this screen through it. */
   public class VideoCallbackImpl implements app.search.VideoScene.VideoCallback {
      /**
       * showBombPanel makes a new one on each call.
       */
      public final MoonWordConnectGameScreen screen = MoonWordConnectGameScreen.this;
   }
}
