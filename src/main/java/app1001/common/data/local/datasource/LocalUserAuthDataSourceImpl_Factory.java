/*
 * Dagger factory for LocalUserAuthDataSourceImpl, built from an application Context and a
 * DataSourceHolder. get reads both providers on every call and passes them to newInstance, so each
 * call constructs a new data source. create and the constructor only store the providers.
 * newInstance builds the object directly for callers that already hold both values.
 */
package app1001.common.data.local.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import i7.DataSourceHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalUserAuthDataSourceImpl_Factory implements Factory<LocalUserAuthDataSourceImpl> {
  private final Provider<Context> applicationContextProvider;

  // Supplies the DataSourceHolder that reaches the data source's constructor as
  // userAppPreferencesDataSource.
  private final Provider<DataSourceHolder> userAppPreferencesDataSourceProvider;

  public LocalUserAuthDataSourceImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<DataSourceHolder> userAppPreferencesDataSourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userAppPreferencesDataSourceProvider = userAppPreferencesDataSourceProvider;
  }

  @Override
  public LocalUserAuthDataSourceImpl get() {
    // The context is obtained before the DataSourceHolder, matching the constructor's parameter
    // order.
    return newInstance(applicationContextProvider.get(), userAppPreferencesDataSourceProvider.get());
  }

  public static LocalUserAuthDataSourceImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<DataSourceHolder> userAppPreferencesDataSourceProvider) {
    return new LocalUserAuthDataSourceImpl_Factory(applicationContextProvider, userAppPreferencesDataSourceProvider);
  }

  public static LocalUserAuthDataSourceImpl newInstance(Context context,
      DataSourceHolder userAppPreferencesDataSource) {
    return new LocalUserAuthDataSourceImpl(context, userAppPreferencesDataSource);
  }
}
