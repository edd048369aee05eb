package app.intro;

import java.util.HashSet;

import ads.dispatch.LevelController;
import app.assets.UiAssets;
import app.core.AppServices;
import app.game.PopupDialog;
import app.priority.ObjectList;
import app.style.Theme;
import app.style.Timings;
import app.tutorial.CenteredTutorialStep;
import app.tutorial.DialTutorialStep;
import app.tutorial.ScaledTutorialStep;
import app.tutorial.TutorialActor;
import state.AppState;
import anim.tween.ActionFactory;
import game.assets.Assets;
import game.config.AssetKeys;
import game.data.GameGlobals;
import game.level.Word;
import game.effects.CurveMoveStep;
import game.moon.BoardTile;
import game.moon.UfoLevel;
import gfx.texture.GameFont;
import ui.action.RunStep;
import ui.action.SequenceStep;
import ui.graphics.MathUtil;
import ui.graphics.Palette;
import ui.math.Easing;
import ui.math.Vec2;
import ui.scene.ActorGroup;
import ui.scene.InputState;
import ui.widget.ImageActor;
import ui.widget.TextLabel;

/**
 * Исполняет полную инициализацию интерфейса уровня (Combo, Rewards, Tutorials, Timers, UFO animations).
 */
public final class LevelSetupRunnable implements Runnable {
    private final MoonWordConnectGameScreen gameRef;

    public LevelSetupRunnable(MoonWordConnectGameScreen gameRef) {
        this.gameRef = gameRef;
    }

