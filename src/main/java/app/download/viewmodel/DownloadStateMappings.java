/*
 * Builds a table from each DownloadState ordinal to a small case number: Paused gives 1,
 * Downloading gives 2, and every other state stays 0.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadState;

public abstract class DownloadStateMappings {
  public static final int[] $SwitchMap$app1001$common$domain$model$download$DownloadState;

  static {
    int[] mapping = new int[DownloadState.values().length];
    // If a constant is missing at run time, NoSuchFieldError is thrown and caught, and that slot
    // stays 0.
    try {
      mapping[DownloadState.Paused.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[DownloadState.Downloading.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app1001$common$domain$model$download$DownloadState = mapping;
  }

  public DownloadStateMappings() {
  }
}
