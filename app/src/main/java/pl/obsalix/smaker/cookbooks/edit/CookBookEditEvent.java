/*
 * Empty abstract base type, of which ExitEditAction is one subclass.
 */
package pl.obsalix.smaker.cookbooks.edit;

public abstract class CookBookEditEvent {
}
