/*
 * Stateless UserAction that EditClickListener sends for any nonzero mode.
 */
package pl.obsalix.smaker.cookbooks.edit;

import events.UserAction;

public final class CancelEvent extends UserAction {

   public static final CancelEvent INSTANCE = new CancelEvent();
}
