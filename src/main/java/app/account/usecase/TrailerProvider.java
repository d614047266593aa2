package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import domain.TrailerUseCase;

public final class TrailerProvider implements TrailerUseCase {

    /**
     * Assigned once in the constructor; final, so never replaced.
     */
    public final ContentRepositoryImpl repository;

    public TrailerProvider(ContentRepositoryImpl contentRepository) {
        ig.a.w(contentRepository, "contentRepository");
        this.repository = contentRepository;
    }

}
