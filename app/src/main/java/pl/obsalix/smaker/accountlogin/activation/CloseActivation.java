/*
 * Exposes a single shared CloseActivation object, compared by identity because equals is not
 * overridden.
 */
package pl.obsalix.smaker.accountlogin.activation;

public final class CloseActivation {
    public static final CloseActivation instance = new CloseActivation();
}
