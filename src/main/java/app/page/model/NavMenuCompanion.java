package app.page.model;

import app.elbedor.serializers.MenuSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Gives access to NavMenu's serializer; always the one shared instance.
 */
public final class NavMenuCompanion
{
    public final KSerializer serializer() {
        return MenuSerializer.INSTANCE;
    }
}
