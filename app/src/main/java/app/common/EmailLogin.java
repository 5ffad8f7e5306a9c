/*
 * Login method with no members, exposed as one shared instance.
 */
package app.common;

public final class EmailLogin extends LoginMethod {
    public static final EmailLogin instance = new EmailLogin();
}
