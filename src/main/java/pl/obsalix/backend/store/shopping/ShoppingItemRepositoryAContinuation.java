/*
 * Continuation for the static ShoppingSyncManager.syncItemsByList, holding itemsByList, list and
 * items beside result and label. invokeSuspend stores the resumed value, sets the sign bit of
 * label and calls the method with the manager, null and itself.
 */
package pl.obsalix.backend.store.shopping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShoppingItemRepositoryAContinuation extends ContinuationImpl {
	final ShoppingSyncManager syncManager;

	Object result;
	Object itemsByList;
	Object list;
	Object items;
	int label;

	public ShoppingItemRepositoryAContinuation(ShoppingSyncManager syncManager, kotlin.coroutines.Continuation continuation) {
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
