// Stand-in for WorkManager's WorkSpec data-access interface (obfuscated name p0.p_2).
package p0;

public interface p_2 {
}
