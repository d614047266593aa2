/*
 * Holds the downloads screen state in a MutableStateFlow that starts at DownloadsViewState.EMPTY
 * and is exposed read-only through getState. The constructor subscribes to the asset store's
 * downloads map. GroupEpisodesCoroutine turns each map into a list, and mapLatest drops an
 * unfinished grouping when a newer map arrives. FilterStateUpdateCoroutine then writes the list
 * into the state. The collection runs in the view model scope and ends when that scope is
 * cancelled.
 */
package app.download.viewmodel;

import kotlinx.coroutines.flow.FlowKt;

import assetstore.AssetStore;

import asset.ContentModule;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import contract.AssetApi;
import contract.AssetCacheApi;
import contract.AssetStatusApi;

import app.flows.ScopeHolder;

import androidx.lifecycle.ViewModelKt;

import app.account.usecase.AssetRepositoryImpl;

public final class DownloadsViewModel extends ScopeHolder {
  public final AssetCacheApi removeCallback;

  public final AssetStatusApi filterCallback;

  public final AssetApi stateRepo;

  public final MutableStateFlow stateFlow;

  /**
   * All four parameters have the AssetRepositoryImpl type; the last three are kept under the
   * narrower contract interfaces that the action coroutines read.
   */
  public DownloadsViewModel(AssetRepositoryImpl assetRepository,
      AssetRepositoryImpl removeCallback, AssetRepositoryImpl filterCallback,
      AssetRepositoryImpl stateRepo) {
    this.removeCallback = removeCallback;
    this.filterCallback = filterCallback;
    this.stateRepo = stateRepo;
    this.stateFlow = StateFlowKt.MutableStateFlow(DownloadsViewState.EMPTY);
    // Groups the stored downloads and pushes each result into the view state.
    FlowKt.launchIn(FlowKt.onEach(FlowKt.mapLatest(((AssetStore) ((ContentModule) assetRepository.showSource).assetStore).downloadsFlow,
        new GroupEpisodesCoroutine(null)), new FilterStateUpdateCoroutine(this, null)), ViewModelKt.getViewModelScope(this));
  }

  @Override
  public final StateFlow getState() {
    return this.stateFlow;
  }
}
