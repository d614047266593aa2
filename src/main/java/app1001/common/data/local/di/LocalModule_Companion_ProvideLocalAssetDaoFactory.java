/*
 * Dagger factory for the asset DAO. Each get() takes a LocalDatabase from the injected provider
 * and passes it to the static provideLocalAssetDao, which asks LocalModule's companion for the
 * DAO. create() and the constructor only wrap the provider.
 */
package app1001.common.data.local.di;

import app1001.common.data.local.LocalDatabase;
import app1001.common.data.local.dao.LocalAssetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the DAO of the given database through LocalModule.provideLocalAssetDao.
 */
public final class LocalModule_Companion_ProvideLocalAssetDaoFactory implements Factory<LocalAssetDao> {
  private final Provider<LocalDatabase> dbProvider;

  public LocalModule_Companion_ProvideLocalAssetDaoFactory(Provider<LocalDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LocalAssetDao get() {
    return provideLocalAssetDao(dbProvider.get());
  }

  public static LocalModule_Companion_ProvideLocalAssetDaoFactory create(Provider<LocalDatabase> dbProvider) {
    return new LocalModule_Companion_ProvideLocalAssetDaoFactory(dbProvider);
  }

  public static LocalAssetDao provideLocalAssetDao(LocalDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(LocalModule.Companion.provideLocalAssetDao(db));
  }
}
