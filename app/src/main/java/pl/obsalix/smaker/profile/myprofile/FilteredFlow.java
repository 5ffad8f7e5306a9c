/*
 * Flow that wraps a source flow. Each collect subscribes to the source through a ProfileItemsFlow
 * built from the downstream collector, the content type filter, the lifecycle object and the
 * enabled flag. Nothing runs until collect is called, and every collect starts a fresh collection
 * of the source.
 */
package pl.obsalix.smaker.profile.myprofile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow<androidx.paging.PagingData<app.profile.content.ContentItem>> {

  public final Flow source;
  public final ProfileContentType filter;
  public final androidx.lifecycle.MutableLiveData lifecycle;
  public final boolean enabled;

  public FilteredFlow(final Flow source, final ProfileContentType type, final androidx.lifecycle.MutableLiveData lifecycle, final boolean enabled) {
    this.source = source;
    this.filter = type;
    this.lifecycle = lifecycle;
    this.enabled = enabled;
  }

  @Override
  public final Object collect(final FlowCollector collector, final Continuation continuation) {
    final androidx.lifecycle.MutableLiveData lifecycle = this.lifecycle;
    final boolean enabled = this.enabled;
    final ProfileContentType filter = this.filter;
    final Object collect = this.source.collect(new ProfileItemsFlow(collector, filter, lifecycle, enabled), continuation);
    // If the source suspends, COROUTINE_SUSPENDED is passed up so the caller suspends too.
    // Otherwise collection has finished and Unit is returned.
    return (collect == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect : Unit.INSTANCE;
  }
}
