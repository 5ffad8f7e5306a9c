/*
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import formevent.HostFormEvent;

public final class OnOcrTaskStarted extends HostFormEvent {
    public static final OnOcrTaskStarted INSTANCE = new OnOcrTaskStarted();
}
