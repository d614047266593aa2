package app.mapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mapper which maps the [Page] composed with any structure to [app1001.common.domain.model.cms.Page]
 * which resides in domain module
 */
public final class PageMapperHolder {
    /**
     * Rejected if null at construction, so readers of this field need no null check.
     */
    public final PageToDomainMapper pageToDomainMapper;

    public PageMapperHolder(PageToDomainMapper pageToDomainMapper) {
        Intrinsics.checkNotNull(pageToDomainMapper, "pageToDomainMapper");
        this.pageToDomainMapper = pageToDomainMapper;
    }
}
