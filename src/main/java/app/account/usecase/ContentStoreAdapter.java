/*
 * Pairs a FavoriteRepositoryImpl, held as its ContentApi, with a ContentRepositoryImpl for the
 * ContentStoreApi contract.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;
import contract.ContentStoreApi;
import kotlin.jvm.internal.Intrinsics;
import app.account2.ContentApi;

public final class ContentStoreAdapter implements ContentStoreApi {

    public final ContentApi contentApi;

    public final ContentRepositoryImpl contentRepository;

    /**
     * Only contentRepository is null-checked; a null contentApi is stored without complaint.
     */
    public ContentStoreAdapter(FavoriteRepositoryImpl contentApi, ContentRepositoryImpl contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentApi = contentApi;
        this.contentRepository = contentRepository;
    }
}
