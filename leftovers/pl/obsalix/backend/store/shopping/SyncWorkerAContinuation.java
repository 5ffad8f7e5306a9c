/*
 * Continuation for SyncWorker.doWork: invokeSuspend stores the value it resumes with, sets the
 * sign bit of label and calls doWork again with itself.
 */
package pl.obsalix.backend.store.shopping;

import app.coroutines.Continuation2;

public final class SyncWorkerAContinuation extends Continuation2 {
	final SyncWorker worker;

	Object result;
	int label;

	public SyncWorkerAContinuation(SyncWorker worker, Continuation2 continuation) {
		super(continuation);
		this.worker = worker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return worker.doWork(this);
	}
}
