/*
 * Continuation for ShoppingListRepository.createList, holding list and name beside result and
 * label. invokeSuspend stores the value it resumes with, sets the sign bit of label and calls
 * createList with null and itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class ShoppingListRepositoryBContinuation extends Continuation2 {
	final ShoppingListRepository repository;

	Object list;
	Object name;
	Object result;
	int label;

	public ShoppingListRepositoryBContinuation(ShoppingListRepository repository, Continuation2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return repository.createList(null, this);
	}
}
