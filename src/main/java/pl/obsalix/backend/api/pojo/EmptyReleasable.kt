/*
 * An empty result, handed out in place of a body that carries nothing the caller needs.
 */
package pl.obsalix.backend.api.pojo

import pl.obsalix.backend.api.Cancelable

class EmptyReleasable : Cancelable {
    override fun cancel() = Unit
}
