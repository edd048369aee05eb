// Stand-in for the engine's Android file handle: a path among the app's
// assets, read through android.content.res.AssetManager.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import com.badlogic.gdx.Files;

public class AndroidFileHandle {
    private final AssetManager assets;
    private final String path;
    private final Files.FileType type;

    /** AndroidFileHandle(assets, path, type) */
    public AndroidFileHandle(AssetManager assets, String path, Files.FileType type) {
        this.assets = assets;
        this.path = path.replace('\\', '/');
        this.type = type;
    }

    public String path() {
        return path;
    }

    public Files.FileType type() {
        return type;
    }

    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String nameWithoutExtension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public AndroidFileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new AndroidFileHandle(assets, slash < 0 ? "" : path.substring(0, slash), type);
    }

    public AndroidFileHandle child(String name) {
        return new AndroidFileHandle(assets, path.isEmpty() ? name : path + "/" + name, type);
    }

    public boolean exists() {
        try (InputStream input = assets.open(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Every handle reads through the AssetManager whatever its type, unlike the engine, which
     * opens Local, External and Absolute handles from the file system; a failed open throws
     * UncheckedIOException here, where the engine throws its own runtime exception.
     */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't open asset: " + path, e);
        }
    }

    public byte[] readBytes() {
        try (InputStream input = read()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't read asset: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return path;
    }
}
