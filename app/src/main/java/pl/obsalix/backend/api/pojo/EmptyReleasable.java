/*
 * A Cancelable whose cancel does nothing, used as the DELETE result type.
 */
package pl.obsalix.backend.api.pojo;

import pl.obsalix.backend.api.Cancelable;

public final class EmptyReleasable implements Cancelable {
    @Override
    public final void cancel() { }
}
