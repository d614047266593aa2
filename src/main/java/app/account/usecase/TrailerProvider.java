/*
 * Holds the ContentRepositoryImpl for the TrailerUseCase implementation.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import domain.TrailerUseCase;

public final class TrailerProvider implements TrailerUseCase {

    public final ContentRepositoryImpl repository;

    public TrailerProvider(ContentRepositoryImpl contentRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        // Reached only after the null check passes, so repository is never null.
        this.repository = contentRepository;
    }

}
