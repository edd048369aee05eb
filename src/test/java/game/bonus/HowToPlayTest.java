/*
 * Checks the how-to-play popup on the game screen. With the tutorial step preset to 2, it opens
 * the game from the intro screen and taps the top bar's combo label. It then finds the title and
 * three instruction lines among the visible labels and checks that those rows stack downward under
 * the title. Last, it taps the popup's close button and expects both the popup and its title to be
 * gone.
 */
package game.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.intro.IntroScreen;
import app.intro.MoonWordConnectGameScreen;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {
    @Test
    public void comboLabelOpensTheHowToPlayPopupAndItsCloseButtonClosesIt() {
        Play.prefs().edit().putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 2).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        play.frames(3);
        ComboLabelGroup combo = ((MoonWordConnectGameScreen) play.screen()).topBar.comboLabel;
        play.tap(combo);
        List<String> texts = play.texts();
        assertTrue(texts.contains("How to Play"));
        assertTrue(texts.contains("Swipe the letters to make words."));
        assertTrue(texts.contains("Words you find fill the crossword."));
        assertTrue(texts.contains("Use hints when you are stuck."));
        // On the default display (robolectric.properties), each row's text lies below the one above it.
        assertEquals(720, SpriteBatch.getFrame().getWidth());
        assertEquals(1280, SpriteBatch.getFrame().getHeight());
        Group content = combo.popup.content;
        float above = combo.popup.titleGroup.y;
        // Walks the content's last three children, from the last one backwards. above starts at
        // the title's y, then drops to each text's bottom, so each text's top must sit no higher
        // than the bottom before it. For example, a row at y 800 whose label sits at 20 with
        // height 60 reaches 880, which fits under a title at 900, and above becomes 820.
        for (int i = content.children.size - 1; i >= content.children.size - 3; i--) {
            Actor row = content.children.get(i);
            Label text = (Label) ((Group) row).children.get(1);
            assertTrue(row.y + text.y + text.getPrefHeight() <= above);
            above = row.y + text.y;
        }
        assertTrue(above >= 0);
        play.tap(combo.popup.closeButton);
        play.frames(1);
        assertFalse(play.visible().contains(combo.popup));
        assertFalse(play.texts().contains("How to Play"));
    }
}
