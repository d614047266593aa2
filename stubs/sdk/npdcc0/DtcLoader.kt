// Stand-in for the app-protection loader, whose native library is not available here. It binds
// nothing: the methods it would bind have Kotlin bodies in this build.
package npdcc0

object DtcLoader {
    @JvmStatic
    fun registerNativesForClass(index: Int, cls: Class<*>) {
    }
}
