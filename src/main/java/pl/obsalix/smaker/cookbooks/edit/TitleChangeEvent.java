/*
 * Stateless UserAction that EditLazyProvider sends to the view model in mode 1.
 */
package pl.obsalix.smaker.cookbooks.edit;

import events.UserAction;

public final class TitleChangeEvent extends UserAction {

   public static final TitleChangeEvent INSTANCE = new TitleChangeEvent();
}
