/*
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import formevent.HostFormEvent;

public final class OnRecipeListLoaded extends HostFormEvent {
    public static final OnRecipeListLoaded INSTANCE = new OnRecipeListLoaded();
}
