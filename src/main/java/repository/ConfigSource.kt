package repository

/** Where ConfigurationProvider reads the application configuration from: the CMS repository. */
interface ConfigSource
