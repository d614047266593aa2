/*
 * Holds a non-null ContentRepositoryImpl for the ContentListApi contract; the constructor rejects
 * null, and the class defines no methods of its own.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import contract.ContentListApi;
import kotlin.jvm.internal.Intrinsics;

public final class ContentListUseCase implements ContentListApi {

    public final ContentRepositoryImpl contentRepository;

    public ContentListUseCase(ContentRepositoryImpl contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
