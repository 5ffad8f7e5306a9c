/*
 * Continuation for ShoppingSyncManager.runSync, with a name slot beside result and label.
 * invokeSuspend stores the value it resumes with, sets the sign bit of label and calls runSync
 * with null and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingItemRepositoryBContinuation extends Continuation2 {
	final ShoppingSyncManager syncManager;

	Object result;
	Object name;
	int label;

	public ShoppingItemRepositoryBContinuation(ShoppingSyncManager syncManager, Continuation2 continuation) {
		super(continuation);
		this.syncManager = syncManager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return syncManager.runSync(null, this);
	}
}
