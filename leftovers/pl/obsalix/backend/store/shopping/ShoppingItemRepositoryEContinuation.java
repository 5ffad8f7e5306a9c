/*
 * Continuation for ShoppingSyncManager.syncLists, holding listIds, listItems and lists beside
 * result and label. invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * syncLists with null and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingItemRepositoryEContinuation extends Continuation2 {
	final ShoppingSyncManager syncManager;

	Object result;
	Object listIds;
	Object listItems;
	Object lists;
	int label;

	public ShoppingItemRepositoryEContinuation(ShoppingSyncManager syncManager, Continuation2 continuation) {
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