    @Override
    public final void run() {
        // 1. Включаем основной фон HUD
        gameRef.hud.hudGroup.color.a = 1.0f;

        // 2. Инициализация панели комбо
        if (gameRef.comboPopup == null) {
            PopupDialog popup = new PopupDialog();
            popup.closeable = true;
            popup.openAction = new PopupDialog.PopupOpenListener(popup);
            popup.closeAction = new PopupDialog.PopupCloseListener(popup);

            ImageActor bgImage = new ImageActor(UiAssets.comboPanel);
            // Width is five times the summed left, middle and right widths of the panel asset.
            // Height keeps the image's own value, and the popup takes both.
            bgImage.setSize((UiAssets.comboPanel.leftWidth + UiAssets.comboPanel.middleWidth + UiAssets.comboPanel.rightWidth) * 5.0f, bgImage.height);
            popup.setSize(bgImage.width, bgImage.height);
            popup.addActor(bgImage);

            // Подпись панели
            GameFont comboFont = (GameFont) gameRef.context.assets.getAsset(GameFont.class, AssetKeys.comboFont);
            TextLabel.Style labelStyle = new TextLabel.Style(comboFont, Palette.highlightColor);
            popup.labelStyle = labelStyle;

            TextLabel sideLabel = new TextLabel(ActionFactory.strings.get("combo_side"), labelStyle);
            sideLabel.setFontScale(0.6f);
            // Right-aligns the label's scaled width at 90% of the popup width. The 0.6 font scale
            // must be set before this, or the offset uses the wrong width.
            sideLabel.setX(popup.width * 0.9f - sideLabel.width * sideLabel.fontScaleX);
            sideLabel.setY((popup.height - sideLabel.height) * 0.5f);
            popup.addActor(sideLabel);

            ActorGroup countGroup = new ActorGroup();
            popup.countGroup = countGroup;
            popup.addActor(countGroup);

            // Счётчик комбо
            TextLabel countLabel = new TextLabel("20", new TextLabel.Style(labelStyle));
            popup.countLabel = countLabel;
            countGroup.addActor(countLabel);

            // The count group is sized from the preferred width of the initial text "20", not from
            // later counts.
            countGroup.setWidth(countLabel.getPrefWidth());
            popup.countGroup.setX(popup.width * 0.18f);
            popup.countGroup.setY((popup.height - popup.countGroup.height) * 0.5f);

            // Панель скрыта и стоит за левым краем экрана
            gameRef.comboPopup = popup;
            gameRef.comboPopup.visible = false;
            // Placed one full width left of x = 0, so the panel starts entirely off-screen at the
            // top bar's height.
            gameRef.comboPopup.setX(-gameRef.comboPopup.width);
            gameRef.comboPopup.setY(gameRef.topBar.y);
            gameRef.stage.addActor(gameRef.comboPopup);

            if (gameRef.comboMarker != null) {
                // Keeps the combo marker drawn directly above the popup.
                gameRef.comboMarker.setZIndex(gameRef.comboPopup.getZIndex() + 1);
            }
        }

        // 3. Восстановление сохранённого счётчика комбо
        String currentUniqueComboKey = GameGlobals.key("KEY_COMBO_COUNT_MOON_WORD_CONNECT");
        // A missing key reads as 0, and nothing is restored unless the stored combo is positive.
        int startingCombo = AppServices.instance.getStorage().prefs.getInt(currentUniqueComboKey, 0);

        if (startingCombo > 0) {
            gameRef.levelController.progress.combo = startingCombo;
            // The progress keeps the stored value, but the label and confetti use one less. For
            // example, a stored 4 shows 3 with a confetti step of 1/3. A stored 1 shows nothing.
            int decrementedCombo = startingCombo - 1;
            if (decrementedCombo > 0) {
                if (gameRef.comboPopup != null) {
                    if (gameRef.rewardMarker != null) {
                        gameRef.rewardMarker.setZIndex(gameRef.comboPopup.getZIndex() + 1);
                    }
                    gameRef.comboPopup.countLabel.setText(decrementedCombo);
                    gameRef.comboPopup.refresh();
                }

                if (gameRef.confetti != null) {
                    gameRef.confetti.progress = 0.0F;
                    // decrementedCombo is at least 1 here, so the step never divides by zero.
                    gameRef.confetti.progressStep = 1.0F / decrementedCombo;
                    gameRef.confetti.targetCount = decrementedCombo;
                    gameRef.confetti.visible = true;
                    gameRef.confetti.color.a = 0.0F;
                    gameRef.confetti.active = true;
                    gameRef.confetti.showing = true;
                }
            }
        }

        // 4. Заполнение LevelController уже найденными словами
        LevelController levelController = gameRef.levelController;
        // Each stored id becomes a Word already marked found and queued in pendingWords. The order
        // follows HashSet iteration, and an empty set adds nothing.
        HashSet<Integer> unIdSet = GameGlobals.foundWordIds();
        for (Integer unIdWord : unIdSet) {
            Word wordStruct = new Word();
            wordStruct.id = unIdWord;
            wordStruct.solved = true;
            levelController.pendingWords.add(wordStruct);
        }

        // 5. Расчет награды за комбо по номеру уровня
        int maxScoreKey = AppServices.instance.getStorage().prefs.getInt(GameGlobals.key("KEY_COMBO_REWARD_MOON_WORD_CONNECT"), 0);
        gameRef.rewardAmount = maxScoreKey;
        
        int localScore = gameRef.levelController.progress.level;
        // Bonus by level index: below 50 gives 20, 50–99 gives 25, 100–199 gives 30, then 35, 40,
        // 50, 60, 80, 200, 300, 350, 400, 500 and 700 through 19999. 20000 and above add nothing.
        // For example, base 10 at level 120 gives 40.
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
        
        // The label is left unchanged when the total is zero or less.
        if (gameRef.rewardAmount > 0) {
            String rewardText = ActionFactory.format("combo_top", Math.max(0, gameRef.rewardAmount));
            gameRef.hud.rewardPanel.rewardLabel.setText(rewardText);
        }

        // 6. Планирование и маршруты вспомогательных Туториалов (Bomb / GoldPack / Monsters / Learning Steps)
        if (gameRef.tileGrid.bombTile != null && !AppServices.instance.getStorage().prefs.getBoolean("KEY_BOMB_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false)) {
            ScaledTutorialStep stepEff = new ScaledTutorialStep(gameRef);
            gameRef.activeTutorial = stepEff;
            gameRef.stage.addActor(stepEff);
            
            gameRef.activeTutorial.highlightScale = 1.30f;
            gameRef.activeTutorial.attachTo(gameRef.tileGrid.bombTile, TutorialActor.HighlightShape.DISC);
            gameRef.activeTutorial.setText(ActionFactory.strings.get("bomb_tutorial"));
            
            stepEff.showTutorial(ActionFactory.strings.get("got_it"));
            gameRef.activeTutorial.setOnDismiss(null);
            gameRef.activeTutorial.callback = new BombTutorialCallback(gameRef);
            stepEff.bubble.addListener(new ResultExitListener(gameRef));
        } 
        else if (gameRef.tileGrid.goldPackTile != null && !AppServices.instance.getStorage().prefs.getBoolean("KEY_GOLD_PACK_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false)) {
            ScaledTutorialStep stepEff = new ScaledTutorialStep(gameRef);
            gameRef.activeTutorial = stepEff;
            gameRef.stage.addActor(stepEff);
            
            gameRef.activeTutorial.highlightScale = 1.50f;
            gameRef.activeTutorial.attachTo(gameRef.tileGrid.goldPackTile, TutorialActor.HighlightShape.DISC);
            gameRef.activeTutorial.setText(ActionFactory.strings.get("goldpack_tutorial"));
            
            stepEff.showTutorial(ActionFactory.strings.get("got_it"));
            gameRef.activeTutorial.setOnDismiss(null);
            gameRef.activeTutorial.callback = new GoldPackTutorialCallback(gameRef);
            stepEff.bubble.addListener(new RestartListener(gameRef));
        } 
        else if (gameRef.tileGrid.monsterTile != null && !AppServices.instance.getStorage().prefs.getBoolean("KEY_MONSTER_TUTORIAL_SHOWN_MOON_WORD_CONNECT", false)) {
            ScaledTutorialStep stepEff = new ScaledTutorialStep(gameRef);
            gameRef.activeTutorial = stepEff;
            gameRef.stage.addActor(stepEff);
            
            gameRef.activeTutorial.highlightScale = 1.30f;
            gameRef.activeTutorial.attachTo(gameRef.tileGrid.monsterTile, TutorialActor.HighlightShape.DISC);
            gameRef.activeTutorial.setText(ActionFactory.strings.get("monster_tutorial"));
            
            stepEff.showTutorial(ActionFactory.strings.get("got_it"));
            stepEff.setOnDismiss(null);
            gameRef.activeTutorial.callback = new MonsterTutorialCallback(gameRef);
            stepEff.bubble.addListener(new MenuListener(gameRef));
        } 
        else {
            int streakScore = gameRef.levelController.progress.level;
            
            // Each learning step needs both the saved step and the level index to match: saved 1–5
            // with level index 0–4, and saved 6 with level 10. Any other pair shows no tutorial.
            // The new stepNumber is always the saved step plus one.
            if (streakScore <= 10) {
                int savedTutorialStep = AppServices.instance.getStorage().prefs.getInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 0);
                if (savedTutorialStep == 1 && streakScore == 0) {
                    DialTutorialStep dialStep = new DialTutorialStep(gameRef);
                    dialStep.trail = new ObjectList<>();
                    dialStep.advanceTask = new DialTutorialStep.AdvanceRunnable(dialStep);
                    dialStep.showTask = new DialTutorialStep.ShowStepRunnable(dialStep);
                    dialStep.nextTask = new DialTutorialStep.NextStepRunnable(dialStep);
                    dialStep.board = gameRef.letterBoard;
                    dialStep.highlightScale = 1.03f;
                    gameRef.activeTutorial = dialStep;
                    dialStep.stepNumber = 2;
                    gameRef.stage.addActor(dialStep);
                    // The dial tutorial starts fully transparent.
                    gameRef.activeTutorial.color.a = 0.0f;
                    gameRef.activeTutorial.attachTo(gameRef.letterBoard, TutorialActor.HighlightShape.DISC);
                    
                    DialTutorialStep dialEff = (DialTutorialStep) gameRef.activeTutorial;
                    dialEff.letters = gameRef.letterBoard.letters;
                    dialEff.words = gameRef.levelController.progress.grid.getWords(true);
                    
                    ImageActor cursorBtn = new ImageActor(Assets.tutorialHand);
                    dialEff.finger = cursorBtn;
                    cursorBtn.setRotation(20.0f);
                    // The hand is hidden and not touchable, so it never takes input meant for the
                    // board.
                    cursorBtn.visible = false;
                    cursorBtn.touchable = InputState.disabled;
                    dialEff.screen.stage.addActor(cursorBtn);
                    
                    // Set to the number of stored found ids minus one, or -1 when none are stored.
                    dialEff.lastFoundIndex = GameGlobals.foundWordIds().size() - 1;
                    // Called only after letters, words, finger and lastFoundIndex are all
                    // assigned.
                    dialEff.advanceTutorial();
                }
                else if (savedTutorialStep == 2 && streakScore == 1) {
                    gameRef.activeTutorial = new CenteredTutorialStep(gameRef);
                    gameRef.activeTutorial.stepNumber = 3;
                    gameRef.stage.addActor(gameRef.activeTutorial);
                    gameRef.activeTutorial.setHighlight(Theme.accent);
                    gameRef.activeTutorial.attachTo(gameRef.shuffleTarget, TutorialActor.HighlightShape.DISC);
                    gameRef.activeTutorial.setPointerRotation(180.0f);
                    gameRef.activeTutorial.setText(ActionFactory.strings.get("shuffle_tutorial"));
                    // Aligns the message box's top edge with the top of the letter board.
                    gameRef.activeTutorial.messageBox.setY(gameRef.letterBoard.y + gameRef.letterBoard.height - gameRef.activeTutorial.messageBox.height);
                }
                else if (savedTutorialStep == 3 && streakScore == 2) {
                    gameRef.activeTutorial = new CenteredTutorialStep(gameRef);
                    gameRef.activeTutorial.stepNumber = 4;
                    gameRef.stage.addActor(gameRef.activeTutorial);
                    gameRef.activeTutorial.attachTo(gameRef.hint, TutorialActor.HighlightShape.DISC);
                    gameRef.activeTutorial.setPointerRotation(0.0f);
                    gameRef.activeTutorial.setText(ActionFactory.strings.get("single_random_hint_tutorial"));
                }
                else if (savedTutorialStep == 4 && streakScore == 3) {
                    gameRef.activeTutorial = new CenteredTutorialStep(gameRef);
                    gameRef.activeTutorial.stepNumber = 5;
                    gameRef.stage.addActor(gameRef.activeTutorial);
                    gameRef.activeTutorial.attachTo(gameRef.fingerHint, TutorialActor.HighlightShape.DISC);
                    gameRef.activeTutorial.setPointerRotation(0.0f);
                    gameRef.activeTutorial.setText(ActionFactory.strings.get("finger_hint_tutorial"));
                }
                else if (savedTutorialStep == 5 && streakScore == 4) {
                    gameRef.activeTutorial = new CenteredTutorialStep(gameRef);
                    gameRef.activeTutorial.stepNumber = 6;
                    gameRef.stage.addActor(gameRef.activeTutorial);
                    gameRef.activeTutorial.attachTo(gameRef.multiHint, TutorialActor.HighlightShape.DISC);
                    gameRef.activeTutorial.setPointerRotation(0.0f);
                    gameRef.activeTutorial.setText(ActionFactory.strings.get("multi_random_hint_tutorial"));
                    // Places the message box just above the letter board.
                    gameRef.activeTutorial.messageBox.setY(gameRef.letterBoard.y + gameRef.letterBoard.height);
                }
                else if (savedTutorialStep == 6 && streakScore == 10) {
                    gameRef.activeTutorial = new CenteredTutorialStep(gameRef);
                    gameRef.activeTutorial.stepNumber = 7;
                    gameRef.stage.addActor(gameRef.activeTutorial);
                    gameRef.activeTutorial.attachTo(gameRef.rocketHint, TutorialActor.HighlightShape.DISC);
                    gameRef.activeTutorial.setPointerRotation(180.0f);
                    gameRef.activeTutorial.setText(ActionFactory.strings.get("rocket_hint_tutorial"));
                    // Draws the second top bar above the rocket hint.
                    gameRef.topBar2.setZIndex(gameRef.rocketHint.getZIndex() + 1);
                }
            }
        }

        // 7. Запуск уровня после задержки и сброс анимаций подсказок
        gameRef.tileGrid.addAction(new SequenceStep(ActionFactory.delay(0.5f), ActionFactory.run(gameRef.levelController.startTask)));

        // Drops any running hint-frame animation and its rotation left over from before.
        gameRef.hint.hintFrame.actions.clear();
        gameRef.hint.hintFrame.setRotation(0.0f);
        AppState.idleCallback = gameRef.particleEffectSetup;

        // The timer blink and the HUD start only when no tutorial was created. The HUD is also
        // skipped while paused.
        if (gameRef.activeTutorial == null) {
            AppState.idleHandled = false;
            if (gameRef.timer != null) {
                gameRef.timer.labelTarget.addAction(
                    ActionFactory.forever(
                        new SequenceStep(
                            ActionFactory.delay(Timings.hintDelay),
                            ActionFactory.alpha(1.0f, 0.5f),
                            ActionFactory.alpha(0.0f, 0.5f)
                        )
                    )
                );
            }
            if (!gameRef.isPaused) {
                gameRef.showHud();
            }
        }

        // Input is enabled here and disabled again below if a UFO flies in.
        gameRef.setButtonsVisible(false);
        gameRef.stage.root.touchable = InputState.enabled;

        // Перелёт НЛО к выбранной клетке поля; ввод на это время отключён
        if (this.gameRef.pendingWord != null) {
            BoardTile targetTile = this.gameRef.tileGrid.getTile(null);
            // With no tile returned, no UFO is placed and input stays enabled.
            if (targetTile != null) {
                targetTile.cellData.state = 7; 
                targetTile.ufo = this.gameRef.pendingWord;
                this.gameRef.stage.root.touchable = InputState.disabled;
                
                UfoLevel ufoLevel = this.gameRef.pendingWord;
                ufoLevel.ownerTile = targetTile;
                ufoLevel.listener = this.gameRef.listener;

                Game gameAccessor = ufoLevel.game;
                float viewHeight = gameAccessor.stage.viewport.worldHeight;
                
                float startX = 0.0f;
                // The UFO starts at x = 0 on the top edge of the world.
                float startY = viewHeight;
                ufoLevel.setX(startX);
                ufoLevel.setY(startY);
                
                // Uniform scale that makes the UFO as wide as its tile. For example, tile 80 and
                // UFO 160 give 0.5.
                ufoLevel.scaleY = ufoLevel.scaleX = ufoLevel.ownerTile.width / ufoLevel.width;
                
                gameAccessor.stage.addActor(ufoLevel);

                Vec2 targetPos = ufoLevel.ownerTile.getStagePosition();
                targetPos.x = MathUtil.interpolate(targetTile.width, ufoLevel.width, 0.5f, targetPos.x);
                targetPos.y = MathUtil.interpolate(targetTile.height, ufoLevel.height, 0.5f, targetPos.y);

                CurveMoveStep moveUfoIn = new CurveMoveStep();
                moveUfoIn.startX = startX;
                moveUfoIn.startY = startY;
                moveUfoIn.control1X = startX;
                moveUfoIn.control1Y = MathUtil.interpolate(viewHeight, targetPos.y, 0.5f, targetPos.y);
                moveUfoIn.control2X = MathUtil.interpolate(targetPos.x, 0.0f, 0.5f, 0.0f);
                moveUfoIn.control2Y = targetPos.y;
                moveUfoIn.endX = targetPos.x;
                moveUfoIn.endY = targetPos.y;
                // The flight lasts 1.5 s with smooth easing, then the spin step runs showSequence.
                moveUfoIn.duration = 1.5f;
                moveUfoIn.interpolation = Easing.smooth;

                // The existing step is reused and reset so it can run again in a new sequence.
                if (ufoLevel.spinAction == null) {
                    ufoLevel.spinAction = new RunStep();
                } else {
                    ufoLevel.spinAction.reset();
                }
                ufoLevel.spinAction.runnable = ufoLevel.showSequence;

                ufoLevel.addAction(ActionFactory.sequence(moveUfoIn, ufoLevel.spinAction));
            }
        }
    }
}
