/*
 * Handles the shuffle button: it hands off the tutorial, blocks board input, then gives each
 * letter tile the angle of another tile and animates the change. Current angles are copied into
 * the board's timings array, shuffled until no tile gets its own angle back, and written into the
 * tiles by index. Each tile gets a four-step sequence, and only the last tile's sequence also runs
 * the board's restoreInput runnable. Actions are kept on the tile and reset on later clicks rather
 * than reallocated.
 */
package app.intro;

import app.common.DateHolidayUtils;
import game.data.GameGlobals;
import app.tile.TileRotationAction;
import app.tile.TileScaleAction;
import com.badlogic.gdx.audio.Sound;
import game.moonwordconnect.LetterActor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.tile.Easings;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import game.moonwordconnect.WordConnectBoard;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Click listener for the shuffle button.
 * Closes the tutorial if one is shown, disables input, shuffles the tile
 * weights, then gives each tile its shuffle actions; the last tile runs the
 * board's reset task when its actions are done. The shuffle sound is played
 * at the end unless sound is muted.
 */
public final class WordBallSetupAction extends ClickListener
{
	public WordBallSetupAction(MoonWordConnectGameScreen gameScreen)
	{
		super();
		screen = gameScreen;
	}
	
	@Override
	public void clicked(Actor button_)
	{
		if ( screen.tutorial != null)
		{
			GameGlobals.saveTutorialStep(screen.tutorial.stepNumber);
			screen.tutorial.dismiss(screen.dismissTutorialRunnable, true);
		}
		
		// Input stays blocked through the animation; the only runnable queued below is
		// restoreInput on the last tile.
		screen.wordConnectBoard.stage.root.touchable = Touchable.disabled;
		
		// The static spacing is set once, from the gap between the first two tiles' angles; for
		// example, angles 30 and 90 give 60. With fewer than two tiles it stays 0 and is tried
		// again on the next click.
		if ( TileRotationAction.spacing == 0 && screen.wordConnectBoard.letters.size > 1)
		{
			TileRotationAction.spacing = Math.abs(screen.wordConnectBoard.letters.get(1).angle - screen.wordConnectBoard.letters.get(0).angle);
		}
		
		// The timings array is reused across clicks and refilled so that index i holds tile i's
		// angle before the shuffle.
		if (screen.wordConnectBoard.timings == null)
		{
			screen.wordConnectBoard.timings = new Array<Float>();
		}
		else
		{
			screen.wordConnectBoard.timings.clear();
		}

		for (int i = 0; i < screen.wordConnectBoard.letters.size; i++)
		{
			screen.wordConnectBoard.timings.add(screen.wordConnectBoard.letters.get(i).angle);
		}
		
		// Reshuffle while a tile would keep its current weight.
		// After a reshuffle the check starts again from the first tile, so no tile keeps its weight.
		for (int i = 0; i < screen.wordConnectBoard.letters.size; i++)
		{
			// Setting i to 0 makes the while recheck tile 0, so the for loop walks every tile
			// again. For angles 0, 120 and 240 it stops only on 120, 240, 0 or 240, 0, 120. A
			// single tile skips the loop.
			while (screen.wordConnectBoard.letters.size > 1 && screen.wordConnectBoard.letters.get(i).angle == screen.wordConnectBoard.timings.get(i))
			{
				screen.wordConnectBoard.timings.shuffle();
				i = 0;
			}
		}

		// The timings are a permutation of the old angles, so tile i simply takes timings[i] as
		// its new angle.
		for (int i = 0; i < screen.wordConnectBoard.timings.size; i++)
		{
			LetterActor tile = screen.wordConnectBoard.letters.get(i);
			float timing = screen.wordConnectBoard.timings.get(i);

			final Runnable r;
			// Only the last tile carries a runnable, so restoreInput runs once. Every sequence
			// uses the same durations, so the last one ends no earlier than the others.
			if ( i == screen.wordConnectBoard.timings.size -1 )
			{
				r = screen.wordConnectBoard.restoreInput;
			}
			else
			{
				r = null;
			}

			if (tile.tilt == null)
			{
				tile.tilt = new TileRotationAction();
			}
			else
			{
				tile.tilt.reset();
			}

			tile.tilt.tile = tile;
			// Tilt keeps its radius fixed at the dial's radius, while wobble grows it from 0; both
			// run for 0.25 s.
			tile.tilt.center = tile.dial.originX;
			tile.tilt.endRadius = tile.tilt.startRadius = tile.dial.getRadius();
			tile.tilt.duration = 0.25f;
			tile.tilt.interpolation = Easings.smooth;

			if (tile.wobble == null)
			{
				tile.wobble = new TileScaleAction();
			}
			else
			{
				tile.wobble.reset();
			}

			tile.wobble.tile = tile;
			tile.wobble.center = tile.dial.width * 0.5f;
			tile.wobble.endRadius = tile.dial.getRadius();
			tile.wobble.startRadius = 0f;
			tile.wobble.duration = 0.25f;
			tile.wobble.interpolation = Easings.fade;

			tile.angle = timing;
			
			if ( tile.rotate == null )
			{
				tile.rotate = new RotateByAction();
			}
			else
			{
				tile.rotate.reset();
			}
			// Rotate spins by -360 degrees in 0.075 s, then lift settles the rotation at -360 over
			// 0.17 s.
			tile.rotate.amount = -360f;
			tile.rotate.duration = 0.075f;
			
			if ( tile.lift == null )
			{
				tile.lift = new RotateToAction();
			}
			else
			{
				tile.lift.reset();
			}
			tile.lift.end = -360F;
			tile.lift.duration = 0.17f;
			tile.lift.interpolation = Easings.smooth;

			// The sequence runs tilt, rotate, wobble and lift in order, taking 0.25 + 0.075 + 0.25
			// + 0.17 = 0.745 s per tile. Reset empties a reused sequence before the steps are
			// added again.
			if ( tile.fold == null )
			{
				tile.fold = new SequenceAction();
			}
			else
			{
				tile.fold.reset();
			}

			tile.fold.addAction(tile.tilt);
			tile.fold.addAction(tile.rotate);
			tile.fold.addAction(tile.wobble);
			tile.fold.addAction(tile.lift);
			if ( r != null )
			{
				if ( tile.slide == null )
				{
					tile.slide = new RunnableAction();
				}
				else
				{
					tile.slide.reset();
				}

				tile.slide.runnable = r;
				tile.fold.addAction(tile.slide);
			}

			tile.addAction(tile.fold);
		}

		// The shuffle sound plays at volume 0.1 as the animations start, unless the muted flag is
		// set.
		if (!DateHolidayUtils.muted)
		{
			Sound shuffle = screen.game.assets.get(Sound.class, "sfx_moon_word_connect/moon_word_connect_shuffle.mp3");
			shuffle.play(0.1f);
		}
	}

	public final MoonWordConnectGameScreen screen;
}
