// Stand-in for the engine's orthographic camera: looks
// at the world from position, seeing viewportWidth x viewportHeight world units. update()
// computes the rectangle it sees (viewLeft, viewBottom, viewWidth, viewHeight), which the batch
// takes as its projection. project() turns world coordinates into screen pixels (y up).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Gdx;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    public float viewportWidth;
    public float viewportHeight;
    public float viewLeft;
    public float viewBottom;
    public float viewWidth;
    public float viewHeight;

    public void update() {
        viewWidth = viewportWidth;
        viewHeight = viewportHeight;
        viewLeft = position.x - viewWidth / 2;
        viewBottom = position.y - viewHeight / 2;
    }

    /** project(worldCoords): to pixels of the whole screen, y up from its bottom. */
    public Vector3 project(Vector3 world) {
        return project(world, 0, 0, Gdx.graphics.width, Gdx.graphics.height);
    }

    /** project(worldCoords, viewport): to pixels of a screen rectangle, y up. */
    public Vector3 project(Vector3 world, float screenX, float screenY, float screenWidth, float screenHeight) {
        world.x = screenX + (world.x - viewLeft) * screenWidth / viewWidth;
        world.y = screenY + (world.y - viewBottom) * screenHeight / viewHeight;
        return world;
    }

    /** unproject(screenCoords, viewport): from a touch position (pixels, y down) to the world. */
    public Vector3 unproject(Vector3 screen, float screenX, float screenY, float screenWidth, float screenHeight) {
        float x = screen.x - screenX;
        float y = Gdx.graphics.height - screen.y - 1 - screenY;
        screen.x = viewLeft + x * viewWidth / screenWidth;
        screen.y = viewBottom + y * viewHeight / screenHeight;
        return screen;
    }
}
