// Stand-in for the engine's Sound. It plays nothing (sound is a device):
// it is made from an existing asset file, and play(volume) answers a new id for each play, as the
// engine does, keeping the volume of the last play.
package com.badlogic.gdx.audio;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

public class Sound {
    public final String path;
    public float lastVolume;
    private long lastId;

    public Sound(AndroidFileHandle file) {
        try (InputStream input = file.read()) {
            path = file.path();
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load sound: " + file.path(), e);
        }
    }

    /** play(volume): the id of this play. */
    public long play(float volume) {
        lastVolume = volume;
        return ++lastId;
    }

    /** stop(): nothing is playing. */
    public void stop() {
    }
}
