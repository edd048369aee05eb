package app.intro;

import app.common.DateHolidayUtils;
import game.data.GameGlobals;
import app.tile.TileRotationAction;
import app.tile.TileScaleAction;
import audio.SoundEffect;
import game.moonwordconnect.LetterActor;
import scene.action.DelayAction;
import scene.action.FadeAction;
import scene.action.RotateAction2;
import scene.action.SequenceHolder;
import scene.actor.Actor;
import scene.actor.InputState;
import scene.listener.ClickListener;
import util.ObjectList;
import util.math.Interpolation;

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
			GameGlobals.saveTutorialStep(screen.tutorial.pendingId);
			screen.tutorial.close(screen.dismissTutorialRunnable, true);
		}
		
		// Input stays disabled from here on; nothing in this listener turns it back on.
		screen.board.stage.input.state = InputState.disabled;
		
		// The spacing is taken once, from the weight gap between the first two tiles, so the board
		// needs at least two tiles.
		if ( TileRotationAction.spacing == 0)
		{
			TileRotationAction.spacing = Math.abs(((LetterActor)screen.board.tiles.get(1)).weight - ((LetterActor)screen.board.tiles.get(0)).weight);
		}
		
		// The list is kept across clicks and cleared, so each shuffle starts from the current
		// weights.
		if (screen.board.timings == null)
		{
			screen.board.timings = new ObjectList<Float>();
		}
		else
		{
			screen.board.timings.clear();
		}

		// Starts as a copy of the current weights in tile order; shuffling then permutes these
		// same values.
		for (int i = 0; i < screen.board.tiles.size; i++)
		{
			screen.board.timings.add(((LetterActor)screen.board.tiles.get(i)).weight);
		}
		
		// Reshuffle while a tile would keep its current weight.
		for (int i = 0; i < screen.board.tiles.size; i++)
		{
			// This ends only if some order gives tile i a weight other than its own, so the
			// weights must not all be equal.
			while (((LetterActor)screen.board.tiles.get(i)).weight == screen.board.timings.get(i))
			{
				screen.board.timings.shuffle();
			}
		}

		for (int i = 0; i < screen.board.timings.size; i++)
		{
			LetterActor tile = (LetterActor)screen.board.tiles.get(i);
			float timing = screen.board.timings.get(i);

			final Runnable r;
			// Only the last tile carries the reset task, so it runs once, after that tile's
			// sequence ends.
			if ( i == screen.board.timings.size -1 )
			{
				r = screen.board.resetTask;
			}
			else
			{
				r = null;
			}

			// Each tile's actions are reused and reset rather than reallocated on every shuffle.
			if (tile.tilt == null)
			{
				tile.tilt = new TileRotationAction();
			}
			else
			{
				tile.tilt.reset();
			}

			tile.tilt.tile = tile;
			tile.tilt.center = tile.board.originX;
			// Start and end radius match, so the tilt moves tiles at a constant distance from the
			// centre.
			tile.tilt.endRadius = tile.tilt.startRadius = tile.board.getRadius();
			tile.tilt.duration = 0.25f;
			tile.tilt.interpolation = Interpolation.smooth;

			if (tile.wobble == null)
			{
				tile.wobble = new TileScaleAction();
			}
			else
			{
				tile.wobble.reset();
			}

			tile.wobble.tile = tile;
			tile.wobble.center = tile.board.width * 0.5f;
			tile.wobble.endRadius = tile.board.getRadius();
			// The wobble grows from 0 to the board radius.
			tile.wobble.startRadius = 0f;
			tile.wobble.duration = 0.25f;
			tile.wobble.interpolation = Interpolation.fade;

			tile.weight = timing;
			
			if ( tile.rotate == null )
			{
				tile.rotate = new RotateAction2();
			}
			else
			{
				tile.rotate.reset();
			}
			tile.rotate.amount = -360f;
			tile.rotate.duration = 0.075f;
			
			if ( tile.lift == null )
			{
				tile.lift = new FadeAction();
			}
			else
			{
				tile.lift.reset();
			}
			tile.lift.amount = -360F;
			tile.lift.duration = 0.17f;
			tile.lift.interpolation = Interpolation.smooth;

			if ( tile.fold == null )
			{
				tile.fold = new SequenceHolder();
			}
			else
			{
				tile.fold.reset();
			}

			// The order sets the timing: tilt 0.25 s, rotate 0.075 s, wobble 0.25 s, lift 0.17 s,
			// which is 0.745 s before the delay.
			tile.fold.addAction(tile.tilt);
			tile.fold.addAction(tile.rotate);
			tile.fold.addAction(tile.wobble);
			tile.fold.addAction(tile.lift);
			if ( r != null )
			{
				if ( tile.slide == null )
				{
					tile.slide = new DelayAction();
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

		if (!DateHolidayUtils.muted)
		{
			SoundEffect shuffle = (SoundEffect)screen.game.assets.get(SoundEffect.class, "sfx_moon_word_connect/moon_word_connect_shuffle.mp3");
			// Played at volume 0.1 once every tile's sequence is queued.
			shuffle.play(0.1f);
		}
	}

	public final MoonWordConnectGameScreen screen;
}
