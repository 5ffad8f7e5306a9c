/*
 * Stateless CookBookEditEvent that the toolbar's close icon sends; the view model answers with
 * ExitEditAction.
 */
package pl.obsalix.smaker.cookbooks.edit;

public final class RequestExitEditModeClick extends CookBookEditEvent {

   public static final RequestExitEditModeClick INSTANCE = new RequestExitEditModeClick();
}
