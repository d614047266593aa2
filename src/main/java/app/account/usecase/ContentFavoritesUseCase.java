/*
 * Holds a non-null ContentRepositoryImpl for the FavoritesApi contract; the constructor rejects
 * null, and the class defines no methods of its own.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.FavoritesApi;
import kotlin.jvm.internal.Intrinsics;

public final class ContentFavoritesUseCase implements FavoritesApi {

    public final ContentRepositoryImpl contentRepository;

    public ContentFavoritesUseCase(ContentRepositoryImpl contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
