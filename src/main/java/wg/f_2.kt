/*
 * Builds a new g_2 on every call.
 */
package wg

object f_2 : () -> g_2 {
    override fun invoke(): g_2 =
        g_2()
}
