/*
 * Continuation for ShoppingSyncManager.syncLists, holding listIds, listItems and lists beside
 * result and label. invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * syncLists with null and itself.
 */
package pl.obsalix.backend.store.shopping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShoppingItemRepositoryEContinuation extends ContinuationImpl {
	final ShoppingSyncManager syncManager;

	Object result;
	Object listIds;
	Object listItems;
	Object lists;
	int label;

	public ShoppingItemRepositoryEContinuation(ShoppingSyncManager syncManager, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.syncManager = syncManager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return syncManager.syncLists(null, this);
	}
}
