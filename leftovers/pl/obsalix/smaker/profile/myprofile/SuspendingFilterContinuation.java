/*
 * Continuation for ProfileItemsFlow.emit: when resumed, it records the result and calls emit
 * again, passing itself.
 */
package pl.obsalix.smaker.profile.myprofile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingFilterContinuation extends ContinuationImpl {
  int label;
  final ProfileItemsFlow flow;
  Object result;
  Object value;

  public SuspendingFilterContinuation(final ProfileItemsFlow filteredFlow$collect$1, final Continuation continuation) {
    super(continuation);
    this.flow = filteredFlow$collect$1;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits of label survive. emit
    // then receives a null value and this continuation.
    this.label |= Integer.MIN_VALUE;
    return flow.emit(null, this);
  }
}
