package com.google.android.gms.internal.ads;

import anim.tween.ParcelUtils;
import game.bonus.BonusWordsLayer;

/**
 * The game's task run when the last coin of a flight reaches the coin counter (type 1): the
 * counter counts up from what it shows to the saved coins, then the flight's callback runs.
 */
public final class hl implements Runnable {
    public final int count;
    public final int type;
    public final BonusWordsLayer layer;

    public hl(int count, int type, BonusWordsLayer layer) {
        this.count = count;
        this.type = type;
        this.layer = layer;
    }

    @Override
    public void run() {
        if (type == 1) {
            int shown = layer.shownCoins;
            layer.animateScore(shown, ParcelUtils.getCoinCount() - shown, layer.spawnCallback);
        }
    }
}
