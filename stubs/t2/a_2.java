// Stand-in for the dependency-injection Provider interface (obfuscated name t2.a_2, javax.inject
// Provider): get() hands out an instance.
package t2;

public interface a_2 {
    Object get();
}
