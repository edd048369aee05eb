/*
 * Builds the title screen: it loads the current language's word list and blocked-word set into
 * shared game globals, picks a background by date and language, then lays out the logo, a wheel
 * button and a play button. Layout depends on the lists and background being set first, and every
 * widget is sized before it is positioned. The wheel button lazily creates one dialog and re-adds
 * it each time. When the play button finishes scaling in, the tutorial runnable either shows a
 * first-step overlay or calls onIntroReady, then starts a pulse that never ends.
 */
package app.intro;

import com.badlogic.gdx.utils.Align;

import ads.support.ActionRunnable;
import ads.support.CalendarDate;
import anim.tween.ActionFactory;
import android.app.Activity;
import app.asset.TextAsset;
import app.common.DateHolidayUtils;
import core.AppContainer;
import game.GameActivity;
import game.data.GameGlobals;
import assets.Assets;
import theme.Palette;
import res.Regions;
import app.tile.Easings;
import app.tutorial.TutorialActor;
import app.ui.ViewUtils;
import app.wheel2.WheelDialog;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import util.AssetNotFoundException;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Moon Word Connect title screen.
 * Loads the word dictionary (GameGlobals.words) and the vulgar word set
 * (GameGlobals.vulgarWords), picks a holiday-themed background, adds the
 * intro image, the spin wheel button and the play button, and opens the
 * wheel dialog when the spin wheel button is clicked.
 */
public final class IntroScreen extends WordConnectScreen
{
	public IntroScreen(GameActivity game_)
	{
		super(game_);
	}

