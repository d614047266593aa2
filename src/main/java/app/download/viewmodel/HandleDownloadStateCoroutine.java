/*
 * Acts on one download item according to the raw ordinal of its DownloadState. Ordinal 3 asks the
 * repository held as removeCallback to clear the asset with the item's id. Ordinal 1 walks from
 * the repository held as filterCallback to its content module and asset store, checking the id and
 * each link for null. Any other ordinal does nothing, and the body returns Unit without
 * suspending.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItem;
import app1001.common.domain.model.download.DownloadState;

import assetstore.AssetStore;

import asset.ContentModule;

import contract.AssetCacheApi;
import contract.AssetStatusApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.account.usecase.AssetRepositoryImpl;

public final class HandleDownloadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * create ignores its first argument and copies this item and the view model into each new
   * instance.
   */
  public final DownloadItem item;

  public final DownloadsViewModel viewModel;

  public HandleDownloadStateCoroutine(DownloadItem item, DownloadsViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.item = item;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new HandleDownloadStateCoroutine(this.item, this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    HandleDownloadStateCoroutine coroutine = (HandleDownloadStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    DownloadItem item = this.item;
    DownloadState state = item.getState();
    // The cases match ordinals directly, so reordering the DownloadState constants changes which
    // branch runs.
    int ordinal = state.ordinal();
    DownloadsViewModel viewModel = this.viewModel;
    switch (ordinal) {
      case 1:
        AssetStatusApi filterCallback = viewModel.filterCallback;
        String id = item.getId();
        // This cast requires the callback to be an AssetRepositoryImpl; any other AssetStatusApi
        // implementation throws ClassCastException here.
        AssetRepositoryImpl repo = (AssetRepositoryImpl) filterCallback;
        repo.getClass();
        Intrinsics.checkNotNullParameter(id, "assetId");
        ContentModule dataSource = (ContentModule) repo.showSource;
        dataSource.getClass();
        ((AssetStore) dataSource.assetStore).getClass();
        break;
      case 3:
        AssetCacheApi removeCallback = viewModel.removeCallback;
        String id2 = item.getId();
        // The same cast applies to the AssetCacheApi; clearAsset receives the item id unchanged.
        AssetRepositoryImpl repo2 = (AssetRepositoryImpl) removeCallback;
        repo2.clearAsset(id2);
        break;
    }
    return Unit.INSTANCE;
  }
}
