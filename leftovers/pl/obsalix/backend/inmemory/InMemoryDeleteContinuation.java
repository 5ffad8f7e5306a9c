/*
 * Resume state for InMemoryBackend.getRecipesCategories. invokeSuspend records the result, sets
 * the highest bit of label and re-enters getRecipesCategories with itself as the argument.
 */
package pl.obsalix.backend.inmemory;

public final class InMemoryDeleteContinuation extends ze.c_2 {
    public InMemoryDeleteContinuation(InMemoryBackend backend, ze.c_2 completion) {
        super(completion);
        this.backend = backend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return backend.getRecipesCategories(this);
    }

    final InMemoryBackend backend;
    Object result;
    int label;
}
