/*
 * Continuation for ShoppingListRepository.createList, holding list and name beside result and
 * label. invokeSuspend stores the value it resumes with, sets the sign bit of label and calls
 * createList with null and itself.
 */
package pl.obsalix.backend.store.shopping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShoppingListRepositoryBContinuation extends ContinuationImpl {
	final ShoppingListRepository repository;

	Object list;
	Object name;
	Object result;
	int label;

	public ShoppingListRepositoryBContinuation(ShoppingListRepository repository, kotlin.coroutines.Continuation continuation) {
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
