/*
 * Holds one shared ResendCode object; with no equals override, identity is its only equality.
 */
package pl.obsalix.smaker.accountlogin.activation;

public final class ResendCode {
    public static final ResendCode instance = new ResendCode();
}
