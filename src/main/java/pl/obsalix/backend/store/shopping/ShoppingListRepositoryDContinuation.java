/*
 * Continuation for ShoppingListRepository.deleteList, holding listId, item and list beside result
 * and label. invokeSuspend stores the value it resumes with, sets the sign bit of label and calls
 * deleteList with 0L and itself.
 */
package pl.obsalix.backend.store.shopping;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShoppingListRepositoryDContinuation extends ContinuationImpl {
	final ShoppingListRepository repository;

	long listId;
	Object item;
	Object list;
	Object result;
	int label;

	public ShoppingListRepositoryDContinuation(ShoppingListRepository repository, kotlin.coroutines.Continuation continuation) {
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
