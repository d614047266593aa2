/*
 * Dagger factory for LocalAnalyticsDataSourceHelperImpl, built from an application Context. get
 * reads the context from its provider on every call and passes it to newInstance, so each call
 * returns a new instance. create wraps a provider in a factory, and newInstance builds the helper
 * directly from a context.
 */
package app1001.common.data.local.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalAnalyticsDataSourceHelperImpl_Factory implements Factory<LocalAnalyticsDataSourceHelperImpl> {
  private final Provider<Context> applicationContextProvider;

  public LocalAnalyticsDataSourceHelperImpl_Factory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LocalAnalyticsDataSourceHelperImpl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static LocalAnalyticsDataSourceHelperImpl_Factory create(
      Provider<Context> applicationContextProvider) {
    return new LocalAnalyticsDataSourceHelperImpl_Factory(applicationContextProvider);
  }

  public static LocalAnalyticsDataSourceHelperImpl newInstance(Context context) {
    return new LocalAnalyticsDataSourceHelperImpl(context);
  }
}
