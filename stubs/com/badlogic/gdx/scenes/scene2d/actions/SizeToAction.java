// Stand-in for the engine's SizeToAction (this is the name
// its caller uses): resizes the target from its size at the start to the end size over the
// duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeToAction extends TemporalAction {
    private float startWidth;
    private float startHeight;
    private float endWidth;
    private float endHeight;

    public void setWidth(float width) {
        endWidth = width;
    }

    public void setHeight(float height) {
        endHeight = height;
    }

    @Override
    protected void begin() {
        startWidth = target.width;
        startHeight = target.height;
    }

    @Override
    protected void update(float percent) {
        target.setSize(startWidth + (endWidth - startWidth) * percent, startHeight + (endHeight - startHeight) * percent);
    }
}
