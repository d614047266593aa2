/*
 * Describes a request to delete one download, identified only by its id string. Two instances are
 * equal, and hash alike, exactly when their ids are equal. A null id is rejected in the
 * constructor.
 */
package app.download.viewmodel;

import compose.ComposeStringBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class OnDeleteDownload implements DownloadsAction {
  public final String downloadId;

  public OnDeleteDownload(String downloadId) {
    Intrinsics.checkNotNullParameter(downloadId, "downloadId");
    this.downloadId = downloadId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OnDeleteDownload)) {
      return false;
    }
    OnDeleteDownload that = (OnDeleteDownload) other;
    if (!Intrinsics.areEqual(this.downloadId, that.downloadId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.downloadId.hashCode();
  }

  @Override
  public final String toString() {
    // Produces "OnDeleteDownload(downloadId=" followed by the id and a closing parenthesis.
    return ComposeStringBuilder.append(new StringBuilder("OnDeleteDownload(downloadId="), this.downloadId, ")");
  }
}
