/*
 * Coroutine scope whose context is the shared empty context, so the scope itself supplies no job,
 * dispatcher or other element.
 */
package pl.obsalix.backend;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceCoroutineScope implements CoroutineScope {

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
