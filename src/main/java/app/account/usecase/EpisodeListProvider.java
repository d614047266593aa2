/*
 * Holds the ContentRepositoryImpl for the EpisodeListUseCase implementation.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import domain.EpisodeListUseCase;

public final class EpisodeListProvider implements EpisodeListUseCase {

    public final ContentRepositoryImpl repository;

    public EpisodeListProvider(ContentRepositoryImpl contentRepository) {
        // A null contentRepository throws here, so repository is never null after construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.repository = contentRepository;
    }

}
