package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.AssetQueryApi;
import app.flow.SafeFlow;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailsSource implements AssetQueryApi {

    public final ContentRepositoryImpl contentRepository;

    public AssetDetailsSource(ContentRepositoryImpl contentRepositoryImpl) {
        Intrinsics.checkNotNullParameter(contentRepositoryImpl, "contentRepository");
        this.contentRepository = contentRepositoryImpl;
    }

    /**
     * Both arguments must be non-null. Each call returns a new SafeFlow built around this source,
     * assetId and language.
     */
    public final SafeFlow getAssetStream(String assetId, String language) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(language, "language");
        return new SafeFlow(new IspDialogStateKt(this, assetId, language, null));
    }
}
