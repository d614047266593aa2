/*
 * Holds a non-null ContentRepositoryImpl for the ContentPlaybackApi contract; the constructor
 * rejects null, and the class defines no methods of its own.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.ContentPlaybackApi;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPlaybackUseCase implements ContentPlaybackApi {

    public final ContentRepositoryImpl contentRepository;

    public ContentPlaybackUseCase(ContentRepositoryImpl contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
