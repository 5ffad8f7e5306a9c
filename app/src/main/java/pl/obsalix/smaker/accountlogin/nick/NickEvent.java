/*
 * Empty abstract base shared by the nick-screen events, such as NickEventAction.
 */
package pl.obsalix.smaker.accountlogin.nick;

public abstract class NickEvent {}
