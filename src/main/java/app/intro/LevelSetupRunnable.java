/*
 * Prepares the word-connect level screen each time it runs, working only through fields of the
 * shared MoonWordConnectGameScreen. It builds the off-screen combo popup once and restores the
 * saved combo count, found word ids and combo reward from AppContainer's shared preferences. It
 * then opens at most one tutorial, either a feature tutorial or a learning step picked by level
 * and saved step. Finally it schedules controller.startTask, re-enables input, starts idle and HUD
 * effects when no tutorial is open, and may fly the UFO onto a board tile with touch disabled.
 */
package app.intro;

import java.util.HashSet;

import ads.dispatch.LevelController;
import app.ui.ViewUtils;
import core.AppContainer;
import app.game.PopupDialog;
import com.badlogic.gdx.utils.Array;
import theme.Palette;
import app.style.Timings;
import app.tutorial.CenteredTutorialStep;
import app.tutorial.DialTutorialStep;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;
import state.AppState;
import anim.tween.ActionFactory;
import res.Regions;
import assets.Assets;
import game.data.GameGlobals;
import game.level.Word;
import anim.CurveMoveAction;
import game.moon.BoardTile;
import game.moon.UfoLevel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import util.LayoutHelpers;
import app.tile.Easings;
import app.tutorial.AdvanceRunnable;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import app.tutorial.ShowStepRunnable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import app.tutorial.NextStepRunnable;
import app.game.PopupDialogFadeIn;
import app.game.PopupDialogReset;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Исполняет полную инициализацию интерфейса уровня (Combo, Rewards, Tutorials, Timers, UFO animations).
 */
public final class LevelSetupRunnable implements Runnable {
    /**
     * run uses hudLayer, boardScreen, stage, controller and singleHintButton without null checks,
     * while extraWordsJar, confetti, rewardedAdButton and ufo are checked first.
     */
    private final MoonWordConnectGameScreen gameRef;

    public LevelSetupRunnable(MoonWordConnectGameScreen gameRef) {
        this.gameRef = gameRef;
    }

