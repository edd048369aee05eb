package ads.dispatch;

import anim.tween.ParcelUtils;

import game.bonus.BonusWordsLayer;
import game.moon.BoardTile;

import android.util.Pair;

import com.google.android.gms.internal.ads.IH;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.ReportEvents;
import com.google.android.gms.internal.ads.P20;
import com.google.android.gms.internal.ads.PH;
import com.google.android.gms.internal.ads.PZ;
import com.google.android.gms.internal.ads.S20;
import com.google.android.gms.internal.ads.ReportEvent;
import com.google.android.gms.internal.ads.WI;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.eB;
import com.google.android.gms.internal.ads.OutcomeCallback;
import com.google.android.gms.internal.ads.mB;
import com.google.android.gms.internal.ads.mJ;

import java.util.concurrent.TimeUnit;

/**
 * Holds up to three objects whose roles depend on type; unlisted types use the default branch.
 */
public final class CallbackTask implements Runnable {

  public final Object first;
  public final Object second;
  public final Object third;
  public final int type;

  /**
   * For type 0 the controller goes in third, not first.
   */
  public CallbackTask(LevelController controller, BonusWordsLayer layer, BoardTile tile) {
    type = 0;
    third = controller;
    first = layer;
    second = tile;
  }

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
          // The label gets the old count and 100, and the stored count becomes old plus 100, e.g.
          // 250 becomes 350.
          int coins = ParcelUtils.getCoinCount();
          LevelController levelController = (LevelController) third;
          levelController.screen.topBar.bonusWords.animateScore(coins, 100, null);
          ParcelUtils.setCoinCount(coins + 100);
          BoardTile boardTile = (BoardTile) second;
          if(boardTile.coverImage != null) {
            boardTile.coverImage.remove();
            boardTile.coverImage = null;
          }
        }
        return;
      case 1:
        {
          mB task = (mB) first;
          eB source = task.b;
          PH ph = (PH) second;
          IH ih = (IH) third;
          // ih.R is read as a timeout in seconds.
          Futures.addCallback(Futures.withTimeout(source.a(ph, ih), ih.R, TimeUnit.SECONDS, task.e), new OutcomeCallback(13, task), task.c);
        }
        return;
      case 2:
        {
          mJ reporter = (mJ) first;
          ReportEvent event = ReportEvents.newEvent(reporter.a, 14);
          event.stampTime();
          String str = (String) second;
          event.setDetail(reporter.c.j(str));
          WI listener = (WI) third;
          // Without a listener the event goes straight to reporter.d; with one, only the listener
          // receives it.
          if (listener == null) {
            reporter.d.b(event.build());
          } else {
            listener.a(event);
            listener.h();
          }
        }
        return;
      default:
        {
          b30 handler = ((PZ) first).k.h;
          // pair.first must be an Integer and pair.second an S20, or the casts throw.
          Pair pair = (Pair) second;
          handler.i((Integer) pair.first, (S20) pair.second, (P20) third);
        }
        return;
    }
  }
}
