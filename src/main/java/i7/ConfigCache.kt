package i7

/**
 * Marks the holder of the cached CMS configuration (AppConfigRepository); mappers keep it under
 * this type and read it through the repository.
 */
interface ConfigCache
