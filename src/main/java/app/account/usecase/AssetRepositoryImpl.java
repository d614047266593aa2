/*
 * Implements six asset contracts over one ContentModule, which it keeps as its ShowSource;
 * clearAsset is the only method defined here.
 */
package app.account.usecase;

import asset.ContentModule;
import assetstore.AssetStore;
import contract.AssetApi;
import contract.AssetCacheApi;
import contract.AssetDetailsApi;
import contract.AssetStatusApi;
import contract.AssetStreamApi;
import contract.AssetUrlApi;
import kotlin.jvm.internal.Intrinsics;
import repository.ShowSource;

public final class AssetRepositoryImpl implements AssetApi, AssetDetailsApi, AssetUrlApi, AssetStreamApi, AssetCacheApi, AssetStatusApi {

    public final ShowSource showSource;

    public AssetRepositoryImpl(ContentModule contentModule) {
        this.showSource = contentModule;
    }

    public void clearAsset(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // This cast always succeeds, since the constructor only accepts a ContentModule.
        ContentModule contentModule = (ContentModule) this.showSource;
        // These getClass calls do nothing except throw NullPointerException when the module or its
        // asset store is null.
        contentModule.getClass();
        ((AssetStore) contentModule.assetStore).getClass();
    }
}
