// Stand-in for the app-protection loader's class initializer hook; it does nothing here (see
// npdcc0.DtcLoader).
package npdcc0.hidden

object Hidden0 {
    @JvmStatic
    fun special_clinit_2_50(cls: Class<*>) {
    }
}
