/*
 * Drives the shop through the Play harness. openShop presets the tutorial step, launches, taps
 * Play and then the top bar's bonus-words button; buy finds a product's buy button by actor name
 * among the visible actors. One test checks that a tap without an owned purchase leaves every
 * preference unchanged, while an owned bundle credits coins and hints. The other checks that
 * owning product 01 drops the interstitial and the banner, and that the owned purchase alone
 * restores that state after preferences are wiped. ownNothing runs before and after each test, so
 * owned purchases never carry over between tests.
 */
package app.puzzle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.intro.BaseGameScreen;
import app.intro.IntroScreen;
import billing.PlayStore;
import start.Play;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/** The shop from the game screen's coin counter, with the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ShopTest {

    @Before
    @After
    public void ownNothing() {
        PlayStore.clearOwnedPurchases();
    }

    static Play openShop() {
        // Committed before Play.launch, so the launched game already sees this tutorial step.
        Play.prefs().edit().putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 7).commit();
        Play play = Play.launch();
        play.tap(((IntroScreen) play.screen()).playButton);
        // The frames let the game screen replace the title screen before its top bar is cast and
        // tapped.
        play.frames(3);
        play.tap(((BaseGameScreen) play.screen()).topBar.bonusWords.bonusButton);
        play.frames(2);
        return play;
    }

    /** The shop card's buy button for the product. */
    static Actor buy(Play play, String productId) {
        for (Actor actor : play.visible()) {
            if (productId.equals(actor.name) && actor instanceof TextButton) {
                return actor;
            }
        }
        // Null when no visible TextButton carries the product id as its name; callers use
        // assertNotNull where the button must still be shown.
        return null;
    }

    @Test
    public void cancelledPurchaseChangesNothingAndBoughtBundleAddsCoinsAndHints() {
        Play play = openShop();
        assertTrue(play.texts().contains("$4.99"));
        assertTrue(play.texts().contains("2940 coins and 7 of each hint"));
        // A snapshot of every preference, used below to prove that a purchase that is not owned
        // changes none of them.
        Map<String, ?> before = Play.prefs().getAll();

        // Nothing is owned yet, so this tap grants nothing: preferences match the snapshot and the
        // buy button stays.
        play.tap(buy(play, "03"));
        play.frames(1);
        assertEquals(before, Play.prefs().getAll());
        assertNotNull(buy(play, "03"));

        // With 03 owned, the next tap succeeds: coins go from 0 to 2940, and each checked hint
        // count goes from 4 to 11.
        PlayStore.addOwnedPurchase("03");
        play.tap(buy(play, "03"));
        play.frames(2);
        assertEquals(2940, Play.prefs().getInt("KEY_COIN_COUNT_MOON_WORD_CONNECT", 0));
        assertEquals(4 + 7, Play.prefs().getInt("KEY_SINGLE_RANDOM_HINT_COUNT_MOON_WORD_CONNECT", 0));
        assertEquals(4 + 7, Play.prefs().getInt("KEY_ROCKET_REVEAL_COUNT_MOON_WORD_CONNECT", 0));
    }

    @Test
    public void removeAdsStopsInterstitialAndBannerAndIsRestoredOnNextStart() {
        Play play = openShop();
        // An interstitial is loaded before the purchase, so the later null shows that the purchase
        // removed it.
        assertNotNull(play.launcher.interstitialAd);
        PlayStore.addOwnedPurchase("01");
        play.tap(buy(play, "01"));
        play.frames(2);
        assertNull(play.launcher.interstitialAd);
        assertFalse(play.launcher.removeAdsEnabled);
        assertEquals(View.INVISIBLE, play.launcher.adView.getVisibility());
        // Fully shuts down the first launcher before the fresh install is simulated.
        play.controller.pause().stop().destroy();

        // A new install: only the owned purchase tells.
        Play.prefs().edit().clear().commit();
        // Also clears the app's default shared-preferences file, named after the package, so no
        // saved flag is left over.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0).edit().clear().commit();
        Play again = Play.launch();
        again.frames(2);
        // Only the owned purchase remains, so hasPurchased and the absent ads show that the state
        // came from the purchase record.
        assertTrue(again.launcher.purchaseHandler.hasPurchased);
        assertNull(again.launcher.interstitialAd);
        assertEquals(View.INVISIBLE, again.launcher.adView.getVisibility());
    }
}
