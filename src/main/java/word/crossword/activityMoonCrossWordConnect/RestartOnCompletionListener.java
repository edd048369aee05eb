/*
 * Restarts any player it is attached to as soon as playback completes.
 */
package word.crossword.activityMoonCrossWordConnect;

import android.media.MediaPlayer;

public final class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener
{
	@Override
	public final void onCompletion(MediaPlayer mp)
	{
		mp.start();
	}
}
