package app.download.viewmodel;

import ag.e_2;

import database.AssetDao;

import datasource.AssetDataSource;

import app.flow.a1_2;
import app.flow.u1_2;
import app.flow.v1_2;

import domain.CancelSubscriptionContinuation;
import domain.GetSubscriptionByPlanContinuation;
import domain.GetSubscriptionDetailsContinuation;

import app.flows.ScopeHolder;

import jm.b_2;

import app.account.usecase.AssetRepositoryImpl;

/**
 * assetRepository is used only in the constructor, to reach the downloads flow. The other three
 * repositories are kept for the download coroutines.
 */
public final class DownloadsViewModel extends ScopeHolder {
  public final GetSubscriptionByPlanContinuation removeCallback;

  public final GetSubscriptionDetailsContinuation filterCallback;

  public final CancelSubscriptionContinuation stateRepo;

  public final u1_2 stateFlow;

  public DownloadsViewModel(AssetRepositoryImpl assetRepository,
      AssetRepositoryImpl removeCallback, AssetRepositoryImpl filterCallback,
      AssetRepositoryImpl stateRepo) {
    this.removeCallback = removeCallback;
    this.filterCallback = filterCallback;
    this.stateRepo = stateRepo;
    // The view state starts as EMPTY and is replaced once the first grouped downloads list
    // arrives.
    this.stateFlow = v1_2.a(DownloadsViewState.EMPTY);
    // Groups the stored downloads and pushes each result into the view state.
    e_2.w3(e_2.I3(e_2.E3(((AssetDao) ((AssetDataSource) assetRepository.dataSource).dao).downloadsFlow,
        new GroupEpisodesCoroutine(null)), new FilterStateUpdateCoroutine(this, null)), b_2.N(this));
  }

  @Override
  public final a1_2 getViewState() {
    return this.stateFlow;
  }
}
