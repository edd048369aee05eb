// Stand-in for the engine's asset descriptor (libGDX AssetDescriptor) as app.task.TaskExecutor
// reads it: the asset's file name and its loader parameters.
package com.badlogic.gdx.assets;

public final class AssetDescriptor {
    public final String fileName;
    public final Object params;

    public AssetDescriptor(String fileName, Object parameters) {
        this.fileName = fileName;
        this.params = parameters;
    }
}
