/*
 * ViewAction carrying one ContentProviderMetadata. Equality, hash and text all come from that
 * value, so two actions built from equal metadata compare equal and hash alike.
 */
package app.home.viewmodel;

import app1001.common.domain.model.isp.ContentProviderMetadata;
import kotlin.jvm.internal.Intrinsics;

public final class HandleContentProviderClick implements ViewAction {
    public final ContentProviderMetadata contentProviderMetadata;

    static {
        int i = ContentProviderMetadata.$stable;
    }

    public HandleContentProviderClick(ContentProviderMetadata contentProviderMetadata) {
        // A null metadata throws here before the field is assigned. That is what lets hashCode and
        // toString read the field without checking it for null.
        Intrinsics.checkNotNullParameter(contentProviderMetadata, "contentProviderMetadata");
        this.contentProviderMetadata = contentProviderMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HandleContentProviderClick) && Intrinsics.areEqual(this.contentProviderMetadata, ((HandleContentProviderClick) obj).contentProviderMetadata);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.contentProviderMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "HandleContentProviderClick(contentProviderMetadata=" + this.contentProviderMetadata + ")";
    }
}
