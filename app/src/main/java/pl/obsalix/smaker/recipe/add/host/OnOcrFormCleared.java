/*
 * Stateless singleton host result event with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostResultEvent;

public final class OnOcrFormCleared extends HostResultEvent {
    public static final OnOcrFormCleared INSTANCE = new OnOcrFormCleared();
}
