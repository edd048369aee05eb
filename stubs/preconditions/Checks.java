// Stand-in for Play services' Preconditions under the second name the code uses; the checks are
// those of app.checks.Checks.
package preconditions;

public final class Checks extends app.checks.Checks {

    private Checks() {
    }
}
