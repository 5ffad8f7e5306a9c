/*
 * Base of the login methods: EmailLogin (the app's own email login) and ProviderBase (connectors).
 */
package app.common;

public abstract class LoginMethod {
}
