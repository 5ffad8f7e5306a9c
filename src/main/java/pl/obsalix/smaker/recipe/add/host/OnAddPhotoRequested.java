/*
 * Stateless singleton HostFormEvent with no payload; share INSTANCE.
 */
package pl.obsalix.smaker.recipe.add.host;

import formevent.HostFormEvent;

public final class OnAddPhotoRequested extends HostFormEvent {
    public static final OnAddPhotoRequested INSTANCE = new OnAddPhotoRequested();
}
