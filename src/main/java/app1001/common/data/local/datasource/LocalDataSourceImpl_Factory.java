/*
 * Dagger factory for LocalDataSourceImpl, which needs a LocalAssetDao and a LocalAssetMapper. get
 * reads both providers on every call and passes the results to newInstance, so each call builds a
 * new data source. The factory caches nothing itself, so any reuse of the DAO or mapper is decided
 * by the providers it was given. create and the constructor only store the two providers.
 */
package app1001.common.data.local.datasource;

import app1001.common.data.local.dao.LocalAssetDao;
import app1001.common.data.local.mapper.LocalAssetMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDataSourceImpl_Factory implements Factory<LocalDataSourceImpl> {
  private final Provider<LocalAssetDao> localAssetDaoProvider;

  private final Provider<LocalAssetMapper> localAssetMapperProvider;

  public LocalDataSourceImpl_Factory(Provider<LocalAssetDao> localAssetDaoProvider,
      Provider<LocalAssetMapper> localAssetMapperProvider) {
    this.localAssetDaoProvider = localAssetDaoProvider;
    this.localAssetMapperProvider = localAssetMapperProvider;
  }

  @Override
  public LocalDataSourceImpl get() {
    // Providers are read in argument order, DAO first and then mapper, and the results are passed
    // straight to the constructor.
    return newInstance(localAssetDaoProvider.get(), localAssetMapperProvider.get());
  }

  public static LocalDataSourceImpl_Factory create(
      Provider<LocalAssetDao> localAssetDaoProvider,
      Provider<LocalAssetMapper> localAssetMapperProvider) {
    return new LocalDataSourceImpl_Factory(localAssetDaoProvider, localAssetMapperProvider);
  }

  public static LocalDataSourceImpl newInstance(LocalAssetDao localAssetDao,
      LocalAssetMapper localAssetMapper) {
    return new LocalDataSourceImpl(localAssetDao, localAssetMapper);
  }
}
