/*
 * Dagger factory for the database. Each get() takes a Context from the injected provider and
 * passes it to the static provideLocalDatabase, which asks LocalModule's companion to build the
 * database and rejects a null result.
 */
package app1001.common.data.local.di;

import android.content.Context;

import app1001.common.data.local.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the singleton LocalDatabase through LocalModule.provideLocalDatabase.
 */
public final class LocalModule_Companion_ProvideLocalDatabaseFactory implements Factory<LocalDatabase> {
  private final Provider<Context> contextProvider;

  public LocalModule_Companion_ProvideLocalDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDatabase get() {
    // The factory keeps no instance, so every get() calls the module again; only the way the
    // factory is wrapped decides whether one database is shared.
    return provideLocalDatabase(contextProvider.get());
  }

  public static LocalModule_Companion_ProvideLocalDatabaseFactory create(Provider<Context> contextProvider) {
    return new LocalModule_Companion_ProvideLocalDatabaseFactory(contextProvider);
  }

  public static LocalDatabase provideLocalDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(LocalModule.Companion.provideLocalDatabase(context));
  }
}
