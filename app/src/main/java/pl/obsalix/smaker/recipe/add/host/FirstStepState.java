/*
 * Holds the single shared FirstStepState event, created once at class load.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class FirstStepState extends HostFormEvent {
    public static final FirstStepState INSTANCE;

    static {
        INSTANCE = new FirstStepState();
    }
}
