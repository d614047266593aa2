/*
 * Returns the activity's ViewModel factory or store by index: 0, 2 and 4 give
 * defaultViewModelProviderFactory, while 1, 3 and any other index give viewModelStore.
 * ComponentActivity throws from viewModelStore if the activity is not yet attached to its
 * application.
 */
package app.bootstrap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ViewModelFactoryGetter(val owner: ComponentActivity, val index: Int): Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> getFactory()
            1 -> getViewModelStore()
            2 -> getFactory()
            3 -> getViewModelStore()
            4 -> getFactory()
            else -> getViewModelStore()
        }
    }

    fun getFactory(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory

    fun getViewModelStore(): ViewModelStore = owner.viewModelStore
}
