/*
 * Returns the activity's default ViewModel creation extras for every index; the index changes
 * nothing, and each call reads owner.defaultViewModelCreationExtras again.
 */
package app.bootstrap

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasGetter(val owner: ComponentActivity, val index: Int): Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> getCreationExtras()
            1 -> getCreationExtras()
            else -> getCreationExtras()
        }
    }

    fun getCreationExtras(): CreationExtras = owner.defaultViewModelCreationExtras
}
