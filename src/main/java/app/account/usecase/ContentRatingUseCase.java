/*
 * Holds a non-null ContentRepositoryImpl for the ContentRatingApi contract; the constructor
 * rejects null, and the class defines no methods of its own.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.ContentRatingApi;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRatingUseCase implements ContentRatingApi {

    public final ContentRepositoryImpl contentRepository;

    public ContentRatingUseCase(ContentRepositoryImpl contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
