package providers

import app.bootstrap.AppComponent
import app.bootstrap.ProvidersFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The app component's singleton providers: the ProvidersFactory case [id], built once on first
 * get() and shared after that.
 */
object ProviderFactory {
    @JvmStatic
    fun create(component: AppComponent, id: Int): Provider<Any> = DoubleCheck.provider<Any>(ProvidersFactory(component, id) as Provider<Any>)
}
