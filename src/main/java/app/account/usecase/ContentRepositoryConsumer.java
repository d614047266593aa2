/*
 * Gives the ContentRepositoryUseCase implementation a ContentRepositoryImpl, kept in a public
 * final field.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import domain.ContentRepositoryUseCase;

public final class ContentRepositoryConsumer implements ContentRepositoryUseCase {

    public final ContentRepositoryImpl repository;

    public ContentRepositoryConsumer(ContentRepositoryImpl contentRepository) {
        // Throws on a null contentRepository, so repository is never null once the object is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.repository = contentRepository;
    }

}
