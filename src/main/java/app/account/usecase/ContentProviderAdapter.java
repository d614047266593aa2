/*
 * Holds a non-null ContentRepositoryImpl for the StateProviderApi contract; the constructor
 * rejects null, and the class defines no methods of its own.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.StateProviderApi;
import kotlin.jvm.internal.Intrinsics;

public final class ContentProviderAdapter implements StateProviderApi {

    public final ContentRepositoryImpl contentRepository;

    public ContentProviderAdapter(ContentRepositoryImpl contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
