package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.AssetQueryApi;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailsSource implements AssetQueryApi {

    public final ContentRepositoryImpl contentRepository;

    public AssetDetailsSource(ContentRepositoryImpl contentRepositoryImpl) {
        Intrinsics.checkNotNullParameter(contentRepositoryImpl, "contentRepository");
        this.contentRepository = contentRepositoryImpl;
    }

    /**
     * Both arguments must be non-null. Each call returns a new flow built around this source,
     * assetId and language.
     */
    public final Flow getAssetStream(String assetId, String language) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(language, "language");
        return FlowKt.flow(new IspDialogStateKt(this, assetId, language, null));
    }
}
