/*
 * Continuation for ShoppingListRepository.deleteListItem, holding listId, itemId, list and item
 * beside result and label. invokeSuspend stores the resumed value, sets the sign bit of label and
 * calls deleteListItem with 0L, 0L and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingListRepositoryEContinuation extends Continuation2 {
	final ShoppingListRepository repository;

	long listId;
	long itemId;
	Object list;
	Object item;
	Object result;
	int label;

	public ShoppingListRepositoryEContinuation(ShoppingListRepository repository, Continuation2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.deleteListItem(0L, 0L, this);
	}
}
