// Stand-in for the consent SDK's (UMP) injection provider: get() hands out the provided object.
package inject;

public interface LazyValue {
    Object get();
}
