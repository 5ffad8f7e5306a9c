/*
 * Stateless UserAction held in one shared INSTANCE, with no fields.
 */
package pl.obsalix.smaker.cookbooks.edit;

import events.UserAction;

public final class RemoveEvent extends UserAction {

   public static final RemoveEvent INSTANCE = new RemoveEvent();
}