    /**
     * Order matters: the tutorial picked in the middle decides, at the later tutorial == null
     * check, whether idle tracking, the reward label blink and the HUD start now, and the UFO
     * block runs last so its touch lock comes after the general re-enable.
     */
    @Override
    public final void run() {
        // 1. Включаем основной фон HUD
        gameRef.hudLayer.color.a = 1.0f;

        // 2. Инициализация панели комбо
        if (gameRef.extraWordsJar == null) {
            // Built only once per screen, because a later run finds extraWordsJar already set and
            // keeps the existing popup.
            PopupDialog popup = new PopupDialog();
            popup.dragged = true;
            popup.fadeInTask = new PopupDialogFadeIn(popup);
            popup.resetTask = new PopupDialogReset(popup);

            Image bgImage = new Image(ViewUtils.comboBg);
            // Width is comboBg's left, middle and right widths summed and multiplied by five, e.g.
            // 20 + 40 + 20 = 80 gives 400; height stays the image's own.
            bgImage.setSize((ViewUtils.comboBg.leftWidth + ViewUtils.comboBg.middleWidth + ViewUtils.comboBg.rightWidth) * 5.0f, bgImage.height);
            popup.setSize(bgImage.width, bgImage.height);
            popup.addActor(bgImage);

            // Подпись панели
            BitmapFont comboFont = gameRef.game.assets.get(BitmapFont.class, Assets.font1);
            Label.LabelStyle labelStyle = new Label.LabelStyle(comboFont, Palette.highlightColor);
            popup.style = labelStyle;

            Label sideLabel = new Label(ActionFactory.strings.get("combo_side"), labelStyle);
            sideLabel.setFontScale(0.6f);
            // Places the label's scaled right edge at 90% of the popup width, e.g. width 400 and
            // label width 100 at scale 0.6 give 360 − 60 = 300; y centers it vertically.
            sideLabel.setX(popup.width * 0.9f - sideLabel.width * sideLabel.fontScaleX);
            sideLabel.setY((popup.height - sideLabel.height) * 0.5f);
            popup.addActor(sideLabel);

            Group countGroup = new Group();
            popup.panel = countGroup;
            popup.addActor(countGroup);

            // Счётчик комбо
            Label countLabel = new Label("20", new Label.LabelStyle(labelStyle));
            popup.countLabel = countLabel;
            countGroup.addActor(countLabel);

            countGroup.setWidth(countLabel.getPrefWidth());
            // The count group starts at 18% of the popup width; its height is not set here, so the
            // vertical centering uses whatever height the group has.
            popup.panel.setX(popup.width * 0.18f);
            popup.panel.setY((popup.height - popup.panel.height) * 0.5f);

            // Панель скрыта и стоит за левым краем экрана
            gameRef.extraWordsJar = popup;
            gameRef.extraWordsJar.visible = false;
            // x = −width puts the whole popup just left of the visible area, and it also stays
            // invisible; its y follows the top bar.
            gameRef.extraWordsJar.setX(-gameRef.extraWordsJar.width);
            gameRef.extraWordsJar.setY(gameRef.topBar.y);
            gameRef.stage.addActor(gameRef.extraWordsJar);

            if (gameRef.topBar != null) {
                // Keeps the top bar (its back button) drawn directly above the popup.
                gameRef.topBar.setZIndex(gameRef.extraWordsJar.getZIndex() + 1);
            }
        }

        // 3. Восстановление сохранённого счётчика комбо
        String currentUniqueComboKey = GameGlobals.key("KEY_COMBO_COUNT_MOON_WORD_CONNECT");
        // A missing key yields 0, which skips the whole restore step.
        int startingCombo = AppContainer.instance.getStorage().sharedPrefs.getInt(currentUniqueComboKey, 0);

        // progress.combo takes the stored value as is, but the label and confetti use one less, so
        // a stored 1 restores the combo while showing nothing.
        if (startingCombo > 0) {
            gameRef.controller.progress.combo = startingCombo;
            int decrementedCombo = startingCombo - 1;
            if (decrementedCombo > 0) {
                if (gameRef.extraWordsJar != null) {
                    if (gameRef.topBar != null) {
                        gameRef.topBar.setZIndex(gameRef.extraWordsJar.getZIndex() + 1);
                    }
                    // A stored combo of 5 shows 4 here; topBar is raised above the popup again
                    // before the text changes.
                    gameRef.extraWordsJar.countLabel.setText(decrementedCombo);
                    gameRef.extraWordsJar.refresh();
                }

                if (gameRef.confetti != null) {
                    gameRef.confetti.spawnTimer = 0.0F;
                    // decrementedCombo > 0 keeps this division defined: a stored 5 gives
                    // spawnInterval 1/4 = 0.25 and burstTarget 4, with alpha starting at 0 while
                    // spawning is switched on.
                    gameRef.confetti.spawnInterval = 1.0F / decrementedCombo;
                    gameRef.confetti.burstTarget = decrementedCombo;
                    gameRef.confetti.visible = true;
                    gameRef.confetti.color.a = 0.0F;
                    gameRef.confetti.active = true;
                    gameRef.confetti.spawning = true;
                }
            }
        }

        // 4. Заполнение LevelController уже найденными словами
        LevelController levelController = gameRef.controller;
        // Each stored id becomes a Word already marked solved and counted in solvedWords (queued,
        // it would be scored again as a new find). An empty set adds nothing.
        HashSet<Integer> unIdSet = GameGlobals.foundWordIds();
        for (Integer unIdWord : unIdSet) {
            Word wordStruct = new Word();
            wordStruct.id = unIdWord;
            wordStruct.solved = true;
            levelController.solvedWords.add(wordStruct);
        }

        // 5. Расчет награды за комбо по номеру уровня
        int maxScoreKey = AppContainer.instance.getStorage().sharedPrefs.getInt(GameGlobals.key("KEY_COMBO_REWARD_MOON_WORD_CONNECT"), 0);
        // The stored combo reward is the base; rewardAmount is overwritten on each run, and the
        // level bonus below is added on top.
        gameRef.rewardAmount = maxScoreKey;
        
        // Bonus by progress.level: below 50 adds 20 (negatives too), 50–99 adds 25, 100–199 adds
        // 30, then 35, 40, 50, 60, 80, 200, 300, 350, 400, 500 and 700 for the higher bands; 20000
        // and above add nothing. Example: a stored 10 at level 150 gives 40.
        int localScore = gameRef.controller.progress.level;
        if (localScore < 50) {
            gameRef.rewardAmount += 20;
        } else if (localScore >= 50 && localScore < 100 || (localScore >= 50 && localScore < 200)) {
            gameRef.rewardAmount += (localScore < 100) ? 25 : 30;
        } else if (localScore >= 200 && localScore < 300) { gameRef.rewardAmount += 35; }
        else if (localScore >= 300 && localScore < 400) { gameRef.rewardAmount += 40; }
        else if (localScore >= 400 && localScore < 500) { gameRef.rewardAmount += 50; }
        else if (localScore >= 500 && localScore < 1000) { gameRef.rewardAmount += 60; }
        else if (localScore >= 1000 && localScore < 2000) { gameRef.rewardAmount += 80; }
        else if (localScore >= 2000 && localScore < 5000) { gameRef.rewardAmount += 200; }
        else if (localScore >= 5000 && localScore < 7000) { gameRef.rewardAmount += 300; }
        else if (localScore >= 7000 && localScore < 8000) { gameRef.rewardAmount += 350; }
        else if (localScore >= 8000 && localScore < 9000) { gameRef.rewardAmount += 400; }
        else if (localScore >= 9000 && localScore < 10000){ gameRef.rewardAmount += 500; }
        else if (localScore >= 10000 && localScore < 20000){ gameRef.rewardAmount += 700; }
        
        // When the total is 0 or less, the top bar's combo label keeps its previous text.
        if (gameRef.rewardAmount > 0) {
            String rewardText = ActionFactory.formatMessage("combo_top", Math.max(0, gameRef.rewardAmount));
            gameRef.topBar.comboLabel.label.setText(rewardText);
        }

        // 6. Планирование и маршруты вспомогательных Туториалов (Bomb / GoldPack / Monsters / Learning Steps)
        if (gameRef.boardScreen.progressWidget != null && !AppContainer.instance.getStorage().sharedPrefs.getBoolean("KEY_BOMB_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false)) {
            // At most one of these three feature tutorials is built per run, checked in the order
            // bomb, gold pack, monster; each needs its widget present and its shown flag still
            // false in shared preferences.
            ScaledTutorialStep stepEff = new ScaledTutorialStep(gameRef);
            gameRef.tutorial = stepEff;
            gameRef.stage.addActor(stepEff);
            
            // Highlight scale cap: 1.30 for the bomb and monster steps, 1.50 for the gold pack
            // step.
            gameRef.tutorial.maxScale = 1.30f;
            gameRef.tutorial.attachTo(gameRef.boardScreen.progressWidget, TutorialActor.HighlightShape.DISC);
            gameRef.tutorial.setText(ActionFactory.strings.get("bomb_tutorial"));
            
            stepEff.showTutorial(ActionFactory.strings.get("got_it"));
            // No dismiss action is set; the step reports through its callback and through the
            // listener added to its bubble after showTutorial.
            gameRef.tutorial.setOnDismiss(null);
            gameRef.tutorial.callback = new BombTutorialCallback(gameRef);
            stepEff.bubble.addListener(new ResultExitListener(gameRef));
        } 
        else if (gameRef.boardScreen.rewardWidget != null && !AppContainer.instance.getStorage().sharedPrefs.getBoolean("KEY_GOLD_PACK_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false)) {
            // Same setup as the bomb step, aimed at rewardWidget with the gold pack text, callback
            // and RestartListener.
            ScaledTutorialStep stepEff = new ScaledTutorialStep(gameRef);
            gameRef.tutorial = stepEff;
            gameRef.stage.addActor(stepEff);
            
            gameRef.tutorial.maxScale = 1.50f;
            gameRef.tutorial.attachTo(gameRef.boardScreen.rewardWidget, TutorialActor.HighlightShape.DISC);
            gameRef.tutorial.setText(ActionFactory.strings.get("goldpack_tutorial"));
            
            stepEff.showTutorial(ActionFactory.strings.get("got_it"));
            gameRef.tutorial.setOnDismiss(null);
            gameRef.tutorial.callback = new GoldPackTutorialCallback(gameRef);
            stepEff.bubble.addListener(new RestartListener(gameRef));
        } 
        else if (gameRef.boardScreen.monster != null && !AppContainer.instance.getStorage().sharedPrefs.getBoolean("KEY_MONSTER_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false)) {
            // Same setup again, aimed at the monster with its own text, callback and MenuListener.
            ScaledTutorialStep stepEff = new ScaledTutorialStep(gameRef);
            gameRef.tutorial = stepEff;
            gameRef.stage.addActor(stepEff);
            
            gameRef.tutorial.maxScale = 1.30f;
            gameRef.tutorial.attachTo(gameRef.boardScreen.monster, TutorialActor.HighlightShape.DISC);
            gameRef.tutorial.setText(ActionFactory.strings.get("monster_tutorial"));
            
            stepEff.showTutorial(ActionFactory.strings.get("got_it"));
            stepEff.setOnDismiss(null);
            gameRef.tutorial.callback = new MonsterTutorialCallback(gameRef);
            stepEff.bubble.addListener(new MenuListener(gameRef));
        } 
        else {
            // Learning steps apply only at level 10 or below, and only when the saved step matches
            // the level: step 1 at level 0, 2 at 1, 3 at 2, 4 at 3, 5 at 4 and 6 at 10. The new
            // stepNumber is always the saved step plus one, and any other pair opens no tutorial.
            int streakScore = gameRef.controller.progress.level;
            
            if (streakScore <= 10) {
                int savedTutorialStep = AppContainer.instance.getStorage().sharedPrefs.getInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 0);
                if (savedTutorialStep == 1 && streakScore == 0) {
                    // The dial step gets its letter list, its three runnables and the board before
                    // attachTo, and alpha 0 keeps it invisible at the start.
                    DialTutorialStep dialStep = new DialTutorialStep(gameRef);
                    dialStep.letterTargets = new Array<>();
                    dialStep.advanceRunnable = new AdvanceRunnable(dialStep);
                    dialStep.showStepRunnable = new ShowStepRunnable(dialStep);
                    dialStep.nextStepRunnable = new NextStepRunnable(dialStep);
                    dialStep.board = gameRef.wordConnectBoard;
                    dialStep.maxScale = 1.03f;
                    gameRef.tutorial = dialStep;
                    dialStep.stepNumber = 2;
                    gameRef.stage.addActor(dialStep);
                    gameRef.tutorial.color.a = 0.0f;
                    gameRef.tutorial.attachTo(gameRef.wordConnectBoard, TutorialActor.HighlightShape.DISC);
                    
                    DialTutorialStep dialEff = (DialTutorialStep) gameRef.tutorial;
                    dialEff.boardLetters = gameRef.wordConnectBoard.letters;
                    dialEff.tutorialWords = gameRef.controller.progress.grid.getWords(true);
                    
                    // The hand cursor is tilted 20°, hidden and ignores touches, so touches pass
                    // through to the board; it goes on the stage, not inside the tutorial actor.
                    Image cursorBtn = new Image(Regions.helpHand);
                    dialEff.cursor = cursorBtn;
                    cursorBtn.setRotation(20.0f);
                    cursorBtn.visible = false;
                    cursorBtn.touchable = Touchable.disabled;
                    dialEff.screen.stage.addActor(cursorBtn);
                    
                    // Index of the last found word; with no found ids it is −1.
                    dialEff.wordIndex = GameGlobals.foundWordIds().size() - 1;
                    // Called only after letters, words, finger and wordIndex are all
                    // assigned.
                    dialEff.nextTutorialStep();
                }
                else if (savedTutorialStep == 2 && streakScore == 1) {
                    gameRef.tutorial = new CenteredTutorialStep(gameRef);
                    gameRef.tutorial.stepNumber = 3;
                    gameRef.stage.addActor(gameRef.tutorial);
                    // Only the shuffle step sets a highlight color; its message is moved so that
                    // its top lines up with the board's top edge.
                    gameRef.tutorial.setHighlight(Palette.accent);
                    gameRef.tutorial.attachTo(gameRef.cornerButton, TutorialActor.HighlightShape.DISC);
                    gameRef.tutorial.setPointerRotation(180.0f);
                    gameRef.tutorial.setText(ActionFactory.strings.get("shuffle_tutorial"));
                    gameRef.tutorial.messageLabel.setY(gameRef.wordConnectBoard.y + gameRef.wordConnectBoard.height - gameRef.tutorial.messageLabel.height);
                }
                else if (savedTutorialStep == 3 && streakScore == 2) {
                    gameRef.tutorial = new CenteredTutorialStep(gameRef);
                    gameRef.tutorial.stepNumber = 4;
                    gameRef.stage.addActor(gameRef.tutorial);
                    gameRef.tutorial.attachTo(gameRef.singleHintButton, TutorialActor.HighlightShape.DISC);
                    gameRef.tutorial.setPointerRotation(0.0f);
                    gameRef.tutorial.setText(ActionFactory.strings.get("single_random_hint_tutorial"));
                }
                else if (savedTutorialStep == 4 && streakScore == 3) {
                    gameRef.tutorial = new CenteredTutorialStep(gameRef);
                    gameRef.tutorial.stepNumber = 5;
                    gameRef.stage.addActor(gameRef.tutorial);
                    gameRef.tutorial.attachTo(gameRef.fingerHintButton, TutorialActor.HighlightShape.DISC);
                    gameRef.tutorial.setPointerRotation(0.0f);
                    gameRef.tutorial.setText(ActionFactory.strings.get("finger_hint_tutorial"));
                }
                else if (savedTutorialStep == 5 && streakScore == 4) {
                    gameRef.tutorial = new CenteredTutorialStep(gameRef);
                    gameRef.tutorial.stepNumber = 6;
                    gameRef.stage.addActor(gameRef.tutorial);
                    gameRef.tutorial.attachTo(gameRef.multiHintButton, TutorialActor.HighlightShape.DISC);
                    gameRef.tutorial.setPointerRotation(0.0f);
                    gameRef.tutorial.setText(ActionFactory.strings.get("multi_random_hint_tutorial"));
                    // Here the message's bottom sits on the board's top edge instead.
                    gameRef.tutorial.messageLabel.setY(gameRef.wordConnectBoard.y + gameRef.wordConnectBoard.height);
                }
                else if (savedTutorialStep == 6 && streakScore == 10) {
                    gameRef.tutorial = new CenteredTutorialStep(gameRef);
                    gameRef.tutorial.stepNumber = 7;
                    gameRef.stage.addActor(gameRef.tutorial);
                    gameRef.tutorial.attachTo(gameRef.rocketHintButton, TutorialActor.HighlightShape.DISC);
                    gameRef.tutorial.setPointerRotation(180.0f);
                    gameRef.tutorial.setText(ActionFactory.strings.get("rocket_hint_tutorial"));
                    // hudLayer is raised above rocketHintButton in z-order, e.g. a button at index
                    // 4 puts hudLayer at 5.
                    gameRef.hudLayer.setZIndex(gameRef.rocketHintButton.getZIndex() + 1);
                }
            }
        }

        // 7. Запуск уровня после задержки и сброс анимаций подсказок
        gameRef.boardScreen.addAction(new SequenceAction(ActionFactory.newWaitAction(0.5f), ActionFactory.newRunnableAction(gameRef.controller.startTask)));

        // Stops any animation left on the single hint icon and sets it back upright.
        gameRef.singleHintButton.icon.actions.clear();
        gameRef.singleHintButton.icon.setRotation(0.0f);
        // idleCallback is set even when a tutorial is open; only the idle counters below wait
        // until there is no tutorial.
        AppState.idleCallback = gameRef.particleEffectSetup;

        if (gameRef.tutorial == null) {
            // Idle tracking restarts from zero only when no tutorial opened; when one did,
            // DismissTutorialRunnable starts the same reward label blink once it closes the
            // tutorial.
            AppState.idleTime = 0.0F;
            AppState.idleHandled = false;
            if (gameRef.rewardedAdButton != null) {
                gameRef.rewardedAdButton.labelTarget.addAction(
                    ActionFactory.newRepeatForeverAction(
                        new SequenceAction(
                            ActionFactory.newWaitAction(Timings.hintDelay),
                            ActionFactory.newAlphaAction(1.0f, 0.5f),
                            ActionFactory.newAlphaAction(0.0f, 0.5f)
                        )
                    )
                );
            }
            if (!gameRef.isPaused) {
                gameRef.showHud();
            }
        }

        // Buttons and stage touch are re-enabled on every path; the UFO block below may disable
        // touch again right after.
        gameRef.setButtonsDisabled(false);
        gameRef.stage.root.touchable = Touchable.enabled;

        // Перелёт НЛО к выбранной клетке поля; ввод на это время отключён
        if (this.gameRef.ufo != null) {
            // findNextTile(null) picks the target; with no tile, the UFO is not added and touch
            // stays enabled.
            BoardTile targetTile = this.gameRef.boardScreen.findNextTile(null);
            if (targetTile != null) {
                // The tile gets state 7 and the UFO as occupant before the flight starts, and
                // stage touch is turned off for the flight.
                targetTile.cellData.state = 7; 
                targetTile.occupant = this.gameRef.ufo;
                this.gameRef.stage.root.touchable = Touchable.disabled;
                
                UfoLevel ufoLevel = this.gameRef.ufo;
                ufoLevel.tile = targetTile;
                ufoLevel.listener = this.gameRef.levelEventListener;

                MoonWordConnectGameScreen gameAccessor = ufoLevel.game;
                // The start is x 0 and y equal to the world height, which puts the UFO's
                // lower-left corner on the top edge of the view.
                float viewHeight = gameAccessor.stage.viewport.worldHeight;
                
                float startX = 0.0f;
                float startY = viewHeight;
                ufoLevel.setX(startX);
                ufoLevel.setY(startY);
                
                // A uniform scale makes the UFO's scaled width equal the tile width, e.g. a 60
                // tile and a 120 UFO give 0.5.
                ufoLevel.scaleY = ufoLevel.scaleX = ufoLevel.tile.width / ufoLevel.width;
                
                gameAccessor.stage.addActor(ufoLevel);

                // The target is the tile's stage position, shifted by addScaledDifference using
                // tile and UFO sizes with factor 0.5.
                Vector2 targetPos = ufoLevel.tile.getStagePosition();
                targetPos.x = LayoutHelpers.addScaledDifference(targetTile.width, ufoLevel.width, 0.5f, targetPos.x);
                targetPos.y = LayoutHelpers.addScaledDifference(targetTile.height, ufoLevel.height, 0.5f, targetPos.y);

                CurveMoveAction moveUfoIn = new CurveMoveAction();
                moveUfoIn.startX = startX;
                moveUfoIn.startY = startY;
                // The first control point shares the start x and the second shares the target y;
                // the other two control coordinates come from addScaledDifference with factor 0.5.
                moveUfoIn.control1X = startX;
                moveUfoIn.control1Y = LayoutHelpers.addScaledDifference(viewHeight, targetPos.y, 0.5f, targetPos.y);
                moveUfoIn.control2X = LayoutHelpers.addScaledDifference(targetPos.x, 0.0f, 0.5f, 0.0f);
                moveUfoIn.control2Y = targetPos.y;
                moveUfoIn.endX = targetPos.x;
                moveUfoIn.endY = targetPos.y;
                // The flight lasts 1.5 s with smooth easing, then showTutorialAction runs showTutorial.
                moveUfoIn.duration = 1.5f;
                moveUfoIn.interpolation = Easings.smooth;

                // The RunnableAction stays on the UFO and is reset when reused instead of being
                // rebuilt; runnable is assigned after both branches, so either path ends with
                // showTutorial.
                if (ufoLevel.showTutorialAction == null) {
                    ufoLevel.showTutorialAction = new RunnableAction();
                } else {
                    ufoLevel.showTutorialAction.reset();
                }
                ufoLevel.showTutorialAction.runnable = ufoLevel.showTutorial;

                ufoLevel.addAction(ActionFactory.newSequenceAction(moveUfoIn, ufoLevel.showTutorialAction));
            }
        }
    }
}
