// Stand-in for the engine's MoveByAction: moves the target by (amountX, amountY) over
// the duration, adding each step's share so that other moves can run at the same time.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends TemporalAction {
    /** Share of the move already applied. */
    public float lastPercent;
    /** Amount to move along x and y. */
    public float amountX;
    public float amountY;

    @Override
    protected void begin() {
        lastPercent = 0;
    }

    @Override
    protected void update(float percent) {
        float share = percent - lastPercent;
        target.setPosition(target.x + amountX * share, target.y + amountY * share);
        lastPercent = percent;
    }

    // Second names the code also uses.
    public void setAmountX(float x) { amountX = x; }
    public void setAmountY(float y) { amountY = y; }
}
