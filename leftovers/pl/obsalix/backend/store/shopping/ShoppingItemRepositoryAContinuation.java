/*
 * Continuation for the static ShoppingSyncManager.syncItemsByList, holding itemsByList, list and
 * items beside result and label. invokeSuspend stores the resumed value, sets the sign bit of
 * label and calls the method with the manager, null and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingItemRepositoryAContinuation extends Continuation2 {
	final ShoppingSyncManager syncManager;

	Object result;
	Object itemsByList;
	Object list;
	Object items;
	int label;

	public ShoppingItemRepositoryAContinuation(ShoppingSyncManager syncManager, Continuation2 continuation) {
		super(continuation);
		this.syncManager = syncManager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return ShoppingSyncManager.syncItemsByList(syncManager, null, this);
	}
}
