/*
 * Stateless CookBookEditEvent held in one shared INSTANCE; the fragment sends it once it has
 * submitted the loaded data to its adapter.
 */
package pl.obsalix.smaker.cookbooks.edit;

public final class RemoveEvent extends CookBookEditEvent {

   public static final RemoveEvent INSTANCE = new RemoveEvent();
}
