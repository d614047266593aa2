/*
 * Holds a non-null ContentRepositoryImpl for the ContentAvailabilityApi contract; the constructor
 * rejects null, and the class defines no methods of its own.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.ContentAvailabilityApi;
import kotlin.jvm.internal.Intrinsics;

public final class ContentAvailabilityUseCase implements ContentAvailabilityApi {

    public final ContentRepositoryImpl contentRepository;

    public ContentAvailabilityUseCase(ContentRepositoryImpl contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
