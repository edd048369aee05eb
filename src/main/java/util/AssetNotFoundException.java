package util;

/**
 * Thrown by the asset wrapper when an asset is asked for that was never loaded.
 */
public class AssetNotFoundException extends RuntimeException {

    public AssetNotFoundException(String fileName) {
        super("Asset not loaded: " + fileName);
    }
}
