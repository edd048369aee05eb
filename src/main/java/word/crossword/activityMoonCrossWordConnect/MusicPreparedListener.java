/*
 * Brings the shared background player in line with the mute setting once a prepare completes: it
 * pauses when muted and starts otherwise.
 */
package word.crossword.activityMoonCrossWordConnect;

import android.media.MediaPlayer;

import game.data.GameGlobals;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener
{
	public final AndroidLauncherMoonWordConnect.ExecutorHolder owner;

	public MusicPreparedListener(AndroidLauncherMoonWordConnect.ExecutorHolder owner)
	{
		this.owner = owner;
	}

	/**
	 * Acts on the static AndroidLauncherMoonWordConnect.backgroundMusic, not on the player passed
	 * in; each branch checks for null and prints any exception instead of throwing.
	 */
	@Override
	public final void onPrepared(MediaPlayer player)
	{
		if (GameGlobals.isMusicMuted())
		{
			try
			{
				if (AndroidLauncherMoonWordConnect.backgroundMusic != null)
				{
					AndroidLauncherMoonWordConnect.backgroundMusic.pause();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if (!GameGlobals.isMusicMuted())
		{
			try
			{
				if (AndroidLauncherMoonWordConnect.backgroundMusic != null)
				{
					AndroidLauncherMoonWordConnect.backgroundMusic.start();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
