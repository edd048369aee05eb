/*
 * Creates the looping background player on the launcher's executor thread and stores it in the
 * static field the activity and the listeners share.
 */
package word.crossword.activityMoonCrossWordConnect;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import game.data.GameGlobals;

public final class MusicStartTask implements Runnable
{
	public final AndroidLauncherMoonWordConnect.ExecutorHolder owner;

	public MusicStartTask(AndroidLauncherMoonWordConnect.ExecutorHolder holder)
	{
		owner = holder;
	}

	@Override
	public final void run()
	{
		// The raw resource is opened with the application context, so the player does not hold on
		// to the activity itself.
		AndroidLauncherMoonWordConnect.backgroundMusic = MediaPlayer.create(owner.getActivity().getApplicationContext(), R.raw.background1);
		// Music that is switched off stays paused until the switch turns it on.
		if (!GameGlobals.isMusicMuted())
		{
			AndroidLauncherMoonWordConnect.backgroundMusic.start();
		}
		// Looping and RestartOnCompletionListener both keep the track playing after it reaches its
		// end.
		AndroidLauncherMoonWordConnect.backgroundMusic.setLooping(true);
		AndroidLauncherMoonWordConnect.backgroundMusic.setOnCompletionListener(new RestartOnCompletionListener());
		AndroidLauncherMoonWordConnect.backgroundMusic.setOnPreparedListener(new MusicPreparedListener(owner));
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable()
		{
			@Override
			public final void run()
			{
			}
		});
	}
}
