/*
 * Continuation for ShoppingListRepository.deleteList, holding listId, item and list beside result
 * and label. invokeSuspend stores the value it resumes with, sets the sign bit of label and calls
 * deleteList with 0L and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingListRepositoryDContinuation extends Continuation2 {
	final ShoppingListRepository repository;

	long listId;
	Object item;
	Object list;
	Object result;
	int label;

	public ShoppingListRepositoryDContinuation(ShoppingListRepository repository, Continuation2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.deleteList(0L, this);
	}
}
