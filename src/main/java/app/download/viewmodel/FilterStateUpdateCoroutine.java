/*
 * Takes each grouped downloads list and stores it in the view model's state flow with isLoading
 * set to false. It keeps the current show filter only while some item in the new list has an id
 * equal to it, and otherwise resets the filter to the empty string. The write is a compare-and-set
 * retry loop, so a concurrent change between read and write makes it recompute from the fresh
 * state instead of overwriting it.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItem;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FilterStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * The list handed to create; invokeSuspend reads it once per run.
   */
  public Object downloads;

  public final DownloadsViewModel viewModel;

  public FilterStateUpdateCoroutine(DownloadsViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    FilterStateUpdateCoroutine coroutine = new FilterStateUpdateCoroutine(this.viewModel, completion);
    coroutine.downloads = value;
    return coroutine;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    FilterStateUpdateCoroutine coroutine = (FilterStateUpdateCoroutine) create((List) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    // The body never suspends, so invoke runs it to completion and always returns Unit.
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    List downloads = (List) this.downloads;
    MutableStateFlow stateFlow;
    Object current;
    String filterId;
    // Retries until the state is swapped; the show filter is cleared once no download carries its id.
    do {
      stateFlow = this.viewModel.stateFlow;
      current = stateFlow.getValue();
      boolean isEmpty;
      DownloadsViewState state = (DownloadsViewState) current;
      // A non-empty id means a filter is active; when there is none, the new state keeps the empty
      // id and the list is not scanned.
      if (state.filteringShowDetailId.length() > 0) {
        isEmpty = true;
      } else {
        isEmpty = false;
      }
      if (isEmpty) {
        isEmpty = downloads instanceof Collection;
        String filteringShowDetailId = state.filteringShowDetailId;
        // An empty list skips the scan and clears the filter. Example: filter "s1" with item ids
        // "s1" and "m2" keeps "s1", while items with id "m2" alone give "".
        if (!isEmpty || !((Collection) downloads).isEmpty()) {
          Iterator iterator = downloads.iterator();
          isEmpty = false;
          while (iterator.hasNext()) {
            if (Intrinsics.areEqual(filteringShowDetailId, ((DownloadItem) iterator.next()).getId())) {
              isEmpty = true;
              break;
            }
          }
        } else {
          isEmpty = false;
        }
        if (!isEmpty) {
          filterId = "";
        } else {
          filterId = filteringShowDetailId;
        }
      } else {
        filterId = "";
      }
      // compareAndSet below fails if another writer replaced the state after getValue, which sends
      // the loop back to re-read and recompute.
      Intrinsics.checkNotNullParameter(filterId, "filteringShowDetailId");
      Intrinsics.checkNotNullParameter(downloads, "downloads");
    } while (!stateFlow.compareAndSet(current, new DownloadsViewState(filterId, downloads, false)));
    return Unit.INSTANCE;
  }
}
