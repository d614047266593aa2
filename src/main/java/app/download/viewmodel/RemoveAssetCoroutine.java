/*
 * Removes one asset from the downloads map held in the asset store's state flow, reached through
 * the view model's stateRepo. It removes the entry keyed by assetId in a compare-and-set retry
 * loop, so a concurrent write to the map forces a fresh read instead of being lost. Collectors of
 * that flow then receive the smaller map.
 */
package app.download.viewmodel;

import assetstore.AssetStore;

import asset.ContentModule;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

import kotlin.collections.MapsKt;

import app.account.usecase.AssetRepositoryImpl;

public final class RemoveAssetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String assetId;

  public final DownloadsViewModel viewModel;

  public RemoveAssetCoroutine(DownloadsViewModel viewModel, String assetId, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.assetId = assetId;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new RemoveAssetCoroutine(this.viewModel, this.assetId, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    RemoveAssetCoroutine coroutine = (RemoveAssetCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    // Follows the repository chain to the device's asset store and drops the asset from it.
    AssetRepositoryImpl stateRepo = (AssetRepositoryImpl) this.viewModel.stateRepo;
    // getClass only forces a null check on the repository and then on the module before their
    // fields are read.
    stateRepo.getClass();
    Intrinsics.checkNotNullParameter(assetId, "assetId");
    ContentModule dataSource = (ContentModule) stateRepo.showSource;
    dataSource.getClass();
    MutableStateFlow downloadsFlow = ((AssetStore) dataSource.assetStore).downloadsFlow;
    Map stored;
    // MapsKt.minus returns a new map without the key and leaves stored unchanged, so compareAndSet
    // compares against the exact value read. A missing key yields an equal map, and the loop still
    // ends once no other writer interferes.
    do {
      stored = (Map) downloadsFlow.getValue();
    } while (!downloadsFlow.compareAndSet(stored, MapsKt.minus(stored, assetId)));
    return Unit.INSTANCE;
  }
}
