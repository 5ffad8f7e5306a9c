/*
 * Continuation for ShoppingListRepository.renameListItem, holding itemId, listItem and name beside
 * result and label. invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * renameListItem with 0L, null and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingListRepositoryIContinuation extends Continuation2 {
	final ShoppingListRepository repository;

	long itemId;
	Object listItem;
	Object name;
	Object result;
	int label;

	public ShoppingListRepositoryIContinuation(ShoppingListRepository repository, Continuation2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.renameListItem(0L, null, this);
	}
}
