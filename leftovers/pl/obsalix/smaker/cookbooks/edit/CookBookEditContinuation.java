/*
 * Suspension state for PagingMapCollector.emit; on resume, invokeSuspend stores the result and
 * calls emit again with a null value and this object, which carries label, spill and result.
 */
package pl.obsalix.smaker.cookbooks.edit;

import continuations.Completion;
import coroutines.Continuation2;

public final class CookBookEditContinuation extends Continuation2 {

   Object spill;
   Object result;

   final PagingMapCollector collector;

   int label;

   public CookBookEditContinuation(PagingMapCollector collector, Completion completion) {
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
