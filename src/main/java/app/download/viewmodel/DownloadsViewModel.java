package app.download.viewmodel;

import kotlinx.coroutines.flow.FlowKt;

import database.AssetDao;

import datasource.AssetDataSource;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import domain.CancelSubscriptionContinuation;
import domain.GetSubscriptionByPlanContinuation;
import domain.GetSubscriptionDetailsContinuation;

import app.flows.ScopeHolder;

import androidx.lifecycle.ViewModelKt;

import app.account.usecase.AssetRepositoryImpl;

/**
 * assetRepository is used only in the constructor, to reach the downloads flow. The other three
 * repositories are kept for the download coroutines.
 */
public final class DownloadsViewModel extends ScopeHolder {
  public final GetSubscriptionByPlanContinuation removeCallback;

  public final GetSubscriptionDetailsContinuation filterCallback;

  public final CancelSubscriptionContinuation stateRepo;

  public final MutableStateFlow stateFlow;

  public DownloadsViewModel(AssetRepositoryImpl assetRepository,
      AssetRepositoryImpl removeCallback, AssetRepositoryImpl filterCallback,
      AssetRepositoryImpl stateRepo) {
    this.removeCallback = removeCallback;
    this.filterCallback = filterCallback;
    this.stateRepo = stateRepo;
    // The view state starts as EMPTY and is replaced once the first grouped downloads list
    // arrives.
    this.stateFlow = StateFlowKt.MutableStateFlow(DownloadsViewState.EMPTY);
    // Groups the stored downloads and pushes each result into the view state.
    FlowKt.launchIn(FlowKt.onEach(FlowKt.mapLatest(((AssetDao) ((AssetDataSource) assetRepository.dataSource).dao).downloadsFlow,
        new GroupEpisodesCoroutine(null)), new FilterStateUpdateCoroutine(this, null)), ViewModelKt.getViewModelScope(this));
  }

  @Override
  public final StateFlow getState() {
    return this.stateFlow;
  }
}
