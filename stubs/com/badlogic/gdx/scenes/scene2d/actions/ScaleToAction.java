// Stand-in for the engine's ScaleToAction: scales the target from its
// scale at the start (startX, startY) to (endX, endY) over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends TemporalAction {
    /** Start scale, taken from the target when the action begins. */
    public float startX;
    public float startY;
    /** End scale. */
    public float endX;
    public float endY;

    @Override
    protected void begin() {
        startX = target.scaleX;
        startY = target.scaleY;
    }

    @Override
    protected void update(float percent) {
        target.scaleX = percent == 1 ? endX : startX + (endX - startX) * percent;
        target.scaleY = percent == 1 ? endY : startY + (endY - startY) * percent;
    }

    // Second names the code also uses.
    public void setX(float x) { endX = x; }
    public void setY(float y) { endY = y; }
}
