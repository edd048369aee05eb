package anim.tween;

/**
 * A helper that can be told to fail; ParcelUtils fails by throwing.
 */
public interface Failable {
    void fail();
}
