// Stand-in for the engine's Disposable (obfuscated name Y0.e_2): a() releases what the object holds.
package Y0;

public interface e_2 {
    void a();

    default void dispose() {
        a();
    }
}
