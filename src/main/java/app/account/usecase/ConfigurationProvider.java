/*
 * Serves the application configuration to several config and country contracts by delegating to
 * the config provider inside a CmsRepository.
 */
package app.account.usecase;

import app.cms.content.CmsRepository;
import app.flow.emit.AppConfigRepository;
import app.repository.CountryDataSource;
import app1001.common.domain.model.cms.ApplicationConfiguration;
import contract.ConfigCacheApi;
import contract.ConfigReadApi;
import contract.ConfigWriteApi;
import repository.ConfigRepository;
import repository.ConfigSource;

public final class ConfigurationProvider implements ConfigReadApi, ConfigWriteApi, ConfigCacheApi, ConfigRepository, CountryDataSource {

    public final ConfigSource configSource;

    public ConfigurationProvider(CmsRepository cmsRepository) {
        this.configSource = cmsRepository;
    }

    public ApplicationConfiguration getConfiguration() {
        // The outer cast always holds, since the constructor takes a CmsRepository; the inner cast
        // throws ClassCastException if configProvider is not an AppConfigRepository.
        return ((AppConfigRepository) ((CmsRepository) this.configSource).configProvider).loadConfiguration();
    }
}
