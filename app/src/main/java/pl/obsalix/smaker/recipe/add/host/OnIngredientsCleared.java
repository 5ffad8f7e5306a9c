package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

/**
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
public final class OnIngredientsCleared extends HostFormEvent {
    public static final OnIngredientsCleared INSTANCE = new OnIngredientsCleared();
}
