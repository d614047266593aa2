package app.mapper;

import checks.Equality;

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
        Equality.checkNotNull(pageToDomainMapper, "pageToDomainMapper");
        this.pageToDomainMapper = pageToDomainMapper;
    }
}
