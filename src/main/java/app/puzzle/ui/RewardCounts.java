package app.puzzle.ui;

/** What a collected reward adds to the wallet: coins and the four kinds of stored hints. */
public final class RewardCounts {
    public int coins;
    public int singleReveal;
    public int fingerReveal;
    public int multiReveal;
    public int rocketReveal;
}
