/*
 * Continuation for ShoppingListRepository.syncLists: invokeSuspend stores the value it resumes
 * with, sets the sign bit of label and calls syncLists again with itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingListRepositoryGContinuation extends Continuation2 {
	final ShoppingListRepository repository;

	Object result;
	int label;

	public ShoppingListRepositoryGContinuation(ShoppingListRepository repository, Continuation2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.syncLists(this);
	}
}
