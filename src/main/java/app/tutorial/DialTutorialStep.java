/*
 * Walks a cursor over the board letters that spell each tutorial word. nextTutorialStep moves to
 * the next word, sets its spelled-out message and collects one letter actor per character into
 * letterTargets. It then passes advanceRunnable to show. advanceTutorial fades the cursor in on
 * the first target and queues showStepRunnable. showStep moves the cursor one letter on and queues
 * nextStepRunnable, which either repeats the move or fades the cursor out at the last letter. None
 * of the runnables, board, cursor or the arrays is created in this class.
 */
package app.tutorial;

import anim.tween.ActionFactory;

import app.intro.WordConnectScreen;

import game.moonwordconnect.LetterActor;
import game.moonwordconnect.WordConnectBoard;

import game.level.Word;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class DialTutorialStep extends TutorialActor {
    public NextStepRunnable nextStepRunnable;
    public ShowStepRunnable showStepRunnable;
    public AdvanceRunnable advanceRunnable;
    public WordConnectBoard board;
    public Image cursor;
    public Array<LetterActor> boardLetters;
    public Array<LetterActor> letterTargets;
    public Array<Word> tutorialWords;
    /**
     * Position in tutorialWords. It is read only after nextTutorialStep has incremented it, and
     * the same value chooses the message key.
     */
    public int wordIndex;
    public boolean finished;
    /**
     * Index in letterTargets the cursor starts from. showStep moves towards letterIndex + 1, and
     * each new word resets it to 0.
     */
    public int letterIndex;
    /**
     * Shared alpha action: advanceTutorial uses it for the fade-in and NextStepRunnable for the
     * fade-out.
     */
    public AlphaAction fade;
    public AlphaAction fadeOut;
    /**
     * One RunnableAction reused after every fade or move, so it is reset and given a new runnable
     * before each use.
     */
    public RunnableAction thenRun;
    public MoveToAction cursorMove;

    public DialTutorialStep(WordConnectScreen screen) {
        super(screen);
    }

    /**
     * Moves the cursor to letter letterIndex + 1, so letterTargets needs at least two entries.
     * When the move ends, the delay runs nextStepRunnable.
     */
    public static void showStep(final DialTutorialStep step) {
        Actor target = step.letterTargets.get(step.letterIndex + 1);
        Group parent = step.parent;
        Vector2 position = new Vector2();
        // Converts the target's local origin into the coordinates of this step's parent.
        target.localToAscendantCoordinates(parent, position);
        if (step.cursorMove == null) {
            step.cursorMove = new MoveToAction();
        } else {
            step.cursorMove.reset();
        }

        step.cursorMove.endX = position.x + 0.5f * target.width;
        // The cursor aims at the target's horizontal centre and half its height below its bottom
        // edge; for example, a 60 by 80 letter at (100, 200) gives (130, 160).
        step.cursorMove.endY = position.y - 0.5f * target.height;
        step.cursorMove.duration = 0.7f;
        step.cursorMove.interpolation = Interpolation.pow2Out;
        if (step.thenRun == null) {
            step.thenRun = new RunnableAction();
        } else {
            step.thenRun.reset();
        }

        // thenRun is shared with advanceTutorial, so its runnable is reassigned on every
        // use.
        step.thenRun.runnable = step.nextStepRunnable;
        // The move runs first, then nextStepRunnable, so the walk advances one letter per
        // completed move.
        step.cursor.addAction(ActionFactory.newSequenceAction(step.cursorMove, step.thenRun));
    }

    public final void advanceTutorial() {
        // Clears any running fade or move so each round starts from a hidden cursor on letter
        // letterIndex.
        this.cursor.clearActions();
        this.cursor.color.a = 0.0f;
        this.cursor.visible = true;
        Actor target = this.letterTargets.get(this.letterIndex);
        Group parent = this.parent;
        Vector2 position = new Vector2();
        target.localToAscendantCoordinates(parent, position);
        // Uses the same offset as showStep, so every letter gets the cursor at the same relative
        // spot.
        this.cursor.setPosition(position.x + 0.5f * target.width, position.y - 0.5f * target.height);
        if (this.fade == null) {
            this.fade = new AlphaAction();
        } else {
            this.fade.reset();
        }

        this.fade.end = 1.0f;
        this.fade.duration = 0.5f;
        if (this.thenRun == null) {
            this.thenRun = new RunnableAction();
        } else {
            this.thenRun.reset();
        }

        // After a 0.5 s fade-in on letter letterIndex, the cursor starts moving.
        this.thenRun.runnable = this.showStepRunnable;
        this.cursor.addAction(ActionFactory.newSequenceAction(this.fade, this.thenRun));
    }

    @Override
    public final boolean remove() {
        this.cursor.remove();
        // After this the runnables and advanceTutorial must not run, because they use
        // cursor.
        this.cursor = null;
        return super.remove();
    }

    @Override
    public final void setText(String text) {
        super.setText(text);
        this.messageLabel.setX((this.screen.stage.viewport.worldWidth - this.messageLabel.width) * 0.5f);
        // Places the message 1.3 board heights above the board's y; for example, y 100 and height
        // 400 give 620.
        this.messageLabel.setY(this.board.y + this.board.height * 1.3f);
    }

    public final void nextTutorialStep() {
        // The index is incremented before use. Step 0 picks dial_tutorial_1 and any other step
        // picks dial_tutorial_2. The same index picks the word from tutorialWords.
        this.wordIndex = this.wordIndex + 1;
        this.letterIndex = 0;
        String key;
        if (this.wordIndex == 0) {
            key = "dial_tutorial_1";
        } else {
            key = "dial_tutorial_2";
        }
        // Wraps the localized text in a color markup tag that [] closes.
        String message = "[#602E04]" + ActionFactory.strings.get(key) + "[]";
        // Spell the word out with a dash between its letters.
        int length = this.tutorialWords.get(this.wordIndex).text.length();
        // Capacity is the letter count plus one dash between each pair; for example, MOON needs 4
        // + 3 = 7 chars and becomes M-O-O-N.
        StringBuilder spelled = new StringBuilder(this.tutorialWords.get(this.wordIndex).text.length() + length - 1);
        String separator = "";
        for (int i = 0; i < this.tutorialWords.get(this.wordIndex).text.length(); i++) {
            spelled.append(separator);
            spelled.append(this.tutorialWords.get(this.wordIndex).text.charAt(i));
            if (separator.isEmpty()) {
                separator = "-";
            }
        }
        // Replaces the first {0} placeholder with the spelled word, wrapped in the same color
        // markup.
        setText(message.replaceFirst("\\{0\\}", "[#602E04]" + spelled.toString() + "[]"));
        char[] charArray = this.tutorialWords.get(this.wordIndex).text.toCharArray();
        // Cleared for each word, so no actor from the previous word remains.
        this.letterTargets.clear();
        // Pick one not yet used letter actor for each character of the word.
        outer:
        for (int i = 0; i < charArray.length; i++) {
            for (int j = 0; j < this.boardLetters.size; j++) {
                // The contains check uses equals (false) and stops a repeated letter, such as the
                // second O in MOON, from taking an actor already chosen. A character with no free
                // match adds nothing, so the list can end up shorter than the word.
                if (charArray[i] == this.boardLetters.get(j).letter && !this.letterTargets.contains(this.boardLetters.get(j), false)) {
                    this.letterTargets.add(this.boardLetters.get(j));
                    // Leaves both loops once every character has an actor. The inner break alone
                    // moves on to the next character after its first match.
                    if (this.letterTargets.size == charArray.length) {
                        break outer;
                    }
                    break;
                }
            }
        }
        // advanceRunnable calls advanceTutorial, which starts the cursor animation.
        show(this.advanceRunnable);
    }
}
