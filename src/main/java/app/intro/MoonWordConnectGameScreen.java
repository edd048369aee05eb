package app.intro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Array;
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

public final class MoonWordConnectGameScreen extends BaseGameScreen {
   public AnswerPanel answerPanel;
   public LevelController controller;
   public WordConnectBoard wordConnectBoard;
   public BoardScreen boardScreen;
   public ConfettiActor confetti;
   public U0.b_2 infoPanel;
   public Rocket rocket;
   public VideoScene outOfMovesPopup;
   public PromptScene messagePopup;
   public TransitionScene sideButton;
   public W0.g_2 cornerButton;
   public HintTilePopup hintTilePopup;
   public ResultScreen feedbackBanner;
   public DictionaryPopup dictionaryPopup;
   public BonusWordsScreen extraWordsIncompletePopup;
   public WordConnectScreen extraWordsCompletePopup;
   public PopupDialog extraWordsJar;
   public U0.b_2 bonusLabel;
   public UfoLevel ufo;
   public boolean boosterApplied;
   public int boosterIndex;
   public W0.i_2 messageLabel;
   public W0.f_2 overlayImage;
   public ScreenShake screenShake;
   /** The combo star the wheel pops over the dial (made on first use). */
   public app.game.ResettableSprite rewardSprite;
   public V0.c_2 delayAction;
   public V0.p_2 sequenceAction;
   public V0.n_2 runnableAction;
   public int wordStreak;
   public LevelEventListener levelEventListener;
   public ClearBoardTask clearBoardTask;
   public BombFailedTask bombFailedTask;
   public DelayedResumeRunnable resumeRunnable;
   public LevelSetupRunnable levelSetupRunnable;
   public AfterResetRunnable afterResetRunnable;
   public DismissTutorialRunnable dismissTutorialRunnable;
   public ResultCallback resultCallback;
   public ParticleEffectSetup particleEffectSetup;
   public ContinueListener continueListener;

   /**
    * Restarts the 15-second idle countdown that update uses for the idle hint.
    */
   public static void resetIdleTimer() {
      AppState.idleTime = 0.0F;
      AppState.idleHandled = false;
   }

   public static void releaseBoard(MoonWordConnectGameScreen screen) {
      // Failures while dismissing the tutorial are swallowed so a broken step cannot stop the game
      // screen.
      try {
         TutorialActor tutorial = screen.tutorial;
         if(tutorial != null && tutorial instanceof CenteredTutorialStep) {
            // The step is saved before dismissing, so it is recorded even if the dismiss throws.
            GameGlobals.saveTutorialStep(tutorial.stepNumber);
            ((CenteredTutorialStep)screen.tutorial).dismiss(screen.dismissTutorialRunnable, true);
         }
      } catch (Exception e) {
         // ignored
      }
   }

