package app.tutorial;

import graphics.PathBuilder;

import math.Interpolation;
import math.Vector;

import scene.Actor;
import scene.Group;

import actions.AlphaAction;
import actions.DelayAction;
import actions.MoveToAction;

import widgets.Coin;

import utils.ObjectList;
import utils.TextBuilder;

import anim.tween.ActionFactory;

import app.intro.WordConnectScreen;

import game.moonwordconnect.LetterActor;
import game.moonwordconnect.WordConnectBoard;

import game.level.Word;

/**
 * Walks a cursor over the letters of each tutorial word. Each word fades in on its first letter,
 * moves letter by letter, then fades out.
 */
public final class DialTutorialStep extends TutorialActor {
    public NextStepRunnable nextStepRunnable;
    public ShowStepRunnable showStepRunnable;
    public AdvanceRunnable advanceRunnable;
    public WordConnectBoard board;
    public Coin tutorialView;
    public ObjectList<LetterActor> tutorialTargets;
    public ObjectList<LetterActor> letterTargets;
    public ObjectList<Word> tutorialTexts;
    public int tutorialStep;
    public boolean finished;
    public int stepPosition;
    public AlphaAction fadeIn;
    public AlphaAction fadeOut;
    public DelayAction highlightShape;
    public MoveToAction cursorPoint;

    public DialTutorialStep(WordConnectScreen screen) {
        super(screen);
    }

    /**
     * Moves the cursor to letter stepPosition + 1, so letterTargets needs at least two entries.
     * When the move ends, the delay runs nextStepRunnable.
     */
    public static void showStep(final DialTutorialStep step) {
        Actor target = step.letterTargets.get(step.stepPosition + 1);
        Group parent = step.parent;
        Vector position = new Vector();
        target.toAncestorCoordinates(parent, position);
        // Actions are reset and reused instead of being allocated on every step.
        if (step.cursorPoint == null) {
            step.cursorPoint = new MoveToAction();
        } else {
            step.cursorPoint.reset();
        }

        // The cursor sits at the letter's horizontal centre and half the letter's height below its
        // y.
        step.cursorPoint.targetX = position.x + 0.5f * target.width;
        step.cursorPoint.targetY = position.y - 0.5f * target.height;
        step.cursorPoint.duration = 0.7f;
        step.cursorPoint.interpolation = Interpolation.moveCurve;
        if (step.highlightShape == null) {
            step.highlightShape = new DelayAction();
        } else {
            step.highlightShape.reset();
        }

        // highlightShape is shared with advanceTutorial, so its runnable is reassigned on every
        // use.
        step.highlightShape.runnable = step.nextStepRunnable;
        step.tutorialView.addAction(ActionFactory.newSequenceAction(step.cursorPoint, step.highlightShape));
    }

    public final void advanceTutorial() {
        // Clears leftover actions and sets alpha to 0 before becoming visible, so the cursor does
        // not flash at full opacity.
        this.tutorialView.clearActions();
        this.tutorialView.color.alpha = 0.0f;
        this.tutorialView.visible = true;
        Actor target = this.letterTargets.get(this.stepPosition);
        Group parent = this.parent;
        Vector position = new Vector();
        target.toAncestorCoordinates(parent, position);
        this.tutorialView.setPosition(position.x + 0.5f * target.width, position.y - 0.5f * target.height);
        if (this.fadeIn == null) {
            this.fadeIn = new AlphaAction();
        } else {
            this.fadeIn.reset();
        }

        this.fadeIn.targetAlpha = 1.0f;
        this.fadeIn.duration = 0.5f;
        if (this.highlightShape == null) {
            this.highlightShape = new DelayAction();
        } else {
            this.highlightShape.reset();
        }

        // After a 0.5 s fade-in on letter stepPosition, the cursor starts moving.
        this.highlightShape.runnable = this.showStepRunnable;
        this.tutorialView.addAction(ActionFactory.newSequenceAction(this.fadeIn, this.highlightShape));
    }

    @Override
    public final boolean R() {
        this.tutorialView.remove();
        // After this the runnables and advanceTutorial must not run, because they use
        // tutorialView.
        this.tutorialView = null;
        return super.R();
    }

    @Override
    public final void setMessage(String str) {
        super.setMessage(str);
        this.messageLabel.setX((this.screen.display.bounds.width - this.messageLabel.width) * 0.5f);
        // Puts the label above the board, with its y at 1.3 board heights above the board's y.
        this.messageLabel.setY(this.board.y + this.board.height * 1.3f);
    }

    public final void nextTutorialStep() {
        // The index is incremented before use. Step 0 picks dial_tutorial_1 and any other step
        // picks dial_tutorial_2. The same index picks the word from tutorialTexts.
        this.tutorialStep = this.tutorialStep + 1;
        this.stepPosition = 0;
        String str;
        if (this.tutorialStep == 0) {
            str = "dial_tutorial_1";
        } else {
            str = "dial_tutorial_2";
        }
        String message = PathBuilder.concat("[#602E04]", ActionFactory.strings.get(str), "[]");
        // Spell the word out with a dash between its letters.
        int length = this.tutorialTexts.get(this.tutorialStep).text.length();
        // Capacity is 2n - 1 for n letters. For example, "MOON" becomes "M-O-O-N" with 7
        // characters.
        TextBuilder spelled = new TextBuilder(this.tutorialTexts.get(this.tutorialStep).text.length() + length - 1);
        String separator = "";
        for (int i = 0; i < this.tutorialTexts.get(this.tutorialStep).text.length(); i++) {
            spelled.appendText(separator);
            spelled.appendChar(this.tutorialTexts.get(this.tutorialStep).text.charAt(i));
            if (separator.isEmpty()) {
                separator = "-";
            }
        }
        // Only the first "{0}" placeholder in the message is replaced.
        setMessage(message.replaceFirst("\\{0\\}", "[#602E04]" + spelled.toString() + "[]"));
        char[] charArray = this.tutorialTexts.get(this.tutorialStep).text.toCharArray();
        this.letterTargets.clear();
        // Pick one not yet used letter actor for each character of the word.
        outer:
        for (int i = 0; i < charArray.length; i++) {
            for (int i2 = 0; i2 < this.tutorialTargets.size; i2++) {
                if (charArray[i] == this.tutorialTargets.get(i2).letter && !this.letterTargets.contains(this.tutorialTargets.get(i2), false)) {
                    this.letterTargets.add(this.tutorialTargets.get(i2));
                    if (this.letterTargets.size == charArray.length) {
                        break outer;
                    }
                    break;
                }
            }
        }
        // Once shown, advanceRunnable starts the cursor on the first letter.
        show(this.advanceRunnable);
    }
}
