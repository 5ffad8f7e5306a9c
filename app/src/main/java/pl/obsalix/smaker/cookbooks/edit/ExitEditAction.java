/*
 * Stateless CookBookEditEvent represented by its single shared INSTANCE.
 */
package pl.obsalix.smaker.cookbooks.edit;

public final class ExitEditAction extends CookBookEditEvent {

   public static final ExitEditAction INSTANCE = new ExitEditAction();
}
