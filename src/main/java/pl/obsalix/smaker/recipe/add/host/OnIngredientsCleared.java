package pl.obsalix.smaker.recipe.add.host;

import formevent.HostFormEvent;

/**
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
public final class OnIngredientsCleared extends HostFormEvent {
    public static final OnIngredientsCleared INSTANCE = new OnIngredientsCleared();
}
