/*
 * Stateless CookBookEditEvent that the toolbar's save button (and the retry snackbar) sends; the
 * view model answers with SaveCookBook.
 */
package pl.obsalix.smaker.cookbooks.edit;

public final class RequestSaveCookbookClick extends CookBookEditEvent {

   public static final RequestSaveCookbookClick INSTANCE = new RequestSaveCookbookClick();
}
