/*
 * Describes an action on a whole DownloadItem, stored as given. Equality and hash follow the
 * item's own equals and hashCode, so two actions match exactly when their items do. A null item is
 * rejected in the constructor.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItem;
import kotlin.jvm.internal.Intrinsics;

public final class OnHandleDownload implements DownloadsAction {
  public final DownloadItem downloadItem;

  public OnHandleDownload(DownloadItem downloadItem) {
    Intrinsics.checkNotNullParameter(downloadItem, "downloadItem");
    this.downloadItem = downloadItem;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OnHandleDownload)) {
      return false;
    }
    OnHandleDownload that = (OnHandleDownload) other;
    if (!Intrinsics.areEqual(this.downloadItem, that.downloadItem)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Delegates to the item, which matches equals comparing the items through areEqual.
    return this.downloadItem.hashCode();
  }

  @Override
  public final String toString() {
    return "OnHandleDownload(downloadItem=" + this.downloadItem + ")";
  }
}
