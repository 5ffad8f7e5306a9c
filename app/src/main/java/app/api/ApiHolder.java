/*
 * Cancelable handle that also exposes the DestinationData for its session.
 */
package app.api;

import app.notification.destination.DestinationData;

import pl.obsalix.backend.api.Cancelable;

public interface ApiHolder extends Cancelable {

    DestinationData wrapInSession();
}
