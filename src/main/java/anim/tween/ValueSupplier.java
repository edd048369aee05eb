package anim.tween;

/** Something that hands out a value on request. */
public interface ValueSupplier {
    Object get();
}
