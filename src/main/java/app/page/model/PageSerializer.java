/*
 * Encodes and decodes Page2 as a structure of seven optional elements, in the order fixed by
 * descriptor: id, title, template, contentText, menuItems, containerList, colorsMap. serialize
 * skips an element that still equals its default unless the format asks for defaults, and takes
 * non-string serializers from Page2.childSerializersArray. deserialize reads elements in whatever
 * order the decoder reports them and records each in a bitmask. It then passes the values and the
 * mask to the Page2 bitmask constructor, which supplies the defaults. The indexes in both methods,
 * the descriptor and that array must stay aligned.
 */
package app.page.model;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PageSerializer implements GeneratedSerializer
{
    public static final PageSerializer INSTANCE;
    /**
     * Built once in the static block; its element count and order define the indexes used
     * throughout this class.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return PageSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(o, "value");
        final PluginGeneratedSerialDescriptor descriptor = PageSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        final PageCompanion companion = Page2.Companion;
        // Elements still holding their default value are written only when the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(((Page2)o).id, "")) {
            output.encodeStringElement(descriptor, 0, ((Page2)o).id);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(((Page2)o).title, "")) {
            output.encodeStringElement(descriptor, 1, ((Page2)o).title);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || ((Page2)o).template != PageTemplate.EMPTY) {
            output.encodeSerializableElement(descriptor, 2, Page2.childSerializersArray[2], ((Page2)o).template);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(((Page2)o).contentText, "")) {
            output.encodeStringElement(descriptor, 3, ((Page2)o).contentText);
        }
        // areEqual uses List.equals, so any empty list is omitted, not just the EmptyList
        // singleton. A page with menuItems = [] and defaults skipped writes no menuItems element,
        // and it decodes back with EmptyList.
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(((Page2)o).menuItems, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 4, Page2.childSerializersArray[4], ((Page2)o).menuItems);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(((Page2)o).containerList, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 5, Page2.childSerializersArray[5], ((Page2)o).containerList);
        }
        // Likewise, an empty colors map of any implementation is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(((Page2)o).colorsMap, MapsKt.emptyMap())) {
            output.encodeSerializableElement(descriptor, 6, Page2.childSerializersArray[6], ((Page2)o).colorsMap);
        }
        // endStructure must follow the last element write; it closes the structure opened by
        // beginStructure.
        output.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer[] childSerializersArray = Page2.childSerializersArray;
        // Fills the null slots of Page2.childSerializersArray with StringSerializer, so each of
        // the seven elements has a serializer at its index.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, childSerializersArray[2], StringSerializer.INSTANCE, childSerializersArray[4], childSerializersArray[5], childSerializersArray[6] };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = PageSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        final KSerializer[] childSerializersArray = Page2.childSerializersArray;
        input.decodeSequentially();
        String id = null;
        String title = null;
        PageTemplate pageTemplate = null;
        String contentText = null;
        List list = null;
        List list2 = null;
        Map map = null;
        // Bit 1 << n is set when element n arrives. For input holding only title and colorsMap,
        // seen ends as 0x2 | 0x40 = 0x42.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // The decoder returns the next element index, or -1 once the structure has no more
            // elements.
            final int o = input.decodeElementIndex(descriptor);
            switch (o) {
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    id = input.decodeStringElement(descriptor, 0);
                    seen |= 0x1;
                    continue;
                }
                case 1: {
                    title = input.decodeStringElement(descriptor, 1);
                    seen |= 0x2;
                    continue;
                }
                case 2: {
                    // The earlier value is passed back in, so if an element appears twice the
                    // serializer receives what was read first; the bit is simply set again.
                    pageTemplate = (PageTemplate)input.decodeSerializableElement(descriptor, 2, childSerializersArray[2], pageTemplate);
                    seen |= 0x4;
                    continue;
                }
                case 3: {
                    contentText = input.decodeStringElement(descriptor, 3);
                    seen |= 0x8;
                    continue;
                }
                case 4: {
                    list = (List)input.decodeSerializableElement(descriptor, 4, childSerializersArray[4], list);
                    seen |= 0x10;
                    continue;
                }
                case 5: {
                    list2 = (List)input.decodeSerializableElement(descriptor, 5, childSerializersArray[5], list2);
                    seen |= 0x20;
                    continue;
                }
                case 6: {
                    map = (Map)input.decodeSerializableElement(descriptor, 6, childSerializersArray[6], map);
                    seen |= 0x40;
                    continue;
                }
                default: {
                    // Any index other than -1 and 0 to 6 is rejected with UnknownFieldException.
                    throw new UnknownFieldException(o);
                }
            }
        }
        input.endStructure(descriptor);
        // endStructure runs before construction. The constructor then replaces every element whose
        // bit is clear with its default.
        return new Page2(seen, id, title, pageTemplate, contentText, list, list2, map);
    }
    
    static {
        INSTANCE = new PageSerializer();
        (descriptor = new PluginGeneratedSerialDescriptor("app1001.common.data.control.model.Page", PageSerializer.INSTANCE, 7)).addElement("id", true);
        descriptor.addElement("title", true);
        descriptor.addElement("template", true);
        descriptor.addElement("contentText", true);
        descriptor.addElement("menuItems", true);
        descriptor.addElement("containerList", true);
        descriptor.addElement("colorsMap", true);
    }
}
