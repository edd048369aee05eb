// Stand-in for the engine's ScissorStack (this is the name
// its caller uses): a stack of clip rectangles in screen pixels (y up from the bottom, as
// calculateScissors gives them). Each pushed rectangle is narrowed to the one below it; the
// renderer (the Batch) paints only inside the top one, which clip() gives in frame pixels.
package com.badlogic.gdx.scenes.scene2d.utils;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import java.util.Deque;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

public final class ScissorStack {
    private static final Deque<com.badlogic.gdx.math.Rectangle> scissors = new ArrayDeque<>();

    private ScissorStack() {
    }

    /**
     * pushScissors(scissor): clips drawing to the rectangle (whole pixels), within the current
     * clip. False, with nothing pushed, when that leaves no area.
     */
    public static boolean pushScissors(com.badlogic.gdx.math.Rectangle scissor) {
        float left = Math.round(Math.min(scissor.x, scissor.x + scissor.width));
        float bottom = Math.round(Math.min(scissor.y, scissor.y + scissor.height));
        float right = Math.round(Math.max(scissor.x, scissor.x + scissor.width));
        float top = Math.round(Math.max(scissor.y, scissor.y + scissor.height));
        com.badlogic.gdx.math.Rectangle parent = scissors.peek();
        if (parent != null) {
            left = Math.max(left, parent.x);
            bottom = Math.max(bottom, parent.y);
            right = Math.min(right, parent.x + parent.width);
            top = Math.min(top, parent.y + parent.height);
        }
        if (right - left < 1 || top - bottom < 1) {
            return false;
        }
        com.badlogic.gdx.math.Rectangle clip = new com.badlogic.gdx.math.Rectangle();
        clip.x = left;
        clip.y = bottom;
        clip.width = right - left;
        clip.height = top - bottom;
        scissors.push(clip);
        return true;
    }

    /** popScissors(): goes back to the clip below the top one. */
    public static com.badlogic.gdx.math.Rectangle popScissors() {
        return scissors.pop();
    }

    /** The current clip, null when drawing is not clipped. */
    public static com.badlogic.gdx.math.Rectangle peekScissors() {
        return scissors.peek();
    }

    /** The current clip in pixels of the renderer's frame (y down), null when there is none. */
    public static Rectangle clip() {
        com.badlogic.gdx.math.Rectangle clip = scissors.peek();
        java.awt.image.BufferedImage frame = SpriteBatch.getFrame();
        if (clip == null || frame == null) {
            return null;
        }
        return new Rectangle((int) clip.x, frame.getHeight() - (int) (clip.y + clip.height), (int) clip.width, (int) clip.height);
    }

    /**
     * The screen rectangle (pixels, y up) that an area drawn with the batch transform covers in
     * the viewport: its bounding box when the transform rotates it.
     */
    public static void calculateScissors(ScreenViewport viewport, AffineTransform batchTransform, com.badlogic.gdx.math.Rectangle area,
            com.badlogic.gdx.math.Rectangle scissor) {
        float left = Float.MAX_VALUE;
        float bottom = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float top = -Float.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            Point2D world = batchTransform.transform(new Point2D.Float(area.x + (corner % 2) * area.width,
                    area.y + (corner / 2) * area.height), null);
            Vector3 point = new Vector3();
            point.x = (float) world.getX();
            point.y = (float) world.getY();
            if (viewport.screenWidth > 0) {
                viewport.camera.project(point, viewport.screenX, viewport.screenY, viewport.screenWidth, viewport.screenHeight);
            } else {
                viewport.camera.project(point);
            }
            left = Math.min(left, point.x);
            bottom = Math.min(bottom, point.y);
            right = Math.max(right, point.x);
            top = Math.max(top, point.y);
        }
        scissor.x = left;
        scissor.y = bottom;
        scissor.width = right - left;
        scissor.height = top - bottom;
    }
}
