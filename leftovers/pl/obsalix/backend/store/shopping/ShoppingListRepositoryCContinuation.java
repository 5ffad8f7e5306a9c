/*
 * Continuation for ShoppingListRepository.addItemsToList, holding listId, items and list beside
 * result and label. invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * addItemsToList with 0L, null and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingListRepositoryCContinuation extends Continuation2 {
	final ShoppingListRepository repository;

	long listId;
	Object items;
	Object list;
	Object result;
	int label;

	public ShoppingListRepositoryCContinuation(ShoppingListRepository repository, Continuation2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.addItemsToList(0L, null, this);
	}
}
