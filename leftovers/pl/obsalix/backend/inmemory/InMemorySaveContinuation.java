/*
 * Saves resume state for InMemoryBackend.getFilters. When resumed it stores the result, sets
 * label's highest bit and calls getFilters again, passing itself.
 */
package pl.obsalix.backend.inmemory;

public final class InMemorySaveContinuation extends ze.c_2 {
    public InMemorySaveContinuation(InMemoryBackend backend, ze.c_2 completion) {
        super(completion);
        this.backend = backend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return backend.getFilters(this);
    }

    final InMemoryBackend backend;
    Object result;
    int label;
}
