/*
 * Holds the resume point of a suspended ArticlesPagingCollector emit. When it resumes, it stores
 * the incoming result and calls emit again with itself, so the collector carries on from the saved
 * label and state.
 */
package pl.obsalix.smaker.articles;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for ArticlesPagingCollector.emit
public final class ArticlesFetchContinuation extends ContinuationImpl {
    Object savedState;
    final ArticlesPagingCollector collector;
    int label;
    Object result;

    public ArticlesFetchContinuation(ArticlesPagingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the low bits of label as they are and sets a flag that emit
        // can see on re-entry.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
