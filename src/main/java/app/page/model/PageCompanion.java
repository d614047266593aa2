/*
 * Hands out the shared PageSerializer instance that encodes and decodes Page2.
 */
package app.page.model;

import kotlinx.serialization.KSerializer;

public final class PageCompanion
{
    public final KSerializer serializer() {
        return PageSerializer.INSTANCE;
    }
}
