package reward;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * What one shop product gives: coins, and for a bundle the counts of the four boosters (single
 * hint, multi hint, finger hint, rocket), with the picture its card shows; or, for the remove-ads
 * product, no coins and removeAds set.
 */
public class RewardTier {

    public final int mainAmount;
    public int firstBonus;
    public int secondBonus;
    public int thirdBonus;
    public int fourthBonus;
    public boolean removeAds;
    /** Already granted once; a repeated purchase grants nothing more. */
    public boolean unlocked;
    public TextureRegion picture;

    public RewardTier(int coins) {
        mainAmount = coins;
    }

    public RewardTier(int coins, TextureRegion picture) {
        this(coins);
        this.picture = picture;
    }

    public RewardTier(int coins, int firstBonus, int secondBonus, int thirdBonus, int fourthBonus, TextureRegion picture) {
        this(coins, picture);
        this.firstBonus = firstBonus;
        this.secondBonus = secondBonus;
        this.thirdBonus = thirdBonus;
        this.fourthBonus = fourthBonus;
    }
}
