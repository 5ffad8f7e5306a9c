/*
 * Stateless singleton HostFormEvent with no payload; every user shares the one INSTANCE object.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class OnBackPressed extends HostFormEvent {
    public static final OnBackPressed INSTANCE = new OnBackPressed();
}
