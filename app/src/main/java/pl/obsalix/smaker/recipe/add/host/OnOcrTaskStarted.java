/*
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class OnOcrTaskStarted extends HostFormEvent {
    public static final OnOcrTaskStarted INSTANCE = new OnOcrTaskStarted();
}
