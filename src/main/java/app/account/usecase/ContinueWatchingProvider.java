/*
 * Keeps the ContentRepositoryImpl behind ContinueWatchingUseCase in a public final field.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import domain.ContinueWatchingUseCase;

public final class ContinueWatchingProvider implements ContinueWatchingUseCase {

    public final ContentRepositoryImpl repository;

    public ContinueWatchingProvider(ContentRepositoryImpl contentRepository) {
        // The null check throws before the field is set, so a built provider always has a
        // repository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.repository = contentRepository;
    }

}
