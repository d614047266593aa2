package app.mapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mapper which maps the container item to domain model
 */
public final class AssetItemMapperHolder {
    /**
     * This URL rewriter is applied to every asset image URL in PageToDomainMapper.
     */
    public final UrlNormalizer assetItemToDomainMapper;

    public AssetItemMapperHolder(UrlNormalizer assetItemToDomainMapper) {
        Intrinsics.checkNotNull(assetItemToDomainMapper, "assetItemToDomainMapper");
        this.assetItemToDomainMapper = assetItemToDomainMapper;
    }
}
