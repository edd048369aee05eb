// Stand-in for the engine's MoveToAction: moves the target's bottom left
// corner from where it is at the start (startX, startY) to (endX, endY) over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveToAction extends TemporalAction {
    /** Start position, taken from the target when the action begins. */
    public float startX;
    public float startY;
    /** End position. */
    public float endX;
    public float endY;

    @Override
    protected void begin() {
        startX = target.x;
        startY = target.y;
    }

    @Override
    protected void update(float percent) {
        float x = percent == 1 ? endX : startX + (endX - startX) * percent;
        float y = percent == 1 ? endY : startY + (endY - startY) * percent;
        target.setPosition(x, y);
    }
}
