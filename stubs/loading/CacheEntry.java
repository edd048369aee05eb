// Stand-in for the engine's asset descriptor (libGDX AssetDescriptor) as app.task.TaskExecutor
// reads it: the asset's file name and its loader parameters.
package loading;

public final class CacheEntry {
    public final String fileName;
    public final Object parameters;

    public CacheEntry(String fileName, Object parameters) {
        this.fileName = fileName;
        this.parameters = parameters;
    }
}
