/*
 * Stateless singleton host result event with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostResultEvent;

public final class OnCreateRecipeStarted extends HostResultEvent {
    public static final OnCreateRecipeStarted INSTANCE = new OnCreateRecipeStarted();
}
