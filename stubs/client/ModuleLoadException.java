// Stand-in for the ads SDK's error for a dynamically loaded module that could not be loaded.
package client;

public final class ModuleLoadException extends Exception {

    public ModuleLoadException(Throwable cause) {
        super(cause);
    }
}
