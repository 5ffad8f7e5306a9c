/*
 * Continuation for AppStore.syncAndSchedule: invokeSuspend stores the value it resumes with, sets
 * the sign bit of label and calls syncAndSchedule again with itself.
 */
package pl.obsalix.backend.store;

import app.coroutines.Continuation2;

public final class ContentRepositoryAContinuation extends Continuation2 {
	final AppStore appStore;

	Object result;
	int label;

	public ContentRepositoryAContinuation(AppStore appStore, Continuation2 continuation) {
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
