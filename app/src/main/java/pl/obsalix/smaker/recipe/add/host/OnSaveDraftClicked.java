/*
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class OnSaveDraftClicked extends HostFormEvent {
    public static final OnSaveDraftClicked INSTANCE = new OnSaveDraftClicked();
}
