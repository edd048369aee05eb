// Stand-in for the engine's ScissorStack (no obfuscated name appears in the code; this is the name
// its caller uses): a stack of clip rectangles in screen pixels (y up from the bottom, as
// calculateScissors gives them). Each pushed rectangle is narrowed to the one below it; the
// renderer (the Batch) paints only inside the top one, which clip() gives in frame pixels.
package com.badlogic.gdx.scenes.scene2d.utils;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import java.util.Deque;

import math.Point;

public final class ScissorStack {
    private static final Deque<R0.j_2> scissors = new ArrayDeque<>();

    private ScissorStack() {
    }

    /**
     * pushScissors(scissor): clips drawing to the rectangle (whole pixels), within the current
     * clip. False, with nothing pushed, when that leaves no area.
     */
    public static boolean pushScissors(R0.j_2 scissor) {
        float left = Math.round(Math.min(scissor.j, scissor.j + scissor.l));
        float bottom = Math.round(Math.min(scissor.k, scissor.k + scissor.m));
        float right = Math.round(Math.max(scissor.j, scissor.j + scissor.l));
        float top = Math.round(Math.max(scissor.k, scissor.k + scissor.m));
        R0.j_2 parent = scissors.peek();
        if (parent != null) {
            left = Math.max(left, parent.j);
            bottom = Math.max(bottom, parent.k);
            right = Math.min(right, parent.j + parent.l);
            top = Math.min(top, parent.k + parent.m);
        }
        if (right - left < 1 || top - bottom < 1) {
            return false;
        }
        R0.j_2 clip = new R0.j_2();
        clip.j = left;
        clip.k = bottom;
        clip.l = right - left;
        clip.m = top - bottom;
        scissors.push(clip);
        return true;
    }

    /** popScissors(): goes back to the clip below the top one. */
    public static R0.j_2 popScissors() {
        return scissors.pop();
    }

    /** The current clip, null when drawing is not clipped. */
    public static R0.j_2 peekScissors() {
        return scissors.peek();
    }

    /** The current clip in pixels of the renderer's frame (y down), null when there is none. */
    public static Rectangle clip() {
        R0.j_2 clip = scissors.peek();
        java.awt.image.BufferedImage frame = E0.k_2.getFrame();
        if (clip == null || frame == null) {
            return null;
        }
        return new Rectangle((int) clip.j, frame.getHeight() - (int) (clip.k + clip.m), (int) clip.l, (int) clip.m);
    }

    /**
     * The screen rectangle (pixels, y up) that an area drawn with the batch transform covers in
     * the viewport: its bounding box when the transform rotates it.
     */
    public static void calculateScissors(b1.a_2 viewport, AffineTransform batchTransform, R0.j_2 area,
            R0.j_2 scissor) {
        float left = Float.MAX_VALUE;
        float bottom = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float top = -Float.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            Point2D world = batchTransform.transform(new Point2D.Float(area.j + (corner % 2) * area.l,
                    area.k + (corner / 2) * area.m), null);
            Point point = new Point();
            point.x = (float) world.getX();
            point.y = (float) world.getY();
            if (viewport.f > 0) {
                viewport.camera.project(point, viewport.d, viewport.e, viewport.f, viewport.g);
            } else {
                viewport.camera.project(point);
            }
            left = Math.min(left, point.x);
            bottom = Math.min(bottom, point.y);
            right = Math.max(right, point.x);
            top = Math.max(top, point.y);
        }
        scissor.j = left;
        scissor.k = bottom;
        scissor.l = right - left;
        scissor.m = top - bottom;
    }
}
