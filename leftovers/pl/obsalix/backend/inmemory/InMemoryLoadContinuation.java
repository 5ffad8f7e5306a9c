/*
 * Resume state for InMemoryBackend.getArticlesCategories. invokeSuspend keeps the delivered
 * result, sets the highest bit of label and calls getArticlesCategories again with itself.
 */
package pl.obsalix.backend.inmemory;

public final class InMemoryLoadContinuation extends ze.c_2 {
    public InMemoryLoadContinuation(InMemoryBackend backend, ze.c_2 completion) {
        super(completion);
        this.backend = backend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return backend.getArticlesCategories(this);
    }

    final InMemoryBackend backend;
    Object result;
    int label;
}
