/*
 * Holds one navigation menu entry as an immutable value: a title, an optional icon, the Page2 it
 * opens, and two flags for showing it depending on sign-in state. Decoding through MenuSerializer
 * ends in the bitmask constructor, which requires the page element and fills defaults for the
 * rest. Other code uses the five-argument constructor. equals, hashCode and toString all cover the
 * same five fields, so entries with equal fields are interchangeable as map keys or list members.
 */
package app.page.model;

import app.elbedor.serializers.MenuSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NavMenu
{
    public static final NavMenuCompanion Companion = new NavMenuCompanion();
    public final String title;
    public final String icon;
    public final Page2 page;
    public final boolean hiddenWhenUserAuthenticated;
    public final boolean requireAuthentication;
    
    // Used by the serializer: bit n of seen is set when element n was decoded; page is required.
    public NavMenu(final int seen, final String title, final String icon, final Page2 page, final boolean hiddenWhenUserAuthenticated, final boolean requireAuthentication) {
        // page is element 2, so its bit is 1 << 2 = 4. With seen = 27 (binary 11011) every other
        // element was read but bit 4 is clear, so decoding fails with a missing-field error
        // against the MenuSerializer descriptor.
        if (4 != (seen & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, MenuSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // When a bit is clear, the passed argument is ignored: title and icon become empty strings
        // and both flags become false, so seen = 4 yields an entry with only the page set.
        if ((seen & 1) == 0) {
            this.title = "";
        }
        else {
            this.title = title;
        }
        if ((seen & 2) == 0) {
            this.icon = "";
        }
        else {
            this.icon = icon;
        }
        this.page = page;
        if ((seen & 8) == 0) {
            this.hiddenWhenUserAuthenticated = false;
        }
        else {
            this.hiddenWhenUserAuthenticated = hiddenWhenUserAuthenticated;
        }
        if ((seen & 0x10) == 0) {
            this.requireAuthentication = false;
        }
        else {
            this.requireAuthentication = requireAuthentication;
        }
    }
    
    /**
     * Only title and page are null-checked; icon may be null, and both equals and hashCode accept
     * a null icon.
     */
    public NavMenu(String title, String icon, Page2 page, boolean hiddenWhenUserAuthenticated, boolean requireAuthentication) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(page, "page");
        this.title = title;
        this.icon = icon;
        this.page = page;
        this.hiddenWhenUserAuthenticated = hiddenWhenUserAuthenticated;
        this.requireAuthentication = requireAuthentication;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavMenu)) {
            return false;
        }
        final NavMenu other = (NavMenu)o;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page, other.page)) {
            return false;
        }
        if (this.hiddenWhenUserAuthenticated != other.hiddenWhenUserAuthenticated) {
            return false;
        }
        return this.requireAuthentication == other.requireAuthentication;
    }
    
    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31. A null icon contributes 0,
        // which matches equals treating two null icons as equal.
        return (((this.title.hashCode() * 31 + (this.icon == null ? 0 : this.icon.hashCode())) * 31 + this.page.hashCode()) * 31 + Boolean.hashCode(this.hiddenWhenUserAuthenticated)) * 31 + Boolean.hashCode(this.requireAuthentication);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("NavMenu(title=").append(this.title).append(", icon=").append(this.icon).append(", page=").append(this.page).append(", hiddenWhenUserAuthenticated=").append(this.hiddenWhenUserAuthenticated).append(", requireAuthentication=").append(this.requireAuthentication).append(")").toString();
    }
}
