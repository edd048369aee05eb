// Stand-in for the engine's AssetManager: assets are queued by file name
// and type (load, also with a loader parameter), loaded one per update() call, which answers
// true once the queue is empty; getProgress() goes from 0 to exactly 1 over what was queued since
// the queue was last empty; finishLoading() loads the rest at once. Loaders are chosen by type:
// Texture, TextureAtlas, BitmapFont, Sound, ShaderProgram and I18NBundle are built in, and
// setLoader adds the game's own types. Files are read from Gdx.files (the app's assets).
package com.badlogic.gdx.assets;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

public class AssetManager {
    /** Makes an asset of one type from its file. */
    public interface Loader {
        Object load(Files files, String fileName, Object parameter);
    }

    private static final class Task {
        final String fileName;
        final Class<?> type;
        final Object parameter;

        Task(String fileName, Class<?> type, Object parameter) {
            this.fileName = fileName;
            this.type = type;
            this.parameter = parameter;
        }
    }

    private final Files files;
    private final Map<Class<?>, Loader> loaders = new HashMap<>();
    private final ArrayDeque<Task> queue = new ArrayDeque<>();
    private final Map<String, Object> assets = new HashMap<>();
    private int loadedSinceIdle;

    /** Reads from Gdx.files, looked up when an asset loads (it may be set after this is made). */
    public AssetManager() {
        this(null);
    }

    public AssetManager(Files files) {
        this.files = files;
        setLoader(Texture.class, (source, name, parameter) -> new Texture(source.internal(name)));
        setLoader(TextureAtlas.class, (source, name, parameter) -> new TextureAtlas(source.internal(name)));
        setLoader(BitmapFont.class, (source, name, parameter) -> new BitmapFont(source.internal(name)));
        setLoader(Sound.class, (source, name, parameter) -> new Sound(source.internal(name)));
        setLoader(ShaderProgram.class, (source, name, parameter) -> new ShaderProgramLoader().load(source, name, (ShaderProgramLoader.ShaderProgramParameter) parameter));
        setLoader(I18NBundle.class, AssetManager::loadBundle);
    }

    /** An I18NBundle: the properties file of the locale (the parameter, else the default one). */
    private static Object loadBundle(Files files, String fileName, Object parameter) {
        Locale locale = parameter instanceof Locale ? (Locale) parameter : Locale.getDefault();
        String[] candidates = fileName.endsWith(".properties") ? new String[] {fileName} : new String[] {
                fileName + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties",
                fileName + "_" + locale.getLanguage() + ".properties",
                fileName + ".properties"};
        for (String candidate : candidates) {
            AndroidFileHandle file = files.internal(candidate);
            if (file.exists()) {
                return new I18NBundle(file.read(), locale);
            }
        }
        throw new IllegalArgumentException("No text bundle found for " + fileName);
    }

    public synchronized void setLoader(Class<?> type, Loader loader) {
        loaders.put(type, loader);
    }

    public synchronized void load(String fileName, Class<?> type) {
        load(fileName, type, null);
    }

    /** load(fileName, type, parameter); an asset already loaded or queued is not queued again. */
    public synchronized void load(String fileName, Class<?> type, Object parameter) {
        if (!loaders.containsKey(type)) {
            throw new IllegalArgumentException("No loader for type: " + type.getName());
        }
        Object loaded = assets.get(fileName);
        if (loaded != null) {
            if (!type.isInstance(loaded)) {
                throw new IllegalArgumentException("Asset " + fileName + " is already loaded as " + loaded.getClass().getName());
            }
            return;
        }
        for (Task task : queue) {
            if (task.fileName.equals(fileName)) {
                if (task.type != type) {
                    throw new IllegalArgumentException("Asset " + fileName + " is already queued as " + task.type.getName());
                }
                return;
            }
        }
        if (queue.isEmpty()) {
            loadedSinceIdle = 0;
        }
        queue.add(new Task(fileName, type, parameter));
    }

    /** update(): loads the next queued asset; true once nothing is left to load. */
    public synchronized boolean update() {
        Task task = queue.peek();
        if (task != null) {
            Object asset;
            try {
                asset = loaders.get(task.type).load(files != null ? files : Gdx.files, task.fileName, task.parameter);
            } catch (RuntimeException e) {
                throw new IllegalStateException("Couldn't load asset: " + task.fileName, e);
            }
            queue.poll();
            assets.put(task.fileName, asset);
            loadedSinceIdle++;
        }
        return queue.isEmpty();
    }

    public synchronized void finishLoading() {
        while (!update()) {
            // one asset a pass
        }
    }

    public synchronized float getProgress() {
        if (queue.isEmpty()) {
            return 1;
        }
        return loadedSinceIdle / (float) (loadedSinceIdle + queue.size());
    }

    public synchronized boolean isLoaded(String fileName) {
        return assets.containsKey(fileName);
    }

    public synchronized <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            throw new IllegalStateException("Asset not loaded: " + fileName);
        }
        return type.cast(asset);
    }

    public synchronized void unload(String fileName) {
        for (Task task : queue) {
            if (task.fileName.equals(fileName)) {
                queue.remove(task);
                return;
            }
        }
        if (assets.remove(fileName) == null) {
            throw new IllegalArgumentException("Asset not loaded: " + fileName);
        }
    }
}
