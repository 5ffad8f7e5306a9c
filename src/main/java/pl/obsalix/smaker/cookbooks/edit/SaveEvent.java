/*
 * Stateless UserAction that EditClickListener sends for mode 0.
 */
package pl.obsalix.smaker.cookbooks.edit;

import events.UserAction;

public final class SaveEvent extends UserAction {

   public static final SaveEvent INSTANCE = new SaveEvent();
}
