/*
 * Describes a request to narrow the downloads to one show, carrying that show's id. Equality and
 * hash use the id alone, and a null id is rejected at construction.
 */
package app.download.viewmodel;

import compose.ComposeStringBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class OnSetFilteringShowDownloads implements DownloadsAction {
  public final String showId;

  public OnSetFilteringShowDownloads(String showId) {
    Intrinsics.checkNotNullParameter(showId, "showId");
    this.showId = showId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OnSetFilteringShowDownloads)) {
      return false;
    }
    OnSetFilteringShowDownloads that = (OnSetFilteringShowDownloads) other;
    if (!Intrinsics.areEqual(this.showId, that.showId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.showId.hashCode();
  }

  @Override
  public final String toString() {
    // Produces "OnSetFilteringShowDownloads(showId=" followed by the id and a closing parenthesis.
    return ComposeStringBuilder.append(new StringBuilder("OnSetFilteringShowDownloads(showId="), this.showId, ")");
  }
}
