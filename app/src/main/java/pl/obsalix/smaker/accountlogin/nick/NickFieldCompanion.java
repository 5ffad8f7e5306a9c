/*
 * An empty holder class, instantiated once as NickField.Companion, with no state or behaviour.
 */
package pl.obsalix.smaker.accountlogin.nick;

public final class NickFieldCompanion {}
