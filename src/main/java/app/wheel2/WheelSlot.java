package app.wheel2;

/** One slot of the spin wheel: its place on the wheel, its label, what it gives and how likely it is. */
public final class WheelSlot {
    public final int index;
    public final String label;
    public final BoosterType type;
    /** Relative chance of landing on this slot. */
    public final int weight;
    public final int amount;

    public WheelSlot(int index, String label, BoosterType type, int weight, int amount) {
        this.index = index;
        this.label = label;
        this.type = type;
        this.weight = weight;
        this.amount = amount;
    }
}
