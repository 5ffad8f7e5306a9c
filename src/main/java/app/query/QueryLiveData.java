/*
 * Bridges a query's result publisher to the base class LiveData: g subscribes the shared listener once
 * and has it receive a result right away, and h cancels that subscription and clears the field so
 * a later g call subscribes again.
 */
package app.query;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;

import reactive.QueryListener;
import reactive.ResultPublisher;

import subscription.SubscriptionHandle;

public final class QueryLiveData extends LiveData {

    public final Query query;
    public SubscriptionHandle subscription;

    public final QueryListener listener = new QueryListener(this, 1);

    public QueryLiveData(Query query) {
        this.query = query;
    }

    @Override
    public final void g() {
        if (subscription == null) {
            Query query = this.query;
            if (query.e == 0) {
                throw new IllegalStateException("This query is closed. Build and use a new one.");
            }
            SubscriptionHandle handle = new SubscriptionHandle(19, false);
            ResultPublisher publisher = query.c;
            QueryListener observer = listener;
            handle.publisher = publisher;
            handle.parameter = null;
            handle.observer = observer;
            publisher.subscribe(observer, null);
            publisher.publishSingle(observer);
            // The handle is stored only after subscribe and publishSingle return, so if either
            // throws, subscription stays null and the next g call retries.
            subscription = handle;
        }
    }

    @Override
    public final void h() {
        // keep the subscription while observers remain
        if (b.d > 0) {
            return;
        }
        subscription.cancel();
        subscription = null;
    }
}
