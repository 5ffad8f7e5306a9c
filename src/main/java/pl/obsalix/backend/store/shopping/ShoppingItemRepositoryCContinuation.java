/*
 * Continuation for ShoppingSyncManager.fetchShoppingLists: invokeSuspend stores the value it
 * resumes with, sets the sign bit of label and calls fetchShoppingLists again with itself as the
 * only argument.
 */
package pl.obsalix.backend.store.shopping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShoppingItemRepositoryCContinuation extends ContinuationImpl {
	final ShoppingSyncManager syncManager;

	Object result;
	int label;

	public ShoppingItemRepositoryCContinuation(ShoppingSyncManager syncManager, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.syncManager = syncManager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return syncManager.fetchShoppingLists(this);
	}
}
