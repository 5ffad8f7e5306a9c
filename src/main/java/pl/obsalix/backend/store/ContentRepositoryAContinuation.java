/*
 * Continuation for AppStore.syncAndSchedule: invokeSuspend stores the value it resumes with, sets
 * the sign bit of label and calls syncAndSchedule again with itself.
 */
package pl.obsalix.backend.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentRepositoryAContinuation extends ContinuationImpl {
	final AppStore appStore;

	Object result;
	int label;

	public ContentRepositoryAContinuation(AppStore appStore, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.appStore = appStore;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return appStore.syncAndSchedule(this);
	}
}
