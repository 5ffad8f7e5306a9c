/*
 * Continuation for ShoppingListRepository.addItem, holding listId, listItem, name and type beside
 * result and label. invokeSuspend stores the value it resumes with, sets the sign bit of label and
 * calls addItem with 0L, nulls and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingListRepositoryHContinuation extends Continuation2 {
	final ShoppingListRepository repository;

	long listId;
	Object listItem;
	Object name;
	Object type;
	Object result;
	int label;

	public ShoppingListRepositoryHContinuation(ShoppingListRepository repository, Continuation2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.addItem(0L, null, null, this);
	}
}
