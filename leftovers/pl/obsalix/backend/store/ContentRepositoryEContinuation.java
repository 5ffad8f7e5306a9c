/*
 * Continuation for AppStore.handle: invokeSuspend stores the value it resumes with, sets the sign
 * bit of label and calls handle again, passing null and itself.
 */
package pl.obsalix.backend.store;

import app.coroutines.Continuation2;

public final class ContentRepositoryEContinuation extends Continuation2 {
	final AppStore appStore;

	Object result;
	int label;

	public ContentRepositoryEContinuation(AppStore appStore, Continuation2 continuation) {
		super(continuation);
		this.appStore = appStore;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return appStore.handle(null, this);
	}
}
