/*
 * Continuation for ShoppingSyncManager.fetchShoppingLists: invokeSuspend stores the value it
 * resumes with, sets the sign bit of label and calls fetchShoppingLists again with itself as the
 * only argument.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingItemRepositoryCContinuation extends Continuation2 {
	final ShoppingSyncManager syncManager;

	Object result;
	int label;

	public ShoppingItemRepositoryCContinuation(ShoppingSyncManager syncManager, Continuation2 continuation) {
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
