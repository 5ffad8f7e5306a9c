/*
 * Holds resume state for InMemoryBackend.getRecipeFilters. invokeSuspend stores the incoming
 * result, sets label's highest bit and calls getRecipeFilters again, passing itself along.
 */
package pl.obsalix.backend.inmemory;

public final class InMemoryCountContinuation extends ze.c_2 {
    public InMemoryCountContinuation(InMemoryBackend backend, ze.c_2 completion) {
        super(completion);
        this.backend = backend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return backend.getRecipeFilters(this);
    }

    final InMemoryBackend backend;
    Object result;
    int label;
}