	/**
	 * Whole setup.
	 * 1. Load the dictionary and the vulgar words from TextAsset.
	 * 2. Set the background.
	 * 3. Add the intro image and the spin wheel button with its listener.
	 * 4. Add the play button and its listener and animate everything in.
	 */
	@Override
	public void create()
	{
		// The path is built from the selected language code, so each language reads its own word
		// file.
		String dictionaryText = "moon_word_connect_dat/";
		dictionaryText = dictionaryText + ActionFactory.languageOverride.code;
		dictionaryText += "/words.txt";

		TextAsset letter = GameGlobals.assetKeys.get(TextAsset.class, dictionaryText);

		try
		{
			// The file is a colon-separated run of id and word pairs, read two fields at a time.
			// For example "3:cat:7:dog" gives {3→"cat", 7→"dog"}. An odd field count or a
			// non-numeric id throws out of create, since only the encoding exception is caught.
			String[] parts = new String(letter.text.getBytes(), "UTF-8").split(":");

			// Populating the words dictionary.
			HashMap<Integer, String> words = GameGlobals.words;

			// The map is shared and refilled on every create, so clearing it first stops ids from
			// an earlier language from staying.
			words.clear();
			for (int i = 0; i < parts.length; i = i + 2)
			{
				words.put(Integer.parseInt(parts[i]), parts[i + 1]);
			}
		}
		catch (UnsupportedEncodingException ex)
		{
			ex.printStackTrace();
		}

		dictionaryText = "moon_word_connect_dat/";

		dictionaryText = dictionaryText + ActionFactory.languageOverride.code;
		dictionaryText += "/vulgar.txt";
		
		TextAsset text;
		
		// The blocked-word file may be absent for a language. The fallback asset lets setup carry
		// on instead of failing.
		try
		{
			text = GameGlobals.assetKeys.get(TextAsset.class, dictionaryText);
		}
		catch (AssetNotFoundException ex)
		{
			text = new TextAsset(0);
			text.text = dictionaryText;
		}

		try
		{
			// Entries are comma-separated, so "a,b,a" becomes the set {"a","b"}, and duplicates
			// collapse.
			String[] parts = new String(text.text.getBytes(), "UTF-8").split("\\,");

			// Populating the vulgar word set.
			GameGlobals.vulgarWords = new HashSet<String>(Arrays.asList(parts));
		}
		catch (UnsupportedEncodingException ex)
		{
			ex.printStackTrace();
		}

		game.platform.refresh();
		
		final int levelNo = GameGlobals.levelIndex();

		CalendarDate today = new CalendarDate(3);

		String language = ActionFactory.getSelectedLanguage();
		// English, or no saved choice, checks Halloween and Thanksgiving before New Year. Other
		// languages check only New Year.
		if ( language == null || language.equals("en") )
		{
			// Calendar.MONTH is zero-based, so 9 with day 31 means October 31.
			if ( ((Calendar)today.value).get(Calendar.MONTH) == 9 && ((Calendar)today.value).get(Calendar.DAY_OF_MONTH) == 31 )
			{
				setBackground(Palette.introBackground, "pic_moon_word_connect/intro_moon_word_connect/halloween_mooncrosswordconnect.jpg");
			}
			else if ( DateHolidayUtils.isThanksgiving(game, today) )
			{
				setBackground(Palette.introBackground, "pic_moon_word_connect/intro_moon_word_connect/thanksgiving_mooncrosswordconnect.jpg");
			}
			else if ( DateHolidayUtils.isNewYear(game, today) )
			{
				setBackground(Palette.introBackground, "pic_moon_word_connect/intro_moon_word_connect/newyear_mooncrosswordconnect.jpg");
			}
			else
			{
				setBackground(Palette.introBackground, "pic_moon_word_connect/intro_moon_word_connect/intro.jpg");
			}
		}
		else
		{
			if ( DateHolidayUtils.isNewYear(game, today) )
			{
				setBackground(Palette.introBackground, "pic_moon_word_connect/intro_moon_word_connect/newyear_mooncrosswordconnect.jpg");
			}
			else
			{
				setBackground(Palette.introBackground, "pic_moon_word_connect/intro_moon_word_connect/intro.jpg");
			}
		}

		initLayout();

		float w = stage.viewport.worldWidth;
		float h = stage.viewport.worldHeight;
		
		// The panel starts above the screen, at y = h. The move action later slides it down by its
		// own height.
		panel.setY(h);

		introImage = new Image(Regions.splashLogo);
		introImage.setOrigin(Align.center);
		introImage.scaleX = 1.5f;
		introImage.scaleY = 1.5f;
		// The size grows before the X position is set, so the centering below uses the enlarged
		// width. With w = 720 and width = 300, x = 210.
		introImage.setWidth(introImage.width*1.7f);
		introImage.setHeight(introImage.height*1.7f);
		introImage.setX((w - introImage.width)*0.5f);
		introImage.setY(h * 0.45f);
		stage.addActor(introImage);

		spinWheel = new ImageButton(new TextureRegionDrawable(Regions.luckyWheel), new TextureRegionDrawable(Regions.luckyWheel));
		spinWheel.setOrigin(Align.center);
		spinWheel.scaleX = 1.0f;
		spinWheel.scaleY = 1.0f;
		spinWheel.setWidth(spinWheel.width * 1.4f);
		spinWheel.setHeight(spinWheel.height * 1.2f);
		// Taking 94% of the free width puts the button near the right edge instead of in the
		// centre.
		spinWheel.setX((w - spinWheel.width) * 0.94f);
		spinWheel.setY(h * 0.77f);
		// A scene2d group draws its scale only when transform is on. Without it, the scale-in and
		// click scaling would not show.
		spinWheel.transform = true;
		stage.addActor(spinWheel);
		
		spinWheel.addListener
		(
			new ClickListener()
			{
				@Override
				public void clicked(Actor objectActor)
				{
					// Resets any leftover scale so the button is back at full size when the dialog
					// opens.
					spinWheel.scaleX = spinWheel.scaleY = 1.0f;
					
					long lastSpinTime = AppContainer.instance.getPreferences().prefs.getLong("KEY_LAST_WHEEL_SPIN_TIME_MOON_WORD_CONNECT", 0L);
					if (lastSpinTime != 0L)
					{
						System.currentTimeMillis();
					}
					
					// The dialog is built only on the first click and then reused. Calling
					// addActor again re-parents it on top of the other actors.
					if (wheelDialog == null)
					{
						wheelDialog = new WheelDialog(stage.viewport.worldWidth, stage.viewport.worldHeight, screen);
						wheelDialog.registerId(7);
					}
					
					stage.addActor(wheelDialog);
					wheelDialog.visible = true;
					wheelDialog.show();
				}
			}
		);

		// With no levels there is no play button and no animation, so the panel stays off-screen
		// and only a log line is written.
		if (ActionFactory.languageOverride.levelCount > 0)
		{
			TextButton.TextButtonStyle config = new TextButton.TextButtonStyle();
			config.font = game.assets.get(BitmapFont.class, Assets.font1);
			config.fontColor = Palette.buttonTextColor;
			config.up = new NinePatchDrawable(ViewUtils.buttonUp);
			config.down = new NinePatchDrawable(ViewUtils.buttonDown);
			
			String label = null;
			// levelNo counts finished levels. When it equals the level count, the button shows the
			// end message and is disabled. Otherwise it shows the next level, one-based, so 0
			// shows 1.
			if (levelNo == ActionFactory.languageOverride.levelCount)
			{
				label = ActionFactory.strings.get("to_be_continued");
			}
			else
			{
				label = ActionFactory.formatMessage("play_label", levelNo + 1);
			}

			playButton = new TextButton(label, config);

			playButton.label.setFontScale(1f);
			playButton.setWidth(playButton.label.width + ViewUtils.buttonUp.getTotalWidth() * 3F);
			playButton.transform = true;
			playButton.setOrigin(Align.center);
	
			// The scale starts at zero so that scaleIn grows the button from nothing.
			playButton.scaleX = 0;
			playButton.scaleY = 0;
			playButton.setX((w - playButton.width) * 0.5f);
			playButton.setY(h * 0.3f);

			if (label.equals(ActionFactory.strings.get("to_be_continued")))
			{
				playButton.isDisabled = true;
			}

			stage.addActor(playButton);

			playButton.addListener(new LevelCompleteAction(this));
			panel.addAction(ActionFactory.newMoveAction(0, -panel.height, 0.6f, Easings.slideIn));
			ViewUtils.scaleIn(introImage, 0.6f, null);
			ViewUtils.scaleIn(spinWheel, 0.6f, null);
			// Only the play button's scale-in gets the tutorial callback, so the tutorial starts
			// once that button is fully shown.
			ViewUtils.scaleIn(playButton, 0.6f, tutorialStep);
		}
		else
		{
			AppContainer.instance.log("game.log", "You haven't generated any levels!");
		}
	}

