/*
 * Returns the first c_2 implementation that ServiceLoader finds through c_2's class loader,
 * searching again on every call, and throws IllegalStateException when none is registered.
 */
package wg

import java.util.ServiceLoader

object a : () -> c_2 {
    override fun invoke(): c_2 {
        return ServiceLoader
            .load(c_2::class.java, c_2::class.java.classLoader)
            .firstOrNull()
            ?: error("No BuiltInsLoader implementation was found. " +
                "Please ensure that the META-INF/services/ is not stripped from your application " +
                "and that the Java virtual machine is not running under a security manager")
    }
}
