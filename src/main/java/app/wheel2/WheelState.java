package app.wheel2;

import java.util.HashMap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The spin wheel: the turning disk with the slots' labels, icons and bulbs, the fixed pointer, and
 * what a spin needs and leaves: the slot indexes repeated by weight, each slot's resting angle, and
 * the slot won (result, current).
 */
public final class WheelState extends Group {
    /** Runs when the disk has stopped on the won slot. */
    public Runnable onSpinEnd;
    public assets.Assets assets;
    /** The small icon drawn on each slot, by reward type. */
    public HashMap<BoosterType, TextureRegionDrawable> slotIcons;
    /** The large icon the reveal shows, by reward type. */
    public HashMap<BoosterType, TextureRegionDrawable> rewardIcons;
    public Group disk;
    public Image[] bulbs;
    /** Each slot's index, once per point of its weight. */
    public Array<Integer> weightedSlots;
    /** The disk rotation, in degrees, that puts each slot under the pointer. */
    public Array<Integer> slotAngles;
    public Image pointer;
    /** The slot won by the last spin. */
    public WheelSlot result;
    public WheelSlot current;
    /** The reveal's icon for each slot, by slot index. */
    public final Array<TextureRegionDrawable> regions = new Array<>();
}