   public static void useBooster(MoonWordConnectGameScreen screen, BoosterType type) {
      U0.h_2 stage = screen.stage;
      // The root stays at the disabled value for the whole booster call. Only paths that write the
      // enabled value back, or the last hint landing in flyHintsToTiles, give input back.
      U0.i_2 disabled = stage.m.p = U0.i_2.disabled;
      screen.clearBoardState();
      int coins = ParcelUtils.getCoinCount();
      BoosterType singleRandom = BoosterType.SINGLE_RANDOM_REVEAL_MOON_WORD_CONNECT;
      U0.i_2 enabled = U0.i_2.enabled;
      U0.b_2 root = stage.m;
      GameActivity game = screen.game;
      Word revealedWord = null;
      int affordable = 1;
      int count;
      HintButton button;
      if(type == singleRandom) {
         // Check for a target tile before touching coins or counts, so a board with nothing left
         // to reveal never charges.
         if(screen.boardScreen.findNextTile(null) == null) {
            root.p = enabled;
            return;
         }
         count = ParcelUtils.getSingleRandomHintCount();
         // A stored free hint is used before coins. Only with a count of 0 are 100 coins charged,
         // the same as the button's price.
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
            BoardTile tile = board.findNextTile(null);
            if(tile != null) {
               Y0.a_2<BoardTile> selected = board.selectedTiles;
               selected.clear();
               selected.b(tile);
               board.gameScreen.flyHintsToTiles(selected, hintButton);
            }
            if(tile != null) {
               // The stored count drops only when a free hint was used. A paid use leaves the
               // count at 0.
               if(count > 0) {
                  count--;
                  A0.s_2 prefs = L2.C_2.a.f();
                  prefs.d("KEY_SINGLE_RANDOM_HINT_COUNT_MOON_WORD_CONNECT", count);
                  prefs.b();
               }
               button = screen.singleHintButton;
               button.selectHint(count);
            } else {
               root.p = enabled;
            }
         }
      } else if(type != BoosterType.MULTI_RANDOM_REVEAL_MOON_WORD_CONNECT) {
         if(type == BoosterType.FINGER_REVEAL_MOON_WORD_CONNECT) {
            // The finger reveal needs either a stored count or at least 200 coins. This branch
            // only sets finger mode and shows the popup.
            if(ParcelUtils.getFingerRevealCount() == 0 && coins < 200) {
               affordable = 0;
            } else {
               affordable = 1;
            }
            if(affordable != 0) {
               screen.boardScreen.revealing = true;
               // The finger popup is built once and reused. Its close button sits over the finger
               // hint button, and its colour alpha starts at 0 so the fade-in starts from
               // invisible.
               if(screen.hintTilePopup == null) {
                  E0.l_2 atlas = (E0.l_2)game.assets.get(E0.l_2.class, Assets.uiAtlas);
                  b1.a_2 viewport = stage.j;
                  float width = viewport.b;
                  float height = viewport.c;
                  E0.l_2.b_2 closeRegion = atlas.e("close");
                  U0.b_2 fingerButton = screen.fingerHintButton;
                  BoardScreen board = screen.boardScreen;
                  HintTilePopup popup = new HintTilePopup(width, height);
                  popup.fadeIn = ActionFactory.newAlphaAction(1.0F, 0.3F);
                  popup.fadeInRunnable = new V0.n_2();
                  popup.fadeInSequence = new V0.p_2();
                  popup.afterFadeIn = new HintTilePopup.Closer(popup);
                  popup.fadeOut = ActionFactory.newAlphaAction(0.0F, 0.3F);
                  popup.fadeOutRunnable = new V0.n_2();
                  popup.fadeOutSequence = new V0.p_2();
                  popup.afterFadeOut = new HintTilePopup.Opener(popup);
                  popup.board = board;
                  popup.screen = screen;
                  W0.c_2.a_2 closeStyle = new W0.g_2.a_2();
                  closeStyle.a = new X0.l_2(closeRegion);
                  U0.b_2 closeButton = new W0.c_2(closeStyle);
                  closeButton.X(fingerButton.s, fingerButton.t);
                  popup.i0(closeButton);
                  D0.a_2 popupColor = popup.B;
                  popupColor.d = 0.0F;
                  popupColor.e(popupColor);
                  closeButton.B(new HintTileCloseListener(popup));
                  screen.hintTilePopup = popup;
               }
               U0.b_2 popupActor = screen.hintTilePopup;
               popupActor.q = true;
               stage.u(popupActor);
               // Raise the board above the popup so tiles can still be tapped while the popup
               // covers everything else.
               screen.boardScreen.f0(screen.hintTilePopup.J() + 1);
               HintTilePopup popup = screen.hintTilePopup;
               popup.screen.sceneStack.push(popup);
               V0.a_2 fadeIn = popup.fadeIn;
               fadeIn.y();
               V0.n_2 fadeInRunnable = popup.fadeInRunnable;
               fadeInRunnable.y();
               V0.i_2 fadeInSequence = popup.fadeInSequence;
               fadeInSequence.y();
               // The fade-in sequence reuses its action objects, resetting them each time before
               // they are queued again.
               fadeInRunnable.m = popup.afterFadeIn;
               fadeInSequence.e(fadeIn);
               fadeInSequence.e(fadeInRunnable);
               popup.A(fadeInSequence);
            }
         } else if(type == BoosterType.ROCKET_REVEAL_MOON_WORD_CONNECT) {
            // Rocket words are checked before any charge. With no candidate, input is restored and
            // the unavailable message is shown.
            if(screen.controller.progress.grid.findRocketWord(screen.boardScreen) == null) {
               root.p = enabled;
               screen.showMessage(ActionFactory.strings.b("not_available_for_rocket"));
               return;
            }
            int rockets = ParcelUtils.getRocketRevealCount();
            if(rockets == 0) {
               // A free rocket is used before coins. With none stored, 200 coins are charged,
               // matching the rocket button price.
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
               Word word = screen.controller.progress.grid.findRocketWord(screen.boardScreen);
               if(word != null) {
                  root.p = disabled;
                  // The word is marked and its index appended to the saved rocket list under this
                  // key before the flight, so the record is written even if the flight is cut
                  // short.
                  word.rocket = true;
                  int wordIndex = word.id;
                  String key = GameGlobals.key("KEY_ROCKET_WORDS_MOON_WORD_CONNECT");
                  Y0.o_2 rocketWords = GameGlobals.load(key);
                  rocketWords.b(new Y0.o_2(wordIndex));
                  GameGlobals.save(rocketWords, key);
                  // Keep the rocket drawn above the dial for its flight.
                  if(screen.rocket.J() <= screen.wordConnectBoard.J()) {
                     screen.rocket.f0(screen.wordConnectBoard.J() + 1);
                  }
                  Y0.a_2<BoardTile> tiles = screen.boardScreen.collectWordTiles(word);
                  Rocket rocket = screen.rocket;
                  Direction direction = word.direction;
                  rocket.words = tiles;
                  rocket.connectMode = direction;
                  BoardTile first = tiles.get(0);
                  R0.k_2 position = first.getStagePosition();
                  CurveMoveAction move = new CurveMoveAction();
                  move.m = 2.0F;
                  move.o = R0.e_2.f;
                  float rocketX = rocket.s;
                  float rocketY = rocket.t;
                  move.startX = rocketX;
                  move.startY = rocketY;
                  // An across word makes the rocket fly sideways along the row's centre line, from
                  // just off the left edge to past the right edge. A down word makes it fly
                  // vertically along the column's centre line.
                  if(direction == Direction.ACROSS_MOON_WORD_CONNECT) {
                     float startX = -first.u_3;
                     float tileY = position.k;
                     float lineY = D0.g_2.g(first.v, rocket.v, 0.5F, tileY);
                     move.control1X = startX;
                     move.control1Y = lineY;
                     move.control2X = startX;
                     move.control2Y = lineY;
                     move.endX = rocket.j.j.b + rocket.u_3;
                     move.endY = lineY;
                  } else {
                     float tileX = position.j;
                     float lineX = D0.g_2.g(first.u_3, rocket.u_3, 0.5F, tileX);
                     move.control1X = lineX;
                     move.control1Y = rocketY;
                     move.control2X = lineX;
                     move.control2Y = rocketY;
                     float endY = rocket.j.j.c + rocket.v;
                     move.endX = lineX;
                     move.endY = endY;
                  }
                  V0.n_2 arrived = new V0.n_2();
                  arrived.m = rocket.arrivalTask;
                  // The arrival task runs only after the curve move has finished.
                  rocket.A(new V0.p_2(move, arrived));
                  if(!DateHolidayUtils.muted) {
                     ((z0.b_2)game.assets.get(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_rocket.mp3"))
                           .j(1.0F);
                  }
                  revealedWord = word;
               }
               if(revealedWord != null) {
                  if(rockets > 0) {
                     rockets--;
                     A0.s_2 prefs = L2.C_2.a.f();
                     prefs.d("KEY_ROCKET_REVEAL_COUNT_MOON_WORD_CONNECT", rockets);
                     prefs.b();
                  }
                  screen.rocketHintButton.selectHint(rockets);
               } else {
                  screen.showMessage(ActionFactory.strings.b("not_available_for_rocket"));
                  root.p = enabled;
               }
            }
         }
      } else {
         BoardScreen board = screen.boardScreen;
         int levelIndex = screen.controller.progress.level;
         float uiScale = GameConfig.uiScale;
         // The number of tiles revealed grows with the level index: below 100 gives 3, below 500
         // gives 4, below 3000 gives 5, otherwise 6. Index 250 reveals 4. This first call only
         // probes whether any tile can be chosen, before coins are charged.
         if(board.pickTiles(levelIndex < 100 ? 3 : levelIndex < 500 ? 4 : levelIndex < 3000 ? 5 : 6).k == 0) {
            root.p = enabled;
            return;
         }
         count = ParcelUtils.getMultiRandomRevealCount();
         if(count == 0) {
            // The multi reveal costs 300 coins when no free use is stored, the same as the multi
            // button's price.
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
            // The selection is rebuilt after charging. The same size rule as the probe above picks
            // the tile count.
            revealBoard.pickTiles(revealLevel < 100 ? 3 : revealLevel < 500 ? 4 : revealLevel < 3000 ? 5 : 6);
            Y0.a_2 selected = revealBoard.selectedTiles;
            if(selected.k > 0) {
               revealBoard.gameScreen.flyHintsToTiles(selected, hintButton);
            }
            if(selected.k > 0) {
               if(count > 0) {
                  count--;
                  A0.s_2 prefs = L2.C_2.a.f();
                  prefs.d("KEY_MULTI_RANDOM_REVEAL_COUNT_MOON_WORD_CONNECT", count);
                  prefs.b();
               }
               button = screen.multiHintButton;
               button.selectHint(count);
            } else {
               root.p = enabled;
            }
         }
      }
      // An unaffordable booster offers free hints only when ads are enabled.
      // Input comes back either way (the free-hints offer enables it too).
      if(affordable == 0) {
         root.p = enabled;
         AndroidLauncherMoonWordConnect launcher = game.launcher;
         if(launcher != null && launcher.rewardEnabled) {
            screen.showFreeHints(false);
         }
      }
   }

   public final void addCoinsForTile(BoardTile tile, int coinsToAdd) {
      ParcelUtils.setCoinCount(ParcelUtils.getCoinCount() + coinsToAdd);
      BonusWordsLayer coinCounter = this.topBar.bonusWords;
      // The coin burst starts from the tile's centre. The wallet is updated before the 15 coins
      // animate.
      R0.k_2 offset = new R0.k_2(tile.u_3 * 0.5F, tile.v * 0.5F);
      tile.M(coinCounter, offset);
      this.topBar.bonusWords.spawnWords(15, offset.j, offset.k, null);
   }

   public final void showBombPanel() {
      // The bomb is stopped and its countdown zeroed before the popup shows.
      this.boardScreen.progressWidget.C();
      this.boardScreen.progressWidget.setState(0);
      VideoScene.VideoCallback callback = new VideoCallbackImpl() {};
      U0.b_2 existing = this.outOfMovesPopup;
      U0.h_2 stage = this.stage;
      // The popup is built once and reused on later calls.
      if(existing == null) {
         b1.a_2 viewport = stage.j;
         float width = viewport.b;
         float height = viewport.c;
         VideoScene popup = new VideoScene(width, height, this);
         U0.e_2 content = popup.content;
         content.c0(width * 0.8F);
         String fontName = Assets.font2;
         GameActivity game = this.game;
         E0.b_2 font = (E0.b_2)game.assets.get(E0.b_2.class, fontName);
         D0.a_2 titleColor = Palette.titleTextColor;
         W0.i_2.a_2 messageStyle = new W0.i_2.a_2(font, titleColor);
         W0.i_2 message = new W0.i_2(ActionFactory.formatMessage("out_of_moves", 5), messageStyle);
         message.k0(1, 1);
         message.p0();
         message.c0(content.u_3 * 0.8F);
         float messageHeight = message.v;
         // Content height is four green-button heights plus the wrapped message height.
         content.V(ViewUtils.greenButtonUp.b() * 4.0F + messageHeight);
         popup.addPanel();
         popup.setTitle(ActionFactory.strings.b("bomb_exploding"));
         popup.addButtons();
         popup.closeButton.B(new SkipClickListener(popup));
         message.d0((content.u_3 - message.u_3) * 0.5F);
         message.e0(content.v * 0.5F);
         content.i0(message);
         W0.x_2.a_2 buttonStyle = new W0.x_2.a_2();
         String buttonFont = Assets.font1;
         buttonStyle.e = (E0.b_2)game.assets.get(E0.b_2.class, buttonFont);
         E0.e_2 buttonUp = ViewUtils.greenButtonUp;
         buttonStyle.a = new X0.i_2(buttonUp);
         E0.e_2 buttonDown = ViewUtils.greenButtonDown;
         buttonStyle.b = new X0.i_2(buttonDown);
         W0.x_2 watchButton = new W0.x_2(ActionFactory.strings.b("watch_video"), buttonStyle);
         watchButton.D0.l0(1.0F);
         watchButton.c0(content.u_3 * 0.7F * 1.1F);
         watchButton.d0((content.u_3 - watchButton.u_3) * 0.5F);
         watchButton.e0(content.v * 0.05F);
         content.i0(watchButton);
         watchButton.B(new VideoClickListener(popup));
         this.outOfMovesPopup = popup;
      } else {
         existing.q = true;
      }
      VideoScene shown = this.outOfMovesPopup;
      shown.videoCallback = callback;
      stage.m.j0(this.hudLayer, shown);
      this.outOfMovesPopup.show();
   }

   public final void showDictionary(String[] words) {
      NetworkInfo activeNetworkInfo = ((ConnectivityManager)((Context)this.game.context).getSystemService("connectivity"))
            .getActiveNetworkInfo();
      // The dictionary opens only with an active, connected network. Otherwise only a
      // no-connection message appears.
      if(activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
         // A null list keeps the words already stored on DictionaryPopup.
         if(words != null) {
            DictionaryPopup.words = words;
         }
         U0.b_2 existing = this.dictionaryPopup;
         U0.h_2 stage = this.stage;
         if(existing == null) {
            b1.a_2 viewport;
            float width;
            float height;
            DictionaryPopup popup = new DictionaryPopup(width = (viewport = stage.j).b, height = viewport.c, this);
            popup.wordList = new U0.e_2();
            popup.pageIndex = 0;
            popup.scrollStyle = new W0.l_2.d_2();
            R0.j_2 bounds = new R0.j_2(0);
            popup.pageBounds = bounds;
            popup.content.a0(width * 0.8F, height * 0.8F);
            popup.addPanel();
            String wordFont = Assets.font2;
            GameActivity game;
            popup.wordStyle = new W0.i_2.a_2((E0.b_2)(game = this.game).assets.get(E0.b_2.class, wordFont), Palette.dictionaryWordColor);
            String definitionFont = Assets.font2;
            popup.definitionStyle = new W0.i_2.a_2((E0.b_2)game.assets.get(E0.b_2.class, definitionFont), Palette.dictionaryDefinitionColor);
            popup.setTitle(ActionFactory.strings.b("dictionary"));
            popup.addButtons();
            popup.closeButton.B(new BackClickListener(popup));
            W0.g_2 previousButton = DictionaryPopup.createIconButton(true);
            popup.previousButton = previousButton;
            previousButton.B(new PreviousPageClickListener(popup));
            previousButton.W(1);
            previousButton.d0(popup.content.u_3 * 0.02F);
            previousButton.e0((popup.content.v - previousButton.v) * 0.5F);
            popup.content.i0(previousButton);
            W0.g_2 nextButton = DictionaryPopup.createIconButton(false);
            popup.nextButton = nextButton;
            nextButton.B(new NextPageClickListener(popup));
            nextButton.d0(popup.content.u_3 * 0.98F - nextButton.u_3);
            nextButton.e0(previousButton.t);
            popup.content.i0(nextButton);
            float pagerWidth = (nextButton.s - previousButton.s) * 0.8F;
            DictionaryPopup.Pager pager = popup.new Pager();
            popup.pager = pager;
            U0.b_2 title = popup.titleGroup;
            pager.a0(pagerWidth, title.t - title.v);
            pager.d0((popup.content.u_3 - pager.u_3) * 0.5F);
            pager.e0(popup.titleGroup.v * 0.5F);
            if(popup.pagerBackground == null) {
               W0.f_2 pagerBackground = new W0.f_2(ViewUtils.rect);
               popup.pagerBackground = pagerBackground;
               pagerBackground.a0(pager.u_3, pager.v);
               pagerBackground.T(Palette.dictionaryColor);
               pagerBackground.X(pager.s, pager.t);
               popup.content.i0(pagerBackground);
            }
            popup.content.i0(pager);
            // The arrow buttons are placed above the pager so they still get taps.
            previousButton.f0(pager.J() + 1);
            nextButton.f0(pager.J() + 2);
            // The pager's rectangle is stored in pageBounds.
            bounds.j = pager.s;
            bounds.k = pager.t;
            bounds.l = pager.u_3;
            bounds.m = pager.v;
            this.dictionaryPopup = popup;
         } else {
            existing.q = true;
         }
         stage.u(this.dictionaryPopup);
         this.dictionaryPopup.show();
         return;
      }
      showMessage(ActionFactory.strings.b("no_connection"));
   }

   public final void playEnterAnimation() {
      GameStage topBar = this.topBar;
      U0.b_2 coinCounter = topBar.bonusWords;
      coinCounter.B.d = 1.0F;
      coinCounter.q = true;
      // The coin counter must be a direct child of the top bar. Anything else throws.
      if(coinCounter.k != topBar) {
         throw new RuntimeException("a");
      }
      float startY = -topBar.v;
      R0.e_2 easing = Easings.slideIn;
      float delay = 0.2F;
      // Slides are staggered by 0.1 seconds. Without the ad button they start at 0.2, 0.3, 0.4 and
      // 0.5. With it, the ad button takes 0.3 and the rest move to 0.4, 0.5 and 0.6.
      topBar.A(ActionFactory.moveBy(0.0F, startY, 0.2F, easing));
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

   public final void clearBoardState() {
      HintButton singleHint = this.singleHintButton;
      if(singleHint != null) {
         // Stops and un-rotates the single hint icon so a running idle nudge does not keep going.
         singleHint.icon.n.clear();
         singleHint.icon.Z(0.0F);
      }
      // Marking the idle hint as handled stops update from firing it until resetIdleTimer clears
      // the flag.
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
      if(shake.active) {
         // Each frame places the shake offset on a circle whose radius is the current intensity.
         shake.offsetX = R0.f_2.c(shake.angle) * shake.intensity;
         float sine = R0.f_2.h(shake.angle);
         float intensity = shake.intensity;
         float offsetX = shake.offsetX + 0.0F;
         R0.k_2 offset = shake.offset;
         offset.j = offsetX;
         offset.k = sine * intensity + 0.0F;
         // Intensity shrinks by 10% per frame until it drops below 2. Then the shake stops, the
         // intensity is restored for the next shake, and a fresh random angle in [0, 2π) is
         // picked. From 10 it takes 17 frames, since 10 × 0.9^16 ≈ 1.85.
         if(intensity < 2.0) {
            shake.intensity = shake.startIntensity;
            shake.active = false;
            shake.angle = R0.f_2.a.nextFloat() * 6.283185F;
            R0.k_2 reset = shake.offset;
            reset.j = 0.0F;
            reset.k = 0.0F;
         } else {
            shake.active = true;
            shake.intensity = intensity * 0.9F;
            shake.angle = R0.f_2.g(1, 360);
         }
         // The stage root gets the offset in world units first. The same vector is then scaled in
         // place by the pixels per world unit for the shader uniform, so this order must stay.
         this.stage.m.X(offset.j, offset.k);
         float shiftX = offset.j;
         float density = 1.0F / Assets.scale;
         offset.j = shiftX * density;
         offset.k *= density;
         ConfettiActor confetti = this.confetti;
         if(confetti != null) {
            confetti.animation.setUniform("u_pos", offset);
         }
      }
   }

   @Override
   public final void resize(int width, int height) {
      b1.a_2 viewport = this.viewport;
      viewport.d = 0;
      viewport.e = 0;
      // The screen area always covers the whole window, and the world size follows the pixel size
      // times the stored units per pixel. 1080 × 1920 at 0.5 gives 540 × 960.
      viewport.f = width;
      viewport.g = height;
      float unitsPerPixel = viewport.i;
      viewport.b = width * unitsPerPixel;
      viewport.c = height * unitsPerPixel;
      viewport.a(false);
      this.renderer.refresh();
   }

   @Override
   public final void create() {
      buildGameScreen();
      U0.b_2 topBar = this.topBar;
      U0.h_2 stage = this.stage;
      // The top bar is parked at the stage's top edge. The enter animation moves it down by its
      // own height into view.
      topBar.e0(stage.j.c);
      this.topBar.comboLabel.screen = this;
      GameActivity game = this.game;
      Assets assets = game.assets;
      ConfettiActor confetti = new ConfettiActor();
      EmitterSettings settings = new EmitterSettings();
      // Confetti sizes stay at 0 until startLevel fills them from the world width.
      settings.minSpeed = 0.0F;
      settings.maxSpeed = 0.0F;
      settings.drag = 0.0F;
      confetti.settings = settings;
      confetti.skin = assets;
      confetti.B.d = 0.0F;
      this.confetti = confetti;
      confetti.q = false;
      stage.u(confetti);
      // The confetti and the screen shake are created before the controller starts, because update
      // and startLevel read them.
      ScreenShake shake = new ScreenShake();
      shake.active = false;
      shake.offset = new R0.k_2();
      this.screenShake = shake;
      LevelController levelController = new LevelController();
      levelController.pendingWords = new Y0.y_2<>();
      levelController.solvedWords = new HashSet<>();
      levelController.updateTask = new LevelUpdater(levelController);
      levelController.checkTask = new SingleWordChecker(levelController);
      levelController.refreshTask = new BoardRefresher(levelController);
      levelController.startTask = new LevelStartAnimator(levelController);
      this.controller = levelController;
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
         confetti.a();
      }
      // Pools are cleared after the board and confetti are disposed and before the base dispose.
      TilePools.tiles.a();
      TilePools.cells.a();
      TilePools.letters.a();
      TilePools.sparkPool.a();
      TilePools.letterTiles.a();
      super.dispose();
   }

   @Override
   public final boolean onBackPressed() {
      // The confirm popup appears only when the base screen did not handle back. A new popup is
      // built on each press.
      if(!super.onBackPressed()) {
         U0.h_2 stage = this.stage;
         b1.a_2 viewport = stage.j;
         float width = viewport.b;
         float height = viewport.c;
         String title = ActionFactory.strings.b("confirm");
         String message = ActionFactory.strings.b("home_return");
         String yesLabel = ActionFactory.strings.b("yes");
         String noLabel = ActionFactory.strings.b("no");
         DefinitionScene popup = new DefinitionScene(width, height, this);
         W0.x_2.a_2 buttonStyle = new W0.x_2.a_2();
         popup.buttonStyle = buttonStyle;
         DefinitionChoiceListener choiceListener = new DefinitionChoiceListener(popup);
         popup.content.a0(width * 0.7F, height * 0.6F);
         String fontName = Assets.font2;
         GameActivity game = this.game;
         E0.b_2 font = (E0.b_2)game.assets.get(E0.b_2.class, fontName);
         D0.a_2 titleColor = Palette.titleTextColor;
         W0.i_2.a_2 messageStyle = new W0.i_2.a_2(font, titleColor);
         W0.i_2 messageLabel = new W0.i_2(message, messageStyle);
         messageLabel.l0(0.8F);
         messageLabel.p0();
         messageLabel.c0(popup.content.u_3 * 0.8F);
         messageLabel.k0(1, 1);
         U0.b_2 content = popup.content;
         float messageHeight = messageLabel.v;
         content.V(ViewUtils.buttonUp.b() * 3.5F + messageHeight);
         popup.addPanel();
         popup.setTitle(title);
         messageLabel.d0((popup.content.u_3 - messageLabel.u_3) * 0.5F);
         messageLabel.e0(popup.content.v * 0.5F);
         String buttonFont = Assets.font1;
         buttonStyle.e = (E0.b_2)game.assets.get(E0.b_2.class, buttonFont);
         E0.e_2 buttonUp = ViewUtils.buttonUp;
         buttonStyle.a = new X0.i_2(buttonUp);
         E0.e_2 buttonDown = ViewUtils.buttonDown;
         buttonStyle.b = new X0.i_2(buttonDown);
         popup.content.i0(messageLabel);
         float contentWidth = popup.content.u_3;
         float buttonWidth = 0.4F * contentWidth;
         float halfWidth = contentWidth * 0.5F;
         W0.x_2 yesButton = new W0.x_2(yesLabel, popup.buttonStyle);
         yesButton.G = true;
         yesButton.y = 0.85F;
         yesButton.z = 0.85F;
         yesButton.D0.l0(1.0F);
         yesButton.c0(buttonWidth);
         // Each button is centred in its half of the content, using its 0.85 scale. With content
         // 500, buttons are 200 wide and 170 after scaling. Yes sits at x = 40 and no at x = 290.
         yesButton.d0((halfWidth - yesButton.y * buttonWidth) * 0.5F);
         yesButton.e0(popup.v * 0.03F);
         popup.content.i0(yesButton);
         W0.x_2 noButton = new W0.x_2(noLabel, popup.buttonStyle);
         noButton.G = true;
         noButton.y = 0.85F;
         noButton.z = 0.85F;
         noButton.D0.l0(1.0F);
         noButton.c0(buttonWidth);
         noButton.d0((halfWidth - buttonWidth * noButton.y) * 0.5F + halfWidth);
         noButton.e0(yesButton.t);
         popup.content.i0(noButton);
         yesButton.B(choiceListener);
         noButton.B(choiceListener);
         popup.cancelLabel = noLabel;
         popup.registerId(5);
         stage.u(popup);
         popup.show();
         // Both buttons share one choice listener, and cancelLabel holds the "no" text for
         // comparing the pressed label.
         popup.definitionCallback = new DefinitionCallbackImpl() {};
         return true;
      }
      // The open popup used the key up, so it is reported used too (else the activity would close).
      return true;
   }

   public final void flyHintsToTiles(Y0.a_2<BoardTile> tiles, U0.b_2 source) {
      if(!DateHolidayUtils.muted) {
         ((z0.b_2)this.game.assets.get(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_hint.mp3")).j(0.5F);
      }
      // A finger tap arrives with the tapped tile as source. The flight then starts from the
      // finger hint button, and the first tile's face flashes toward its reveal colour.
      if(source instanceof BoardTile) {
         source = this.fingerHintButton;
         BoardTile firstTile = tiles.get(0);
         if(firstTile.frontImage != null) {
            D0.a_2 flashColor = firstTile.shadowColor = Y0.x_2.c(D0.a_2.class);
            D0.a_2 revealColor = firstTile.tintColor;
            flashColor.d(revealColor.a, revealColor.b, revealColor.c, revealColor.d);
            firstTile.frontImage.A(ActionFactory.newColorAction(firstTile.shadowColor, 1.2F));
         }
      }
      // Each cell is marked type 2 and saved as soon as its hint is launched, before the flight
      // ends.
      for(int i = 0; i < tiles.k; i++) {
         BoardTile tile = tiles.get(i);
         BoardCell cell = tile.cellData;
         cell.state = 2;
         GameGlobals.setCellState(cell.column, cell.row, 2);
         SparkleBackground hint = new SparkleBackground();
         tile.flyingHint = hint;
         float sourceX = source.s;
         float sourceCenterX = source.u_3 * 0.5F + sourceX;
         float halfHint = hint.u_3 * 0.5F;
         float startX = sourceCenterX - halfHint;
         float sourceY = source.t;
         float startY = source.v * 0.5F + sourceY - halfHint;
         hint.X(startX, startY);
         R0.k_2 target = tile.getStagePosition();
         float inset = (hint.u_3 - tile.u_3) * 0.5F;
         U0.h_2 stage = this.stage;
         stage.u(hint);
         int hintZIndex = this.singleHintButton.J();
         boolean last = true;
         // Hints are drawn just under the single hint button.
         hint.f0(hintZIndex - 1);
         CurveMoveAction move = new CurveMoveAction();
         move.m = 0.7F;
         move.startX = startX;
         move.startY = startY;
         move.control1X = startX;
         move.control1Y = startY;
         float middleX = stage.j.b * 0.5F;
         float controlY = source.t;
         move.control2X = middleX;
         move.control2Y = controlY;
         float endX = target.j - inset;
         float endY = target.k - inset;
         move.endX = endX;
         move.endY = endY;
         move.o = R0.e_2.f;
         // Only the final hint's arrival resets the idle timer, reports the revealed tiles and
         // re-enables input. All flights start together with the same 0.7-second curve, so the
         // final one lands last. An empty list launches nothing and never re-enables input, which
         // is why callers check the count first.
         if(i != tiles.k - 1) {
            last = false;
         }
         V0.n_2 arrived = new V0.n_2();
         boolean isLast = last;
         arrived.m = new Runnable() {
            @Override
            public final void run() {
               BoardTile revealed = tile;
               revealed.spawnSparks();
               revealed.applyState();
               revealed.playPulse(null);
               SparkleBackground flyingHint = revealed.flyingHint;
               if(flyingHint != null) {
                  Y0.a_2<Particle> particles = flyingHint.particles;
                  Y0.a_2.b_2<Particle> iterator = particles.iterator();
                  while(iterator.hasNext()) {
                     Particle particle = iterator.next();
                  }
                  particles.clear();
                  revealed.flyingHint.R();
                  revealed.flyingHint = null;
               }
               if(isLast) {
                  MoonWordConnectGameScreen screen = MoonWordConnectGameScreen.this;
                  MoonWordConnectGameScreen.resetIdleTimer();
                  screen.controller.onHintsRevealed(tiles);
                  screen.stage.m.p = U0.i_2.enabled;
               }
            }
         };
         // Each hint fades out in 0.05 seconds at the target before its tile is revealed.
         hint.A(new V0.p_2(move, ActionFactory.newAlphaAction(0.0F, 0.05F), arrived));
      }
   }

   public final void showFeedback() {
      ResultScreen banner = new ResultScreen();
      banner.hideTask = new UnlockRunnable(banner);
      banner.q = false;
      E0.e_2 backgroundPatch = ViewUtils.ribbon;
      W0.f_2 background = new W0.f_2(backgroundPatch);
      banner.background = background;
      background.V(banner.v * 2.5F);
      banner.i0(background);
      banner.a0(background.u_3, background.v * 2.5F);
      banner.W(1);
      banner.y = 1.5F;
      banner.z = 1.5F;
      // Feedback messages are one comma-separated string. After shuffling, the first entry is
      // shown trimmed.
      List messages = Arrays.asList(ActionFactory.strings.b("feedback").split(","));
      banner.messages = messages;
      Collections.shuffle(messages);
      String fontName = Assets.font2;
      W0.i_2.a_2 labelStyle = banner.labelStyle = new W0.i_2.a_2((E0.b_2)this.game.assets.get(E0.b_2.class, fontName), Palette.feedbackTextColor);
      W0.i_2 label = new W0.i_2(((String)messages.get(0)).trim(), labelStyle);
      banner.label = label;
      label.l0(1.1F);
      label.e0(banner.v * 2.0F);
      banner.i0(label);
      banner.p = U0.i_2.disabled;
      this.feedbackBanner = banner;
      banner.d0((this.stage.j.b - banner.u_3) * 0.5F);
      // The banner is drawn above both the dial and the board.
      this.feedbackBanner.f0(Math.max(this.wordConnectBoard.J(), this.boardScreen.J()) + 1);
   }

   public final void startLevel(Progress level) {
      U0.h_2 stage = this.stage;
      // HUD buttons are disabled for the whole level build. setButtonsDisabled skips any button
      // not created yet.
      setButtonsDisabled(true);
      char[] letters = level.letters;
      W0.i_2.a_2 onStyle = LetterActor.onStyle;
      int levelIndex = this.controller.progress.level;
      D0.a_2 letterColor = Palette.letterColor;
      D0.a_2 white = onStyle.b = D0.a_2.e;
      LetterActor.offStyle.b = white;
      if(this.wordConnectBoard == null) {
         WordConnectBoard newBoard = new WordConnectBoard();
         this.wordConnectBoard = newBoard;
         newBoard.screen = this;
         newBoard.W(1);
         U0.b_2 boardActor = this.wordConnectBoard;
         boardActor.d0((stage.j.b - boardActor.u_3) * 0.5F);
         U0.b_2 positioned;
         float boardY;
         if(ViewUtils.isNarrowScreen()) {
            positioned = this.wordConnectBoard;
            boardY = positioned.v * 0.05F;
         } else {
            positioned = this.wordConnectBoard;
            boardY = positioned.v * 0.35F;
         }
         positioned.e0(boardY);
         WordConnectBoard added = this.wordConnectBoard;
         (added.controller = this.controller).wheel = added;
         stage.u(added);
      }
      WordConnectBoard tinted = this.wordConnectBoard;
      int levelNumber = this.controller.progress.level;
      D0.a_2 tint = new D0.a_2(1.0F, 1.0F, 1.0F, 1.0F);
      tinted.background.B.e(tint);
      WordConnectBoard dial = this.wordConnectBoard;
      // The starting angle depends on the letter count. Counts outside 3..10 keep the angle left
      // from the last layout, which after a full ring is its start minus 360.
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
      // Letters are spaced evenly clockwise. Six letters step by −60°.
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
         LetterActor letter = TilePools.letters.e();
         char character = letter.letter = letters[i];
         letter.index = i;
         letter.dial = dial;
         letter.highlight.q = false;
         String text = "" + character;
         W0.i_2 label = letter.label;
         label.o0(text);
         letter.setActive(false);
         int length = letters.length;
         letter.y = letterScale;
         letter.z = letterScale;
         float letterHeight = letter.v * letterScale;
         D0.a_2 letterTint = Palette.letterColor;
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
         // The label is scaled so its height is fontFactor of the scaled letter height. For 5
         // letters that is 0.75 × 0.75 of the letter height.
         label.l0(letterHeight * fontFactor / label.v);
         E0.d_2 glyphLayout = Y0.x_2.c(E0.d_2.class);
         glyphLayout.b(label.E.a, label.H);
         label.d0((letter.u_3 - glyphLayout.k * label.P) * 0.5F);
         label.e0((letter.v - label.v) * 0.5F);
         Y0.x_2.a(glyphLayout);
         dial.letters.b(letter);
         // 0.017453292 is π/180, so the stored letter angle is in radians.
         letter.angle = dial.angle * 0.017453292F;
         float origin = dial.w;
         float radius = dial.getRadius();
         float letterX = (float)Math.cos(dial.angle * 0.017453292F) * radius + origin;
         float letterY = radius * (float)Math.sin(dial.angle * 0.017453292F) + origin;
         dial.angle += dial.angleStep;
         R0.k_2 lastPosition = dial.lastPosition;
         lastPosition.j = letterX;
         lastPosition.k = letterY;
         // Letters are placed by subtracting their own w and x values from the computed point on
         // the ring.
         letter.X(letterX - letter.w, letterY - letter.x);
         dial.i0(letter);
      }
      AnswerPanel panel = this.answerPanel;
      GameActivity game = this.game;
      if(panel == null) {
         AnswerPanel newPanel = new AnswerPanel();
         newPanel.letters = new Y0.a_2<>();
         newPanel.duration = 0.2F;
         newPanel.clearTask = new AnswerPanel.ClearTask(newPanel);
         newPanel.B.d = 0.0F;
         E0.e_2 panelPatch = ViewUtils.preview;
         float patchHeight = newPanel.gap = panelPatch.k;
         W0.f_2 panelBackground = new W0.f_2(panelPatch);
         newPanel.background = panelBackground;
         panelBackground.c0(patchHeight * 2.0F);
         newPanel.i0(panelBackground);
         E0.b_2 answerFont = newPanel.font = (E0.b_2)game.assets.get(E0.b_2.class, Assets.font4);
         D0.a_2 answerColor = Palette.answerTextColor;
         newPanel.labelStyle = new W0.i_2.a_2(answerFont, answerColor);
         newPanel.V(panelBackground.v);
         this.answerPanel = newPanel;
         U0.b_2 dialActor = this.wordConnectBoard;
         float dialTop = dialActor.t + dialActor.v;
         // The answer panel sits just above the dial top, with a gap of 5% of its own height.
         newPanel.e0(newPanel.v * 0.05F + dialTop);
         stage.u(this.answerPanel);
         this.controller.answerPanel = this.answerPanel;
      }
      this.answerPanel.highlightColor = DateHolidayUtils.levelColor(this.controller.progress.level);
      BoardGrid levelGrid = level.grid;
      if(this.boardScreen == null) {
         stage.u(this.boardScreen = new BoardScreen());
         this.controller.board = this.boardScreen;
      }
      BoardScreen coloredBoard = this.boardScreen;
      coloredBoard.highlightColor = DateHolidayUtils.levelColor(this.controller.progress.level);
      coloredBoard.T(D0.a_2.e);
      BoardScreen textBoard = this.boardScreen;
      int colorLevel = this.controller.progress.level;
      textBoard.dimColor = new D0.a_2(1.0F, 1.0F, 1.0F, 1.0F);
      b1.a_2 stageViewport = stage.j;
      float freeHeight = stageViewport.c - this.topBar.v;
      U0.b_2 answerActor = this.answerPanel;
      // The board gets the height between the answer panel's top and the top bar.
      float boardMaxHeight = freeHeight - (answerActor.t + answerActor.v);
      BoardScreen board = this.boardScreen;
      float viewportWidth = stageViewport.b;
      float boardMaxWidth = D0.g_2.a(viewportWidth, 0.03F, 2.0F, viewportWidth);
      board.levelData = levelGrid;
      board.gameScreen = this;
      board.maxWidth = boardMaxWidth;
      board.maxHeight = boardMaxHeight;
      HashMap tileMap = board.cellsByKey;
      tileMap.clear();
      BoardGrid grid = board.levelData;
      BoardCell[][] cells = grid.cells;
      // Cells are built only while the grid has none. A grid that comes back with cells keeps its
      // old objects and their types, and cellTypes is not read again.
      if(cells == null) {
         Class cellClass = BoardCell.class;
         int gridColumns = grid.columns;
         int gridRows = grid.rows;
         int[] dimensions = new int[2];
         dimensions[1] = gridRows;
         dimensions[0] = gridColumns;
         grid.cells = (BoardCell[][])Array.newInstance(cellClass, dimensions);
         HashMap cellTypes = GameGlobals.getTileStates();
         int acrossIndex = 0;
         while(true) {
            Y0.a_2 acrossWords = grid.across;
            if(acrossIndex >= acrossWords.k) {
               break;
            }
            Word word = (Word)acrossWords.get(acrossIndex);
            for(int offset = 0; offset < word.text.length(); offset++) {
               // Cell keys pack the column into the bits above 8 and the row into the low 8 bits,
               // since the shift binds looser than the addition. Column 3 at offset 2 with row 4
               // gives (5 << 8) | 4 = 1284. Rows must stay within 0..255 or keys collide. The tile
               // map at the end of this method uses the same packing.
               int key = word.column + offset << 8 | word.row;
               int cellType = cellTypes.containsKey(Integer.valueOf(key))
                     ? ((Integer)cellTypes.get(Integer.valueOf(key))).intValue() : 0;
               BoardCell cell = TilePools.cells.e();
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
            Y0.a_2 downWords = grid.down;
            if(downIndex >= downWords.k) {
               break;
            }
            Word word = (Word)downWords.get(downIndex);
            for(int offset = 0; offset < word.text.length(); offset++) {
               // Down words run toward lower row numbers, so each letter's row is word.row -
               // offset. A down word at row 7 with four letters covers rows 7, 6, 5 and 4.
               int key = word.column << 8 | word.row - offset;
               int cellType = cellTypes.containsKey(Integer.valueOf(key))
                     ? ((Integer)cellTypes.get(Integer.valueOf(key))).intValue() : 0;
               // A cell already made by the across pass is shared. Only its down link is added, so
               // its letter and saved type come from the across pass.
               BoardCell shared = grid.cells[word.column][word.row - offset];
               if(shared != null) {
                  shared.downWord = word;
               } else {
                  BoardCell cell = TilePools.cells.e();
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
      // The tile size is the smaller of the per-column and per-row space, capped at 15% of the max
      // width. With width 600 over 5 columns (120) and height 800 over 8 rows (100), the min is
      // 100 and the cap is 90, so tiles are 90.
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
               BoardTile tile = TilePools.tiles.e();
               D0.a_2 themeColor = board.highlightColor;
               D0.a_2 revealColor = board.dimColor;
               Assets tileAssets = board.gameScreen.game.assets;
               tile.a0(tileSize, tileSize);
               tile.x = tile.w = tileSize * 0.5F;
               tile.cellData = cell;
               tile.borderColor = themeColor;
               tile.tintColor = revealColor;
               tile.skin = tileAssets;
               tile.parentBoard = board;
               tile.applyState();
               tile.d0(column * tileSize);
               // A tile's y grows with its row. Combined with down words counting rows downward,
               // this puts the first letter of a down word at the top.
               tile.e0(row * tileSize);
               int cellColumn = cell.column;
               tileMap.put(cell.row | cellColumn << 8, tile);
               tile.B(board.touchListener);
               board.i0(tile);
            }
            row++;
         }
      }
      board.c0(board.levelData.columns * tileSize);
      board.V(tileSize * board.levelData.rows);
      this.boardScreen.W(1);
      U0.b_2 boardActor = this.boardScreen;
      b1.a_2 layoutViewport = stage.j;
      boardActor.d0((layoutViewport.b - boardActor.u_3) * 0.5F);
      U0.b_2 panelActor = this.answerPanel;
      float panelTop = panelActor.t + panelActor.v;
      float availableHeight = layoutViewport.c - this.topBar.v - panelTop;
      U0.b_2 centeredBoard = this.boardScreen;
      // The board is centred vertically in that free band.
      centeredBoard.e0((availableHeight - centeredBoard.v) * 0.5F + panelTop);
      // The board is drawn just below the dial, and the top bar just above the board.
      this.boardScreen.f0(this.wordConnectBoard.J() - 1);
      this.topBar.f0(this.boardScreen.J() + 1);
      ConfettiActor confetti = this.confetti;
      if(confetti != null) {
         confetti.pattern = this.wordConnectBoard;
         if(confetti.emitter == null) {
            A0.n_2 graphics = L2.C_2.b;
            confetti.a0(graphics.b, graphics.c);
            EmitterSettings settings = confetti.settings;
            settings.particleCount = 0;
            float worldWidth = confetti.j.j.b;
            // Confetti particles range from 0.3% to 0.6% of the world width. A width of 540 gives
            // sizes from 1.62 to 3.24.
            settings.minSpeed = 0.003F * worldWidth;
            settings.maxSpeed = worldWidth * 0.006F;
            settings.drag = 0.98F;
            U0.b_2 target = confetti.pattern;
            ParticleEmitter emitter = new ParticleEmitter();
            emitter.particles = new Y0.a_2<>();
            emitter.settings = settings;
            emitter.group = target;
            emitter.phase = 1;
            emitter.maxDistance = target.w * 0.7F;
            confetti.emitter = emitter;
         }
         if(confetti.trail == null) {
            confetti.trail = (P0.i_2)confetti.skin.get(P0.i_2.class, "moon_word_connect_shader/dial_moon_word_connect.fsh");
         }
         if(confetti.animation == null) {
            P0.i_2 shader = confetti.trail;
            ShaderActor shaderActor = new ShaderActor(shader);
            confetti.animation = shaderActor;
            shaderActor.time = 0.0F;
            shaderActor.fullScreen = true;
            shaderActor.c0(L2.C_2.b.b);
            confetti.animation.V(L2.C_2.b.c);
            ShaderActor diameterActor = confetti.animation;
            float dialHeight = confetti.pattern.v;
            // The dial height is converted from world units to pixels for the shader. A 1080-pixel
            // screen over a 540-wide world turns a dial of 400 into 800.
            diameterActor.setUniform("u_dial_diameter", L2.C_2.b.b / confetti.j.j.b * dialHeight);
            ShaderActor centerActor = confetti.animation;
            U0.b_2 dialTarget = confetti.pattern;
            float dialY = dialTarget.t;
            // The shader centre has x fixed at 0.5 and y at the dial's middle as a fraction of the
            // world height.
            float centerY = (dialTarget.v * 0.5F + dialY) / confetti.j.j.c;
            centerActor.setUniform("u_center", new R0.k_2(0.5F, centerY));
            confetti.i0(confetti.animation);
         }
      }
      this.wordConnectBoard.T(Palette.dialColor);
      if(this.cornerButton == null) {
         E0.l_2.b_2 cornerUpRegion = Regions.shuffleUp;
         X0.l_2 cornerUp = new X0.l_2(cornerUpRegion);
         E0.l_2.b_2 cornerDownRegion = Regions.shuffleDown;
         X0.l_2 cornerDown = new X0.l_2(cornerDownRegion);
         (this.cornerButton = new W0.g_2(cornerUp, cornerDown)).W(1);
         W0.g_2 corner = this.cornerButton;
         corner.G = true;
         corner.d0(stage.j.b * 0.03F);
         this.cornerButton.e0(this.wordConnectBoard.t);
         stage.u(this.cornerButton);
         this.cornerButton.B(new WordBallSetupAction(this));
      }
      GameStage topBar = this.topBar;
      topBar.bonusWords.stopped = false;
      float topBarY = topBar.t;
      float stageHeight = stage.j.c;
      if(topBarY != stageHeight) {
         topBar.e0(stageHeight);
      }
      ComboLabelGroup levelTitle = this.topBar.comboLabel;
      // Level indexes start at 0, and the title shows index + 1.
      int shownLevel = level.level + 1;
      String titleText = ActionFactory.formatMessage("level", shownLevel);
      W0.i_2 titleLabel = levelTitle.label;
      titleLabel.o0(titleText);
      E0.d_2 titleLayout = Y0.x_2.c(E0.d_2.class);
      titleLayout.b(titleLabel.E.a, titleLabel.H);
      float textWidth = titleLayout.k;
      float maxTitleWidth = levelTitle.u_3 * 0.9F;
      // Titles at or over 90% of the title width are shrunk to fit. Width 300 allows 270, so text
      // measuring 324 is scaled by 0.833.
      if(textWidth >= maxTitleWidth) {
         titleLabel.l0(maxTitleWidth / textWidth);
      }
      titleLabel.d0((levelTitle.u_3 - titleLayout.k * titleLabel.P) * 0.5F);
      Y0.x_2.a(titleLayout);
      this.boosterApplied = false;
      int currentLevel = this.controller.progress.level;
      boosters: {
         // Every third level from level 14 on places the next enabled booster
         if(currentLevel >= 14 && (currentLevel - 14) % 3 == 0) {
            Iterator<Integer> iterator = GameConfig.boosterEnabled.keySet().iterator();
            Integer booster;
            HashMap enabledBoosters;
            do {
               if(!iterator.hasNext()) {
                  break boosters;
               }
               booster = iterator.next();
               enabledBoosters = GameConfig.boosterEnabled;
            } while(!(Boolean)enabledBoosters.get(booster));
            Assets globalAssets = GameGlobals.assetKeys;
            A0.s_2 prefs = L2.C_2.a.f();
            String typeKey = GameGlobals.key("KEY_BOOSTER_TYPE_MOON_WORD_CONNECT");
            // Resume from the saved index. A saved value equal to the last index wraps to -1, so
            // the pre-increment below starts again at 0.
            if((this.boosterIndex = prefs.a.getInt(typeKey, -1)) == enabledBoosters.size() - 1) {
               this.boosterIndex = -1;
            }
            while(true) {
               int next = ++this.boosterIndex;
               HashMap boosterMap = GameConfig.boosterEnabled;
               // GameConfig.boosterEnabled is looked up by consecutive Integer keys from 0. The
               // keys must be exactly 0..size-1, because a missing key makes the unboxing here
               // throw. The do-while above guarantees an enabled entry exists, so this loop ends.
               if((Boolean)boosterMap.get(next)) {
                  int selected = this.boosterIndex;
                  if(selected == 0) {
                     Assets ufoAssets = GameGlobals.assetKeys;
                     A0.s_2 ufoPrefs = L2.C_2.a.f();
                     String consumedKey = GameGlobals.key("KEY_UFO_CONSUMED_MOON_WORD_CONNECT");
                     if(!ufoPrefs.a.getBoolean(consumedKey, false)) {
                        UfoLevel newUfo = new UfoLevel();
                        newUfo.showTutorial = new ShowUfoTutorial(newUfo);
                        newUfo.playStartEffect = new PlayStartEffect(newUfo);
                        newUfo.spawnSprite = new LaunchProjectile(newUfo);
                        newUfo.targetSprite = new ResetUfo(newUfo);
                        newUfo.game = this;
                        E0.l_2.b_2 bodyRegion = Regions.ufo;
                        U0.b_2 body = new W0.f_2(bodyRegion);
                        newUfo.i0(body);
                        newUfo.a0(body.u_3, body.v);
                        newUfo.W(1);
                        E0.l_2.b_2 beamRegion = Regions.ufoThrust;
                        W0.f_2 beam = new W0.f_2(beamRegion);
                        newUfo.actor = beam;
                        beam.d0((newUfo.u_3 - beam.u_3) * 0.5F);
                        beam.e0(-beam.v);
                        beam.w = beam.u_3 * 0.5F;
                        beam.x = beam.v;
                        newUfo.i0(beam);
                        this.ufo = newUfo;
                     }
                  } else if(selected == 1) {
                     Assets bombAssets = GameGlobals.assetKeys;
                     A0.s_2 bombPrefs = L2.C_2.a.f();
                     String consumedKey = GameGlobals.key("KEY_BOMB_CONSUMED_MOON_WORD_CONNECT");
                     if(!bombPrefs.a.getBoolean(consumedKey, false)) {
                        BoardScreen bombBoard = this.boardScreen;
                        if(bombBoard.progressWidget == null) {
                           BoardTile tile = bombBoard.findNextTile(null);
                           if(tile != null) {
                              // The bomb takes the next tile found and starts with one move per
                              // hidden word. A level with 6 hidden words gives the bomb 6 moves.
                              tile.cellData.state = 5;
                              tile.applyState();
                              this.boardScreen.progressWidget.applyStateInstantly(this.controller.progress.grid.getWords(false).k);
                              BoardCell bombCell = tile.cellData;
                              GameGlobals.setCellState(bombCell.column, bombCell.row, 5);
                           }
                        } else {
                           A0.s_2 movesPrefs = L2.C_2.a.f();
                           String movesKey = GameGlobals.key("KEY_NUMBER_OF_BOMB_MOVES_MOON_WORD_CONNECT");
                           int moves = movesPrefs.a.getInt(movesKey, 0);
                           this.boardScreen.progressWidget.applyStateInstantly(moves);
                           // A restored bomb with no moves left triggers a run after 0.5 seconds
                           // rather than at once, so the level finishes building first.
                           if(moves == 0) {
                              V0.c_2 delay = ActionFactory.newWaitAction(0.5F);
                              V0.n_2 run = ActionFactory.newRunnableAction(new WheelFrameTask(3, this));
                              V0.p_2 sequence = new V0.p_2(delay, run);
                              stage.m.A(sequence);
                           }
                        }
                        U0.b_2 bombActor = this.boardScreen.progressWidget;
                        if(bombActor != null) {
                           U0.b_2 bombParent = bombActor.k;
                           BoardGrid bombGrid = this.controller.progress.grid;
                           // The bomb's parent is moved to index rows × columns − 1. A 5 × 6 grid
                           // gives index 29.
                           bombParent.f0(bombGrid.rows * bombGrid.columns - 1);
                        }
                     }
                  } else if(selected == 2) {
                     Assets goldAssets = GameGlobals.assetKeys;
                     A0.s_2 goldPrefs = L2.C_2.a.f();
                     String consumedKey = GameGlobals.key("KEY_GOLD_PACK_CONSUMED_MOON_WORD_CONNECT");
                     if(!goldPrefs.a.getBoolean(consumedKey, false)) {
                        BoardScreen goldBoard = this.boardScreen;
                        if(goldBoard.rewardWidget == null) {
                           BoardTile tile = goldBoard.findNextTile(null);
                           if(tile != null) {
                              tile.cellData.state = 6;
                              tile.applyState();
                              // The gold pack amount is set to the count of hidden words when
                              // placed. When the pack already exists, the saved amount is restored
                              // instead.
                              this.boardScreen.rewardWidget.setGoldCount(this.controller.progress.grid.getWords(false).k);
                              BoardCell goldCell = tile.cellData;
                              GameGlobals.setCellState(goldCell.column, goldCell.row, 6);
                           }
                        } else {
                           A0.s_2 amountPrefs = L2.C_2.a.f();
                           String amountKey = GameGlobals.key("KEY_NUMBER_OF_GOLD_PACK_MOON_WORD_CONNECT");
                           int amount = amountPrefs.a.getInt(amountKey, 0);
                           this.boardScreen.rewardWidget.setGoldCount(amount);
                        }
                     }
                  } else if(selected == 3) {
                     Assets monsterAssets = GameGlobals.assetKeys;
                     A0.s_2 monsterPrefs = L2.C_2.a.f();
                     String consumedKey = GameGlobals.key("KEY_MONSTER_CONSUMED_MOON_WORD_CONNECT");
                     if(!monsterPrefs.a.getBoolean(consumedKey, false)) {
                        BoardScreen monsterBoard = this.boardScreen;
                        Monster monster = monsterBoard.monster;
                        if(monster == null) {
                           BoardTile tile = monsterBoard.findNextTile(null);
                           if(tile != null) {
                              tile.cellData.state = 8;
                              tile.applyState();
                              BoardCell monsterCell = tile.cellData;
                              GameGlobals.setCellState(monsterCell.column, monsterCell.row, 8);
                           }
                        } else {
                           U0.b_2 anchor = monster.tile;
                           float anchorX = anchor.s;
                           monster.d0(anchor.u_3 * 0.5F - monster.u_3 * monster.y * 0.407051F + anchorX);
                           U0.b_2 verticalAnchor = monster.tile;
                           float anchorY = verticalAnchor.t;
                           monster.e0(verticalAnchor.v * 0.1F + anchorY);
                           monster.f0(this.boardScreen.C.k);
                        }
                     }
                  }
                  this.boosterApplied = true;
                  break;
               }
               if(this.boosterIndex == boosterMap.size() - 1) {
                  this.boosterIndex = -1;
               }
            }
         }
      }
      // HUD buttons are built only on the first level, and later levels just refresh them.
      if(this.singleHintButton == null) {
         String fontName = Assets.font2;
         E0.b_2 countFont = (E0.b_2)game.assets.get(E0.b_2.class, fontName);
         E0.l_2.b_2 hintUp = Regions.hintEmptyUp;
         E0.l_2.b_2 hintDown = Regions.hintEmptyDown;
         E0.l_2.b_2 singleIcon = Regions.singleHintBulb;
         HintButton single = new HintButton(hintUp, hintDown, countFont);
         (single.icon = new W0.f_2(singleIcon)).W(1);
         U0.b_2 iconActor = single.icon;
         iconActor.d0((single.u_3 - iconActor.u_3) * 0.5F);
         U0.b_2 centeredIcon = single.icon;
         centeredIcon.e0((single.v - centeredIcon.v) * 0.5F);
         single.i0(single.icon);
         this.singleHintButton = single;
         single.W(1);
         HintButton singleButton = this.singleHintButton;
         singleButton.G = true;
         singleButton.d0(stage.j.b * 0.97F - singleButton.u_3);
         U0.b_2 singleActor = this.singleHintButton;
         U0.b_2 dialActor = this.wordConnectBoard;
         singleActor.e0(dialActor.t + dialActor.v - singleActor.v * 1.35F);
         HintButton singlePriced = this.singleHintButton;
         singlePriced.price = 100;
         singlePriced.selectHint(ParcelUtils.getSingleRandomHintCount());
         stage.u(this.singleHintButton);
         this.singleHintButton.B(new RevealOneHintListener(this));
         W0.g_2.a_2 multiStyle = new W0.g_2.a_2();
         E0.l_2.b_2 multiUpRegion = Regions.randomHintMultiUp;
         multiStyle.a = new X0.l_2(multiUpRegion);
         E0.l_2.b_2 multiDownRegion = Regions.randomHintMultiDown;
         multiStyle.b = new X0.l_2(multiDownRegion);
         E0.l_2.b_2 multiIcon = Regions.multiRandomHintSmall;
         HintButton multi = new HintButton(multiStyle);
         multi.hintFont = multiIcon;
         multi.hintStyle = countFont;
         multi.hintThreshold = Regions.hintLight.o * 0.3F;
         this.multiHintButton = multi;
         multi.W(1);
         HintButton multiButton = this.multiHintButton;
         multiButton.G = true;
         b1.a_2 hudViewport = stage.j;
         multiButton.d0(hudViewport.b * 0.97F - multiButton.u_3);
         float dialBottom = this.wordConnectBoard.t;
         U0.b_2 singleReference = this.singleHintButton;
         float lowerBound = dialBottom + singleReference.v;
         float gap = singleReference.t - lowerBound;
         U0.b_2 multiActor = this.multiHintButton;
         // The multi button is centred between the single button's bottom and a point one
         // single-button height above the dial bottom.
         multiActor.e0(gap * 0.5F + lowerBound - multiActor.v * 0.5F);
         HintButton multiPriced = this.multiHintButton;
         multiPriced.price = 300;
         multiPriced.selectHint(ParcelUtils.getMultiRandomRevealCount());
         stage.u(this.multiHintButton);
         this.multiHintButton.B(new RevealManyHintListener(this));
         E0.l_2.b_2 fingerUp = Regions.fingerHintUp;
         E0.l_2.b_2 fingerDown = Regions.fingerHintDown;
         (this.fingerHintButton = new HintButton(fingerUp, fingerDown, countFont)).W(1);
         HintButton fingerButton = this.fingerHintButton;
         fingerButton.G = true;
         fingerButton.d0(hudViewport.b * 0.97F - this.singleHintButton.u_3);
         this.fingerHintButton.e0(this.wordConnectBoard.t);
         HintButton fingerPriced = this.fingerHintButton;
         fingerPriced.price = 200;
         fingerPriced.selectHint(ParcelUtils.getFingerRevealCount());
         stage.u(this.fingerHintButton);
         this.fingerHintButton.B(new FingerHintListener(this));
         E0.l_2.b_2 rocketUp = Regions.hintEmptyUp;
         E0.l_2.b_2 rocketDown = Regions.hintEmptyDown;
         (this.rocketHintButton = new HintButton(rocketUp, rocketDown, countFont)).W(1);
         HintButton rocketButton = this.rocketHintButton;
         rocketButton.G = true;
         rocketButton.d0(hudViewport.b * 0.03F);
         this.rocketHintButton.e0(this.singleHintButton.t);
         HintButton rocketPriced = this.rocketHintButton;
         rocketPriced.price = 200;
         rocketPriced.selectHint(ParcelUtils.getRocketRevealCount());
         stage.u(this.rocketHintButton);
         Rocket newRocket = new Rocket();
         newRocket.particles = new Y0.a_2<>();
         newRocket.arrivalTask = new Rocket.RearrangeAction(newRocket);
         newRocket.boardController = this;
         E0.l_2.b_2 rocketRegion = Regions.rocket;
         newRocket.boardTexture = rocketRegion;
         newRocket.a0(rocketRegion.o, rocketRegion.p);
         newRocket.W(1);
         U0.i_2 disabledTouchable = newRocket.p = U0.i_2.disabled;
         newRocket.particleColor = Regions.smoke;
         this.rocket = newRocket;
         U0.b_2 rocketHint = this.rocketHintButton;
         float rocketHintX = rocketHint.s;
         float homeX = newRocket.startX = D0.g_2.g(rocketHint.u_3, newRocket.u_3, 0.5F, rocketHintX);
         float rocketHintY = rocketHint.t;
         newRocket.startY = D0.g_2.g(rocketHint.v, newRocket.v, 0.5F, rocketHintY);
         newRocket.d0(homeX);
         Rocket placedRocket = this.rocket;
         placedRocket.e0(placedRocket.startY);
         stage.u(this.rocket);
         this.rocketHintButton.B(new RocketHintListener(this));
         E0.l_2.b_2 sideUpRegion = Regions.extraWordsUp;
         X0.l_2 sideUp = new X0.l_2(sideUpRegion);
         E0.l_2.b_2 sideDownRegion = Regions.extraWordsDown;
         X0.l_2 sideDown = new X0.l_2(sideDownRegion);
         TransitionScene side = new TransitionScene(sideUp, sideDown);
         side.W(1);
         this.sideButton = side;
         side.W(1);
         TransitionScene sideReference = this.sideButton;
         sideReference.G = true;
         sideReference.d0(stage.j.b * 0.03F);
         this.sideButton.e0(this.multiHintButton.t);
         stage.u(this.sideButton);
         this.sideButton.B(new SideButtonListener(this));
         AndroidLauncherMoonWordConnect launcher = game.launcher;
         if(launcher != null && launcher.rewardEnabled) {
            CountdownTimer adButton = new CountdownTimer();
            E0.l_2.b_2 videoUpRegion = Regions.rewardedVideoUp;
            X0.l_2 videoUp = new X0.l_2(videoUpRegion);
            E0.l_2.b_2 videoDownRegion = Regions.rewardedVideoDown;
            X0.l_2 videoDown = new X0.l_2(videoDownRegion);
            W0.g_2 videoButton = new W0.g_2(videoUp, videoDown);
            adButton.button = videoButton;
            adButton.i0(videoButton);
            adButton.c0(videoButton.u_3);
            adButton.V(videoButton.v);
            if(game.launcher.getResources().getInteger(2131296256) > 0) {
               E0.b_2 timerFont = (E0.b_2)game.assets.get(E0.b_2.class, Assets.font1);
               D0.a_2 timerColor = D0.a_2.e;
               W0.i_2.a_2 timerStyle = new W0.i_2.a_2(timerFont, timerColor);
               Object unusedLabelDefault = W0.i_2.S;
               W0.i_2 timerLabel = new W0.i_2("00:00", timerStyle);
               adButton.timerLabel = timerLabel;
               timerLabel.W(12);
               timerLabel.l0(0.6F);
               timerLabel.d0((adButton.u_3 - timerLabel.u_3 * timerLabel.P) * 0.5F);
               timerLabel.e0(adButton.v);
               timerLabel.q = false;
               adButton.i0(timerLabel);
               // The integer resource is multiplied by 1000 before being stored as the cooldown. A
               // value of 0 or less adds no timer.
               adButton.endTime = game.launcher.getResources().getInteger(2131296256) * 1000;
            }
            E0.l_2.b_2 videoIconRegion = Regions.icVideo;
            W0.f_2 videoIcon = new W0.f_2(videoIconRegion);
            adButton.labelTarget = videoIcon;
            float videoX = videoButton.s;
            videoIcon.d0((videoButton.u_3 - videoIcon.u_3) * 0.5F + videoX);
            float videoY = videoButton.t;
            videoIcon.e0((videoButton.v - videoIcon.v) * 0.5F + videoY);
            videoIcon.p = disabledTouchable;
            videoIcon.B.d = 0.0F;
            adButton.i0(videoIcon);
            this.rewardedAdButton = adButton;
            adButton.W(1);
            this.rewardedAdButton.d0(this.multiHintButton.s);
            U0.b_2 adButtonActor = this.rewardedAdButton;
            U0.b_2 singleAbove = this.singleHintButton;
            float singleY = singleAbove.t;
            adButtonActor.e0(singleAbove.v * 1.2F + singleY);
            stage.u(this.rewardedAdButton);
            this.rewardedAdButton.B(new VideoHintListener(this));
         }
         U0.b_2 adActor = this.rewardedAdButton;
         if(adActor != null) {
            // The dial is drawn above the ad button.
            this.wordConnectBoard.f0(adActor.J() + 1);
            Assets adAssets = GameGlobals.assetKeys;
            long lastRewardedTime = L2.C_2.a.f().a.getLong("KEY_LAST_REWARDED_AD_TIME_MOON_WORD_CONNECT", 0L);
            // A saved rewarded-ad time resumes the countdown only when the cooldown resource is
            // positive.
            if(game.launcher.getResources().getInteger(2131296256) > 0 && lastRewardedTime > 0L) {
               this.rewardedAdButton.startCountdown(lastRewardedTime);
            }
         }
      }
      updateHintButtons();
      this.wordStreak = 0;
      playEnterAnimation();
   }

   public final void setButtonsDisabled(boolean disabled) {
      GameStage topBar = this.topBar;
      // Every button is checked for null because startLevel calls this before the HUD buttons
      // exist on the first level.
      W0.c_2 settingsButton = topBar.settingsButton;
      if(settingsButton != null) {
         settingsButton.A0 = disabled;
      }
      W0.c_2 backButton = topBar.backButton;
      if(backButton != null) {
         backButton.A0 = disabled;
      }
      BonusWordsLayer coinCounter = topBar.bonusWords;
      if(coinCounter != null) {
         W0.c_2 addButton = coinCounter.bonusButton;
         if(addButton != null) {
            addButton.A0 = disabled;
         }
      }
      W0.c_2 rocketHint = this.rocketHintButton;
      if(rocketHint != null) {
         rocketHint.A0 = disabled;
      }
      W0.c_2 side = this.sideButton;
      if(side != null) {
         side.A0 = disabled;
      }
      W0.c_2 corner = this.cornerButton;
      if(corner != null) {
         corner.A0 = disabled;
      }
      W0.c_2 fingerHint = this.fingerHintButton;
      if(fingerHint != null) {
         fingerHint.A0 = disabled;
      }
      W0.c_2 multiHint = this.multiHintButton;
      if(multiHint != null) {
         multiHint.A0 = disabled;
      }
      W0.c_2 singleHint = this.singleHintButton;
      if(singleHint != null) {
         singleHint.A0 = disabled;
      }
      CountdownTimer adButton = this.rewardedAdButton;
      if(adButton != null) {
         adButton.button.A0 = disabled;
      }
   }

   public final void applyBonusWords() {
      if(!DateHolidayUtils.muted) {
         ((z0.b_2)this.game.assets.get(z0.b_2.class, "sfx_moon_word_connect/moon_word_connect_blast.mp3")).j(1.0F);
      }
      LevelController levelController = this.controller;
      // Only extra words found since this level started are saved before the progress commit.
      int extraWords = GameGlobals.getExtraWordCount() - levelController.bonusWordsFound;
      String key = GameGlobals.key("KEY_EXTRA_WORD_COUNT_MOON_WORD_CONNECT");
      A0.s_2 prefs = L2.C_2.a.f();
      prefs.d(key, extraWords);
      prefs.b();
      GameGlobals.save();
      BoardScreen board = this.boardScreen;
      ProgressWidget bomb = board.progressWidget;
      // The bomb's fuse, label and spark are hidden, and the board fades over 0.5 seconds while
      // the explosion runs.
      bomb.onAnimationEnd = this.bombFailedTask;
      bomb.backgroundImage.q = false;
      bomb.numberLabel.q = false;
      U0.b_2 spark = bomb.highlightImage;
      if(spark != null) {
         spark.q = false;
      }
      bomb.animationTime = 0.0F;
      bomb.animating = true;
      board.A(ActionFactory.newAlphaAction(0.0F, 0.5F));
   }

   public final void hideHud(Runnable onFinished) {
      PopupDialog jar = this.extraWordsJar;
      // The jar is hidden only when any part of it is still on screen.
      if(jar != null && jar.s + jar.u_3 > 0.0F) {
         jar.hide();
      }
      U0.b_2 topBar = this.topBar;
      topBar.A(ActionFactory.moveBy(0.0F, topBar.v, 0.2F, Easings.slideOut));
      BoardScreen board = this.boardScreen;
      float delay = 0.3F;
      // The exit stagger works like the enter one, starting at 0.3 for the board, or 0.4 for the
      // ad button. onFinished rides on the last slide.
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
      U0.b_2 confetti = this.confetti;
      if(confetti != null) {
         // Confetti fades out as the middle group starts to slide.
         confetti.A(ActionFactory.newSequenceAction(ActionFactory.newWaitAction(secondDelay), ActionFactory.newAlphaAction(0.0F, 0.1F)));
      }
      float thirdDelay = secondDelay + 0.1F;
      ViewUtils.scaleOut(this.sideButton, thirdDelay, null);
      ViewUtils.scaleOut(this.multiHintButton, thirdDelay, null);
      float lastDelay = thirdDelay + 0.1F;
      ViewUtils.scaleOut(this.cornerButton, lastDelay, null);
      ViewUtils.scaleOut(this.fingerHintButton, lastDelay, onFinished);
   }

   public final void updateHintButtons() {
      // Each hint button unlocks exactly at its level index: single at 2, finger at 3, multi at 4
      // and rocket at 10. Later levels call neither lock nor unlock, leaving the button as it is.
      int singleLevel = this.controller.progress.level;
      if(singleLevel < 2) {
         this.singleHintButton.showPopup(true);
      } else if(singleLevel == 2) {
         this.singleHintButton.hidePopup();
      }
      int fingerLevel = this.controller.progress.level;
      if(fingerLevel < 3) {
         this.fingerHintButton.showPopup(true);
      } else if(fingerLevel == 3) {
         this.fingerHintButton.hidePopup();
      }
      int multiLevel = this.controller.progress.level;
      if(multiLevel < 4) {
         this.multiHintButton.showPopup(true);
      } else if(multiLevel == 4) {
         this.multiHintButton.hidePopup();
      }
      int rocketLevel = this.controller.progress.level;
      if(rocketLevel < 10) {
         // The rocket button is locked with false, while the others pass true.
         this.rocketHintButton.showPopup(false);
      } else if(rocketLevel == 10) {
         this.rocketHintButton.hidePopup();
      }
   }

   public final void showExtraWordsPopup(boolean complete) {
      GameActivity game = this.game;
      U0.h_2 stage = this.stage;
      if(!complete) {
         if(this.extraWordsIncompletePopup == null) {
            b1.a_2 viewport = stage.j;
            float width = viewport.b;
            float height = viewport.c;
            BonusWordsScreen popup = new BonusWordsScreen(width, height, this);
            popup.tutorialStage = this;
            popup.content.a0(width * 0.8F, height * 0.8F);
            popup.addPanel();
            String fontName = Assets.font2;
            E0.b_2 font = (E0.b_2)game.assets.get(E0.b_2.class, fontName);
            D0.a_2 textColor = Palette.extraWordsTextColor;
            W0.i_2.a_2 textStyle = new W0.i_2.a_2(font, textColor);
            popup.setTitle(ActionFactory.strings.b("extra_words_incomplete"));
            popup.addButtons();
            popup.closeButton.B(new BonusDisableInputListener(popup));
            E0.l_2.b_2 chestRegion = Regions.giftboxClosed;
            U0.b_2 chest = new W0.f_2(chestRegion);
            chest.W(1);
            chest.d0((popup.content.u_3 - chest.u_3) * 0.5F);
            chest.e0(popup.titleGroup.t - chest.v * 1.3F);
            popup.content.i0(chest);
            E0.l_2.b_2 badgeRegion = Regions.waveBadge;
            U0.b_2 badge = new W0.f_2(badgeRegion);
            U0.e_2 badgeGroup = new U0.e_2();
            badgeGroup.a0(badge.u_3, badge.v);
            badgeGroup.W(1);
            badgeGroup.i0(badge);
            badgeGroup.d0((chest.s - badgeGroup.u_3) * 0.5F);
            float chestY = chest.t;
            badgeGroup.e0((chest.v - badgeGroup.v) * 0.5F + chestY);
            E0.b_2 rewardFont = (E0.b_2)game.assets.get(E0.b_2.class, Assets.font1);
            D0.a_2 rewardColor = Palette.rewardTextColor;
            W0.i_2.a_2 rewardStyle = new W0.i_2.a_2(rewardFont, rewardColor);
            // The incomplete popup shows a fixed +100 reward badge.
            W0.i_2 rewardLabel = new W0.i_2("+" + 100, rewardStyle);
            rewardLabel.k0(1, 1);
            rewardLabel.d0((badgeGroup.u_3 - rewardLabel.u_3) * 0.5F);
            rewardLabel.e0(badgeGroup.v * 0.15F);
            badgeGroup.i0(rewardLabel);
            badgeGroup.Z(20.0F);
            popup.content.i0(badgeGroup);
            E0.l_2.b_2 barBackground = Regions.bonusBarBg;
            E0.l_2.b_2 barFill = Regions.bonusWordsBarTrack;
            PressableGroup progressBar = new PressableGroup(barBackground, barFill);
            popup.progressBar = progressBar;
            progressBar.W(1);
            progressBar.d0((popup.content.u_3 - progressBar.u_3) * 0.5F);
            progressBar.e0(chest.t - progressBar.v * 1.5F);
            popup.content.i0(progressBar);
            W0.i_2 collectedLabel = new W0.i_2(ActionFactory.strings.b("extra_words_collected"), textStyle);
            popup.collectedLabel = collectedLabel;
            collectedLabel.l0(progressBar.u_3 / collectedLabel.u_3);
            collectedLabel.e0(progressBar.t - collectedLabel.v * 1.3F);
            popup.content.i0(collectedLabel);
            E0.e_2 panelPatch = ViewUtils.popupBackground;
            U0.b_2 panelImage = new W0.f_2(panelPatch);
            panelImage.T(Palette.panelColor);
            U0.e_2 panel = new U0.e_2();
            panel.i0(panelImage);
            panel.c0(progressBar.u_3);
            panel.V(collectedLabel.t * 0.85F);
            panel.W(1);
            panel.d0((popup.content.u_3 - panel.u_3) * 0.5F);
            panel.e0((collectedLabel.t - panel.v) * 0.5F);
            popup.content.i0(panel);
            panelImage.a0(panel.u_3, panel.v);
            W0.i_2.a_2 headingStyle = new W0.i_2.a_2();
            String headingFont = Assets.font2;
            Assets assets = game.assets;
            headingStyle.a = (E0.b_2)assets.get(E0.b_2.class, headingFont);
            headingStyle.b = textColor;
            W0.i_2 heading = new W0.i_2(ActionFactory.strings.b("extra_words_in_this_level"), headingStyle);
            heading.l0(0.8F);
            heading.k0(1, 1);
            float headingWidth = panel.u_3 * 0.9F;
            heading.c0(headingWidth);
            heading.p0();
            W0.w_2 headingTable = new W0.w_2();
            headingTable.c0(headingWidth);
            W0.d_2 headingCell = headingTable.v0(heading);
            W0.C_2.g_2 fixedWidth = W0.C_2.g_2.b(headingWidth);
            headingCell.j = fixedWidth;
            headingCell.l = fixedWidth;
            headingCell.n = fixedWidth;
            headingTable.u0();
            headingTable.d0((panel.u_3 - headingTable.u_3) * 0.5F);
            headingTable.e0(panel.v - headingTable.v * 1.05F);
            panel.i0(headingTable);
            E0.b_2 wordsFont = (E0.b_2)assets.get(E0.b_2.class, Assets.font2);
            D0.a_2 wordsColor = Palette.wordListColor;
            W0.i_2.a_2 wordsStyle = new W0.i_2.a_2(wordsFont, wordsColor);
            W0.i_2 wordsLabel = new W0.i_2(" ", wordsStyle);
            popup.wordListLabel = wordsLabel;
            wordsLabel.k0(1, 1);
            wordsLabel.p0();
            float wordsWidth = wordsLabel.u_3;
            float panelWidth = panel.u_3;
            // The scale passed is panelWidth × 0.9 itself, not a ratio of the two widths.
            if(wordsWidth > panelWidth) {
               wordsLabel.l0(panelWidth * 0.9F);
            }
            W0.l_2.d_2 scrollStyle = new W0.l_2.d_2();
            E0.l_2.b_2 knobRegion = Regions.knobUp;
            scrollStyle.a = new X0.l_2(knobRegion);
            W0.l_2 scrollPane = new W0.l_2(wordsLabel, scrollStyle);
            scrollPane.w0(false);
            scrollPane.a0(panel.u_3, headingTable.t * 0.9F);
            scrollPane.e0(panel.v * 0.03F);
            scrollPane.n0 = 0.0F;
            scrollPane.p0 = 0.0F;
            panel.i0(scrollPane);
            this.extraWordsIncompletePopup = popup;
         }
         stage.u(this.extraWordsIncompletePopup);
         this.extraWordsIncompletePopup.show();
      } else {
         if(this.extraWordsCompletePopup == null) {
            b1.a_2 viewport = stage.j;
            float width = viewport.b;
            float height = viewport.c;
            GameStage topBar = this.topBar;
            WordConnectScreen popup = new WordConnectScreen(width, height, this);
            popup.introAction = new IntroRunnable(popup);
            popup.resetAction = new ResetBoardRunnable(popup);
            popup.board = topBar;
            popup.content.a0(width * 0.8F, height * 0.8F);
            popup.addPanel();
            D0.a_2 headerColor = Palette.completeHeaderColor;
            popup.panelImage.T(headerColor);
            String fontName = Assets.font2;
            E0.b_2 font = (E0.b_2)game.assets.get(E0.b_2.class, fontName);
            D0.a_2 titleColor = Palette.titleTextColor;
            W0.i_2.a_2 textStyle = new W0.i_2.a_2(font, titleColor);
            popup.setTitle(ActionFactory.strings.b("extra_words_complete"));
            popup.addButtons();
            U0.b_2 closeButton = popup.closeButton;
            // The close button starts hidden on the complete popup.
            closeButton.q = false;
            closeButton.B(new DisableInputListener(popup));
            E0.l_2.b_2 barBackground = Regions.bonusBarBg;
            E0.l_2.b_2 barFill = Regions.bonusWordsBarTrack;
            PressableGroup progressBar = new PressableGroup(barBackground, barFill);
            popup.progressBar = progressBar;
            progressBar.W(1);
            progressBar.d0((popup.content.u_3 - progressBar.u_3) * 0.5F);
            progressBar.e0(popup.content.v * 0.4F);
            popup.content.i0(progressBar);
            W0.i_2 collectedLabel = new W0.i_2(ActionFactory.strings.b("extra_words_collected"), textStyle);
            popup.collectedLabel = collectedLabel;
            collectedLabel.l0(progressBar.u_3 / collectedLabel.u_3);
            collectedLabel.E.b = Palette.collectedTextColor;
            collectedLabel.e0(progressBar.t - collectedLabel.v * 1.3F);
            popup.content.i0(collectedLabel);
            W0.x_2.a_2 claimStyle = new W0.x_2.a_2();
            claimStyle.e = (E0.b_2)game.assets.get(E0.b_2.class, Assets.font2);
            E0.e_2 buttonUp = ViewUtils.buttonUp;
            claimStyle.a = new X0.i_2(buttonUp);
            E0.e_2 buttonDown = ViewUtils.buttonDown;
            claimStyle.b = new X0.i_2(buttonDown);
            E0.e_2 buttonDisabled = ViewUtils.buttonDisabled;
            claimStyle.d = new X0.i_2(buttonDisabled);
            W0.x_2 claimButton = new W0.x_2(ActionFactory.strings.b("claim"), claimStyle);
            popup.resultPanel = claimButton;
            claimButton.c0(progressBar.u_3);
            claimButton.W(1);
            claimButton.d0((popup.content.u_3 - claimButton.u_3) * 0.5F);
            claimButton.e0(popup.v * 0.03F);
            claimButton.B(new ConnectTransitionListener(popup));
            popup.content.i0(claimButton);
            E0.l_2.b_2 ribbonRegion = Regions.wave;
            U0.b_2 ribbon = new W0.f_2(ribbonRegion);
            ribbon.W(1);
            ribbon.d0((popup.content.u_3 - ribbon.u_3) * 0.5F);
            float claimTop = claimButton.t + claimButton.v;
            ribbon.e0((collectedLabel.t - claimTop - ribbon.v) * 0.5F + claimTop);
            popup.content.i0(ribbon);
            E0.l_2.b_2 coinRegion = Regions.coinSmall;
            U0.b_2 coin = new W0.f_2(coinRegion);
            coin.W(1);
            float ribbonX = ribbon.s;
            coin.d0(ribbon.u_3 * 0.07F + ribbonX);
            float ribbonY = ribbon.t;
            coin.e0((ribbon.v - coin.v) * 0.5F + ribbonY);
            popup.content.i0(coin);
            W0.i_2.a_2 bonusStyle = new W0.i_2.a_2(textStyle);
            bonusStyle.b = Palette.bonusTextColor;
            U0.b_2 bonusText = new W0.i_2("+100", bonusStyle);
            U0.e_2 bonusGroup = new U0.e_2();
            bonusGroup.i0(bonusText);
            bonusGroup.a0(bonusText.u_3, bonusText.v);
            bonusGroup.W(1);
            float ribbonLeft = ribbon.s;
            bonusGroup.d0(ribbon.u_3 * 0.46F + ribbonLeft);
            float ribbonBottom = ribbon.t;
            bonusGroup.e0((ribbon.v - bonusGroup.v) * 0.5F + ribbonBottom);
            popup.content.i0(bonusGroup);
            E0.l_2.b_2 glowRegion = Regions.glow;
            W0.f_2 glow = new W0.f_2(glowRegion);
            popup.pulseTarget = glow;
            glow.W(1);
            glow.d0((popup.content.u_3 - glow.u_3) * 0.5F);
            float progressTop = progressBar.t + progressBar.v;
            glow.e0((popup.titleGroup.t - progressTop - glow.v) * 0.5F + progressTop);
            popup.content.i0(glow);
            E0.l_2.b_2 chestRegion = Regions.giftboxOpen;
            U0.b_2 chest = new W0.f_2(chestRegion);
            chest.W(1);
            float glowX = glow.s;
            chest.d0(chest.u_3 * 0.08F + glowX);
            float glowY = glow.t;
            chest.e0(chest.v * 0.08F + glowY);
            popup.content.i0(chest);
            U0.b_2 content = popup.content;
            float sparkleX = content.s + chest.s;
            float sparkleY = content.t + chest.t;
            // Five sparkles are placed over the chest's position in content coordinates.
            for(int i = 0; i < 5; i++) {
               float chestWidth = chest.u_3;
               float chestHeight = chest.v;
               FlickerActor sparkle = new FlickerActor(sparkleX, sparkleY, chestWidth, chestHeight);
               sparkle.o = "s";
               popup.content.i0(sparkle);
               sparkle.active = false;
            }
            // The claim button gets its delayed task one second after the popup is built.
            popup.resultPanel.A(ActionFactory.newSequenceAction(ActionFactory.newWaitAction(1.0F), ActionFactory.newRunnableAction(new DispatchTask(26, popup))));
            this.extraWordsCompletePopup = popup;
         }
         stage.u(this.extraWordsCompletePopup);
         this.extraWordsCompletePopup.show();
      }
   }

   public final void resetExtraWordsJar(Runnable onDone) {
      ConfettiActor confetti = this.confetti;
      if(confetti != null) {
         confetti.setPhase(0);
      }
      // The level's extra-word count and the saved collected count are both zeroed before the jar
      // animates.
      this.controller.progress.combo = 0;
      GameGlobals.saveCombo(0);
      PopupDialog jar = this.extraWordsJar;
      if(jar != null) {
         jar.pendingCallback = onDone;
         float jarX = jar.s;
         // A jar whose centre is left of 0 is already off screen, so onDone runs at once and is
         // cleared to avoid a second run.
         if(jar.u_3 * 0.5F + jarX < 0.0F) {
            if(onDone != null) {
               onDone.run();
               jar.pendingCallback = null;
            }
         } else {
            R0.k_2 homePosition = jar.position;
            U0.b_2 icon = jar.panel;
            // The icon's home position is captured once, on the first reset.
            if(homePosition == null) {
               U0.e_2 parent = jar.k;
               R0.k_2 position = new R0.k_2();
               icon.M(parent, position);
               jar.position = position;
            }
            icon.R();
            R0.k_2 start = jar.position;
            icon.X(start.j, start.k);
            jar.k.i0(icon);
            // The curve, runnable and sequence are reset and reused rather than rebuilt.
            V0.r_2 existingCurve = jar.tween;
            if(existingCurve == null) {
               jar.tween = new TargetFollower(jar);
            } else {
               existingCurve.y();
            }
            TargetFollower curve = jar.tween;
            R0.k_2 from = jar.position;
            float fromX = from.j;
            float fromY = from.k;
            curve.startX = fromX;
            curve.startY = fromY;
            b1.a_2 viewport = jar.j.j;
            float worldWidth = viewport.b;
            float middleY = viewport.c * 0.5F;
            curve.control1X = 0.05F * worldWidth;
            curve.control1Y = middleY;
            float jarY = jar.t;
            float control2Y = jar.u_3 + jarY;
            curve.control2X = 0.8F * worldWidth;
            curve.control2Y = control2Y;
            // The curve ends below the bottom edge by the jar's y plus its height.
            float endY = -jarY - jar.v;
            curve.endX = worldWidth * 0.7F;
            curve.endY = endY;
            curve.m = 0.6F;
            curve.o = R0.e_2.d;
            V0.n_2 existingRunnable = jar.closeAction;
            if(existingRunnable == null) {
               jar.closeAction = new V0.n_2();
            } else {
               existingRunnable.y();
            }
            jar.closeAction.m = jar.resetTask;
            V0.i_2 existingSequence = jar.hideSequence;
            if(existingSequence == null) {
               jar.hideSequence = new V0.p_2();
            } else {
               existingSequence.y();
            }
            jar.hideSequence.e(jar.tween);
            jar.hideSequence.e(jar.closeAction);
            icon.A(jar.hideSequence);
            jar.hide();
         }
      } else {
         // Without a jar, onDone is run directly, so callers must pass a non-null one in that
         // case.
         onDone.run();
      }
   }

   public MoonWordConnectGameScreen(GameActivity game) {
      super(game);
   }

   /** The combo reward total (KEY_COMBO_REWARD), shown by the top bar's combo label. */
   public int rewardAmount;
   /** The level-clear popup, built by LevelClearBuilder on the first level cleared and kept. */
   public app.game.GameScreen levelClearPopup;
   /** What the bomb does when no out-of-moves offer is shown: it explodes. */
   public final Runnable defaultAction = this::applyBonusWords;


   /** The back-key confirm popup's callback: DefinitionScene reaches this screen through it. */
   public class DefinitionCallbackImpl implements app.search.DefinitionScene.DefinitionCallback {
      public final MoonWordConnectGameScreen screen = MoonWordConnectGameScreen.this;
   }

   /** The out-of-moves popup's callback: VideoScene reaches this screen through it. */
   public class VideoCallbackImpl implements app.search.VideoScene.VideoCallback {
      public final MoonWordConnectGameScreen screen = MoonWordConnectGameScreen.this;
   }
}
