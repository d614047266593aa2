/*
 * Describes one page as an immutable value: identifiers, a template, body text, menu entries,
 * containers and a map from color names to int values. PageSerializer converts it to and from
 * serialized form. It uses childSerializersArray for the non-string elements and the bitmask
 * constructor when decoding, where every element is optional. The plain constructor rejects null
 * for all seven fields. EMPTY holds the all-default page, which equals what decoding an empty
 * structure produces.
 */
package app.page.model;

import java.util.List;
import java.util.Map;

import app.elbedor.serializers.ContainerDeserializer;
import app.elbedor.serializers.MenuSerializer;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Page2
{
    public static final PageCompanion Companion;
    /**
     * Per-element serializers indexed by element position. The string elements 0, 1 and 3 have
     * null slots because PageSerializer writes and reads them with string calls directly.
     */
    public static final KSerializer[] childSerializersArray;
    public final String id;
    public final String title;
    public final PageTemplate template;
    public final String contentText;
    public final List menuItems;
    public final List containerList;
    public final Map colorsMap;
    /**
     * Page whose every field holds its default; it is built in the static block after the
     * serializers.
     */
    public static final Page2 EMPTY;
    
    // Used by the serializer: bit n of seen is set when element n was decoded; missing elements get their defaults.
    public Page2(final int seen, final String id, final String title, final PageTemplate template, final String contentText, final List menuItems, final List containerList, final Map colorsMap) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, PageSerializer.descriptor);
            throw null;
        }
        // Element n maps to bit 1 << n: id 1, title 2, template 4, contentText 8, menuItems 0x10,
        // containerList 0x20, colorsMap 0x40. For seen = 0x12 only title and menuItems take the
        // passed values; the rest get empty strings, PageTemplate.EMPTY, an empty list or an empty
        // map.
        if ((seen & 1) == 0) {
            this.id = "";
        }
        else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.title = "";
        }
        else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            this.template = PageTemplate.EMPTY;
        }
        else {
            this.template = template;
        }
        if ((seen & 8) == 0) {
            this.contentText = "";
        }
        else {
            this.contentText = contentText;
        }
        final int menuItemsBit = seen & 0x10;
        // Both lists default to the same EmptyList singleton. PageSerializer compares against
        // EmptyList.INSTANCE with equals, so a defaulted list is omitted again on encode.
        final EmptyList emptyList = EmptyList.INSTANCE;
        if (menuItemsBit == 0) {
            this.menuItems = emptyList;
        }
        else {
            this.menuItems = menuItems;
        }
        if ((seen & 0x20) == 0) {
            this.containerList = emptyList;
        }
        else {
            this.containerList = containerList;
        }
        if ((seen & 0x40) == 0) {
            this.colorsMap = MapsKt.emptyMap();
        }
        else {
            this.colorsMap = colorsMap;
        }
    }
    
    public Page2(final String id, final String title, final PageTemplate template, final String contentText, final List menuItems, final List containerList, final Map colorsMap) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(template, "template");
        Intrinsics.checkNotNullParameter(contentText, "contentText");
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        Intrinsics.checkNotNullParameter(containerList, "containerList");
        Intrinsics.checkNotNullParameter(colorsMap, "colorsMap");
        this.id = id;
        this.title = title;
        this.template = template;
        this.contentText = contentText;
        this.menuItems = menuItems;
        this.containerList = containerList;
        this.colorsMap = colorsMap;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Page2)) {
            return false;
        }
        final Page2 other = (Page2)o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        // template is an enum, so reference comparison is enough; the other fields use equals,
        // which compares lists and maps by content.
        if (this.template != other.template) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentText, other.contentText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuItems, other.menuItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerList, other.containerList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorsMap, other.colorsMap)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Uses the same field order as equals with multiplier 31. Each field is dereferenced
        // directly, so all seven must be non-null.
        return (((((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.template.hashCode()) * 31 + this.contentText.hashCode()) * 31 + this.menuItems.hashCode()) * 31 + this.containerList.hashCode()) * 31 + this.colorsMap.hashCode();
    }
    
    @Override
    public final String toString() {
        // The label printed is Page, not the class name.
        return "Page(id=" + this.id + ", title=" + this.title + ", template=" + this.template + ", contentText=" + this.contentText + ", menuItems=" + this.menuItems + ", containerList=" + this.containerList + ", colorsMap=" + this.colorsMap + ")";
    }
    
    static {
        Companion = new PageCompanion();
        // Slot 2 decodes the template enum against PageTemplate.values(). Slots 4 and 5 wrap
        // MenuSerializer and ContainerDeserializer in list serializers, and slot 6 maps string
        // keys to int values.
        childSerializersArray = new KSerializer[] { null, null, new EnumSerializer("app1001.common.data.control.model.Page.Template", PageTemplate.values()), null, new ArrayListSerializer(MenuSerializer.INSTANCE), new ArrayListSerializer(ContainerDeserializer.INSTANCE), new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE) };
        EMPTY = new Page2("", "", PageTemplate.EMPTY, "", EmptyList.INSTANCE, EmptyList.INSTANCE, MapsKt.emptyMap());
    }
}
