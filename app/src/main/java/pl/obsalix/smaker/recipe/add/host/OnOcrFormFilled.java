/*
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class OnOcrFormFilled extends HostFormEvent {
    public static final OnOcrFormFilled INSTANCE = new OnOcrFormFilled();
}
