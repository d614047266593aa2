/*
 * Immutable screen state for a paged grid: the title, the items loaded so far, loading and error
 * flags, the offset, whether more pages exist, the asset type and the grid template. It is never
 * changed in place. Collectors build a changed instance with copy and swap it into a
 * MutableStateFlow, and the bitmask constructor creates the first state. Value equality over all
 * eight fields lets the flow drop an update equal to the current state and lets compareAndSet
 * match the value it read.
 */
package app.episodes.viewmodel;

import app1001.common.domain.model.cms.Container;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import l0.HashUtils;

import util.HashCombiner;

import kotlin.collections.EmptyList;

public final class CategoryDataState {
    public static final int DEFAULT_OFFSET;
    /**
     * Collectors either append a new page to this list or replace it whole.
     */
    public final List items;
    public final boolean isError;
    public final boolean isLoading;
    public final AssetType assetType;
    public final boolean hasMorePage;
    /**
     * Set from the latest page result or, for a whole list, from its size; it is 0 after
     * construction.
     */
    public final int offset;
    public final Container.Template template;
    public final String title;

    static {
        DEFAULT_OFFSET = 0;
        new CategoryDataState(null, false, 255);
    }

    public CategoryDataState(String title, List items, boolean isLoading, boolean isError, int offset,
            boolean hasMorePage, AssetType assetType, Container.Template template) {
        this.title = title;
        this.items = items;
        this.isLoading = isLoading;
        this.isError = isError;
        this.offset = offset;
        this.hasMorePage = hasMorePage;
        this.assetType = assetType;
        this.template = template;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public CategoryDataState(String title, boolean isLoading, int mask) {
        // Fields outside the mask are fixed at isError false, offset 0 and hasMorePage false. A
        // clear bit 2, 0x40 or 0x80 leaves that field null, because there is no argument to keep.
        // Example: mask 250 sets bits 2, 8, 0x10, 0x20, 0x40 and 0x80. The title and isLoading
        // arguments are used, items is empty, the asset type is MOVIE and the template is a
        // Category grid, while bits 8, 0x10 and 0x20 have no effect here.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? EmptyList.INSTANCE : null,
                (mask & 4) != 0 ? false : isLoading, false, 0, false,
                (mask & 0x40) != 0 ? AssetType.MOVIE : null,
                (mask & 0x80) != 0 ? new Container.Template.Grid(Container.ItemType.Category.INSTANCE) : null);
    }

    // Each set bit in mask keeps the matching field of state instead of the argument.
    public static CategoryDataState copy(CategoryDataState state, List items, boolean isLoading, boolean isError,
            int offset, boolean hasMorePage, AssetType assetType, Container.Template.Grid template, int mask) {
        // There is no title argument, so a clear bit 1 makes the title null, and callers that want
        // to keep it must set that bit. Example: mask 193 is 1 + 0x40 + 0x80. It keeps title,
        // asset type and template and takes items, both flags, offset and hasMorePage from the
        // arguments.
        String newTitle;
        if ((mask & 1) != 0) {
            newTitle = state.title;
        } else {
            newTitle = null;
        }
        List newItems;
        if ((mask & 2) != 0) {
            newItems = state.items;
        } else {
            newItems = items;
        }
        boolean newIsLoading = (mask & 4) != 0 ? state.isLoading : isLoading;
        boolean newIsError = (mask & 8) != 0 ? state.isError : isError;
        int newOffset = (mask & 0x10) != 0 ? state.offset : offset;
        boolean newHasMorePage = (mask & 0x20) != 0 ? state.hasMorePage : hasMorePage;
        AssetType newAssetType;
        if ((mask & 0x40) != 0) {
            newAssetType = state.assetType;
        } else {
            newAssetType = assetType;
        }
        Container.Template newTemplate;
        if ((mask & 0x80) != 0) {
            newTemplate = state.template;
        } else {
            newTemplate = template;
        }
        return new CategoryDataState(newTitle, newItems, newIsLoading, newIsError, newOffset, newHasMorePage,
                newAssetType, newTemplate);
    }

    /**
     * Compares all eight fields. The null-tolerant areEqual handles title, items and template,
     * while the asset type is compared by reference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryDataState)) {
            return false;
        }
        CategoryDataState other = (CategoryDataState) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        if (isError != other.isError) {
            return false;
        }
        if (offset != other.offset) {
            return false;
        }
        if (hasMorePage != other.hasMorePage) {
            return false;
        }
        if (assetType != other.assetType) {
            return false;
        }
        if (!Intrinsics.areEqual(template, other.template)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals compares them, multiplying by 31 at each step, so
     * equal states get equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = title.hashCode() * 31;
        int withItems = HashUtils.combineObject(items, result, 31);
        int withLoading = HashUtils.combineBoolean(this.isLoading, withItems, 31);
        int withError = HashUtils.combineBoolean(isError, withLoading, 31);
        int withOffset = HashCombiner.combineInt(offset, withError, 31);
        int withMorePage = HashUtils.combineBoolean(hasMorePage, withOffset, 31);
        int withAssetType = (assetType.hashCode() + withMorePage) * 31;
        return template.hashCode() + withAssetType;
    }

    @Override
    public final String toString() {
        return "CategoryDataState(title=" + title + ", items=" + items + ", isLoading=" + isLoading + ", isError="
                + isError + ", offset=" + offset + ", hasMorePage=" + hasMorePage + ", assetType=" + assetType
                + ", template=" + template + ")";
    }
}
