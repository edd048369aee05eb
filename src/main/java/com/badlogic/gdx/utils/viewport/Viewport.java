/*
 * Holds a pixel rectangle and a world size for rendering. apply sets the GL viewport to the
 * rectangle, sizes the orthographic camera to the world, optionally centres the camera, and
 * updates it.
 */
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.math.Vector3;

import android.opengl.GLES20;

public final class Viewport {
  public final OrthographicCamera camera = new OrthographicCamera();
  public final Vector3 tmp = new Vector3();

  public float scale = 1f;

  // Scene size handed to the camera
  public float worldWidth;
  public float worldHeight;

  // Viewport rectangle in pixels
  public int screenX;
  public int screenY;
  public int screenWidth;
  public int screenHeight;

  public final void apply(boolean centerCamera) {
    GLES20.glViewport(screenX, screenY, screenWidth, screenHeight);

    camera.viewportWidth = worldWidth;
    camera.viewportHeight = worldHeight;

    // Centring puts the camera at half the world size, so the world's lower-left corner lands at
    // the viewport's corner; a 480 by 800 world puts the camera at (240, 400).
    if (centerCamera) {
      camera.position.set(worldWidth / 2F, worldHeight / 2F, 0F);
    }

    // The camera's matrices take the new size and position only after update runs.
    camera.update();
  }
}
