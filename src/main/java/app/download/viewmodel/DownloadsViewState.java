/*
 * Holds one immutable snapshot of the downloads screen: a loading flag, the id of the show being
 * filtered on, and the list to display. equals compares all three fields, and toString prints all
 * three.
 */
package app.download.viewmodel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.HashCombiner;

import kotlin.collections.EmptyList;

public final class DownloadsViewState {
  public static final DownloadsViewState EMPTY;
  public final boolean isLoading;

  public final String filteringShowDetailId;

  public final List downloads;

  static {
    // EMPTY is the first value of the view model's state flow; its empty filter id means no show
    // filter is active, which is how FilterStateUpdateCoroutine tests it, by length.
    EMPTY = new DownloadsViewState("", EmptyList.INSTANCE, false);
  }

  /**
   * A null filter id or list throws from these checks before any field is assigned.
   */
  public DownloadsViewState(String filteringShowDetailId, List downloads, boolean isLoading) {
    Intrinsics.checkNotNullParameter(filteringShowDetailId, "filteringShowDetailId");
    Intrinsics.checkNotNullParameter(downloads, "downloads");
    this.isLoading = isLoading;
    this.filteringShowDetailId = filteringShowDetailId;
    this.downloads = downloads;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DownloadsViewState)) {
      return false;
    }
    DownloadsViewState that = (DownloadsViewState) other;
    if (this.isLoading != that.isLoading) {
      return false;
    }
    if (!Intrinsics.areEqual(this.filteringShowDetailId, that.filteringShowDetailId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.downloads, that.downloads)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The seed is isLoading's hash times 31, HashCombiner folds in the filter id, and the list
    // hash is added last, so hashCode uses the same three fields that equals compares.
    int hash = Boolean.hashCode(this.isLoading) * 31;
    int combined = HashCombiner.combine(this.filteringShowDetailId, hash, 31);
    return this.downloads.hashCode() + combined;
  }

  @Override
  public final String toString() {
    return "DownloadsViewState(isLoading=" + isLoading + ", filteringShowDetailId=" + filteringShowDetailId + ", downloads=" + downloads + ")";
  }

}
