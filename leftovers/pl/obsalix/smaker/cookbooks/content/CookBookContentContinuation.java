/*
 * Suspension state for PagingDataCollector.emit: invokeSuspend records the resumed result and
 * calls emit again with null and this object, which carries the stored label, spill and result
 * back in.
 */
package pl.obsalix.smaker.cookbooks.content;

import continuations.Completion;
import coroutines.Continuation2;

public final class CookBookContentContinuation extends Continuation2 {

	Object spill;
	Object result;

	final PagingDataCollector collector;

	int label;

	public CookBookContentContinuation(PagingDataCollector collector, Completion completion) {
		super(completion);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags the call as a resumption of the suspended state machine.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}

}
