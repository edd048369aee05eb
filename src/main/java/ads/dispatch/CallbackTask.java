/*
 * Runs one of four unrelated jobs chosen by an int selector, reading its inputs from three untyped
 * object slots that run() casts to the classes the chosen branch expects. Type 0 pays out a
 * bonus-tile reward of 100 coins. Type 1 starts an ad load with a timeout and attaches an outcome
 * callback. Type 2 builds a report event and either sends it or hands it to a listener. Every
 * other type forwards a load event to a media listener. The slots must hold objects of the
 * matching classes, or the casts throw ClassCastException.
 */
package ads.dispatch;

import anim.tween.ParcelUtils;

import game.bonus.BonusWordsLayer;
import game.moon.BoardTile;

import android.util.Pair;

import com.google.android.gms.internal.ads.AdConfiguration;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.ReportEvents;
import com.google.android.gms.internal.ads.LoadEventInfo;
import com.google.android.gms.internal.ads.AdRequestParams;
import com.google.android.gms.internal.ads.MediaEventSource;
import com.google.android.gms.internal.ads.MediaPeriodId;
import com.google.android.gms.internal.ads.ReportEvent;
import com.google.android.gms.internal.ads.ReportListener;
import com.google.android.gms.internal.ads.MediaSourceEventListener;
import com.google.android.gms.internal.ads.AdSource;
import com.google.android.gms.internal.ads.OutcomeCallback;
import com.google.android.gms.internal.ads.TimedLoadTask;
import com.google.android.gms.internal.ads.EventReporter;

import java.util.concurrent.TimeUnit;

public final class CallbackTask implements Runnable {

  public final Object first;
  public final Object second;
  public final Object third;
  public final int type;

  /**
   * Fixes the selector at 0 and places the controller in third and the layer in first, the order
   * case 0 reads them back in.
   */
  public CallbackTask(LevelController controller, BonusWordsLayer layer, BoardTile tile) {
    type = 0;
    third = controller;
    first = layer;
    second = tile;
  }

  /**
   * The caller must store objects whose classes match the branch the type selects; any type other
   * than 0, 1 or 2 takes the media-event branch.
   */
  public CallbackTask(Object first, Object second, Object third, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch(type) {
      case 0:
        {
          BonusWordsLayer layer = (BonusWordsLayer) first;
          layer.rebuildGlow(null);
          // The coin count is read once, animated from that value by 100, then stored plus 100;
          // for example 250 coins animate upward and are saved as 350.
          int coins = ParcelUtils.getCoinCount();
          LevelController levelController = (LevelController) third;
          levelController.screen.topBar.bonusWords.animateScore(coins, 100, null);
          ParcelUtils.setCoinCount(coins + 100);
          BoardTile boardTile = (BoardTile) second;
          // Removing the cover and clearing the field means a second run of the same task skips
          // this step.
          if(boardTile.coverImage != null) {
            boardTile.coverImage.remove();
            boardTile.coverImage = null;
          }
        }
        return;
      case 1:
        {
          // The load future is wrapped in a timeout scheduled on the task's timeoutScheduler, and
          // its outcome goes to an OutcomeCallback with selector 13 that runs on the task's
          // callbackExecutor.
          TimedLoadTask task = (TimedLoadTask) first;
          AdSource source = task.source;
          AdRequestParams ph = (AdRequestParams) second;
          AdConfiguration ih = (AdConfiguration) third;
          // ih.loadTimeoutSeconds is read as a timeout in seconds.
          Futures.addCallback(Futures.withTimeout(source.load(ph, ih), ih.loadTimeoutSeconds, TimeUnit.SECONDS, task.timeoutScheduler), new OutcomeCallback(13, task), task.callbackExecutor);
        }
        return;
      case 2:
        {
          EventReporter reporter = (EventReporter) first;
          // The event is created with kind 14 and time-stamped before its detail is set from the
          // formatted string.
          ReportEvent event = ReportEvents.newEvent(reporter.source, 14);
          event.stampTime();
          String str = (String) second;
          event.setDetail(reporter.formatter.format(str));
          ReportListener listener = (ReportListener) third;
          // With no listener, the event is built and sent straight to the reporter's sink;
          // otherwise the unbuilt event is added to the listener, which is flushed at once.
          if (listener == null) {
            reporter.sink.send(event.build());
          } else {
            listener.addEvent(event);
            listener.flush();
          }
        }
        return;
      default:
        {
          // The listener is reached through the source's owner; the three slots supply the window
          // index, period id and load info.
          MediaSourceEventListener handler = ((MediaEventSource) first).owner.listener;
          // pair.first must be an Integer and pair.second a MediaPeriodId, or the casts throw.
          Pair pair = (Pair) second;
          handler.onLoadEvent((Integer) pair.first, (MediaPeriodId) pair.second, (LoadEventInfo) third);
        }
        return;
    }
  }
}
