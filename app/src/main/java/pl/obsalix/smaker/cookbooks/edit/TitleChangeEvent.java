/*
 * Stateless CookBookEditEvent that EditLazyProvider sends to the view model in mode 1.
 */
package pl.obsalix.smaker.cookbooks.edit;

public final class TitleChangeEvent extends CookBookEditEvent {

   public static final TitleChangeEvent INSTANCE = new TitleChangeEvent();
}