	@Override
	public boolean onBackPressed()
	{
		// Only when the parent does not handle back is the runnable posted to the Android UI
		// thread. Activity work must run there, not on the render thread. The method always
		// returns false.
		if ( !super.onBackPressed() )
		{
			Activity activity = game.activity;
			activity.runOnUiThread(new ActionRunnable(3, activity));
		}
		
		return false;
	}

	public Image introImage;

	public TextButton playButton;

	public ImageButton spinWheel;

	public TutorialActor tutorial;

	public WheelDialog wheelDialog;

	// Shows the tutorial while it is at its first step, then lets the play button pulse.
	public final Runnable tutorialStep = new Runnable()
	{
		@Override
		public void run()
		{
			// Step 0 means the tutorial has not been advanced. Any other value skips the overlay.
			int step = AppContainer.instance.getPreferences().prefs.getInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", 0);

			if (step == 0)
			{
				tutorial = new TutorialActor(screen);
				tutorial.minScale = 1.0f;
				tutorial.maxScale = 1.2f;
				tutorial.stepNumber = 1;
				stage.addActor(tutorial);
				// The overlay starts transparent and fades to full over 0.3 seconds.
				tutorial.color.a = 0;
				tutorial.attachTo(playButton, TutorialActor.HighlightShape.RECT);

				tutorial.addAction(ActionFactory.newAlphaAction(1f, 0.3f));
				tutorial.setPointerRotation(90);
			}
			else
			{
				onIntroReady();
			}

			// The button pulses between 95% and 100% scale, one second each way, and keeps going
			// whichever branch ran.
			playButton.addAction(ActionFactory.newRepeatForeverAction(
				new SequenceAction(
					ActionFactory.newScaleToAction(0.95f, 0.95f, 1.0f, null),
					ActionFactory.newScaleToAction(1.0f, 1.0f, 1.0f, null)))
			);
		}
	};

	/**
	 * Anonymous listeners and runnables use this field to reach the screen, because this inside
	 * them means the inner object.
	 */
	public final IntroScreen screen = this;
}
