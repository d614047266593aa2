/*
 * Computes a value once, on the first getValue call, by passing that call's argument to the
 * initializer, then hands the cached result to every later caller, whose own argument is then
 * ignored.
 */
package app.analytics2

import androidx.lifecycle.n1_2
import kotlin.jvm.internal.Lambda

abstract class LazyValue {
    /**
     * Volatile so the unlocked first read sees a value stored by another thread.
     */
    @Volatile
    private var value: Any? = null
    private var initializer: ((Any?) -> Any?)? = n1_2.J

    fun getValue(widget: Lambda<*>): Any? {
        val v1 = value
        if (v1 != null){
            return v1
        }
        // Double-checked: only the first caller runs the initializer, which is then released
        return synchronized(this){
            val v2 = value
            if (v2 == null){
                val temp = initializer!!
                val created = temp(widget)
                value = created
                initializer = null
                created

            }else{
                v2

            }

        }
    }
}
