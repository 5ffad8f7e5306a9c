/*
 * Bridges a query's result publisher to the base class LiveData: onActive subscribes the shared
 * listener once and has it receive a result right away, and onInactive cancels that subscription
 * and clears the field so a later onActive subscribes again.
 */
package app.query;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;

public final class QueryLiveData extends LiveData {

    public final Query query;
    public DataSubscription subscription;

    public final DataObserver listener = this::postValue;

    public QueryLiveData(Query query) {
        this.query = query;
    }

    @Override
    protected final void onActive() {
        if (subscription == null) {
            // Subscribing on a closed query throws, and the subscription is stored only after
            // observer returns, so subscription stays null and the next onActive retries.
            subscription = query.subscribe().observer(listener);
        }
    }

    @Override
    protected final void onInactive() {
        // keep the subscription while observers remain
        if (hasObservers()) {
            return;
        }
        subscription.cancel();
        subscription = null;
    }
}
