/*
 * Both invoke branches call a(), which passes b.b to q_2.l.c when a is 0 and b.a otherwise.
 */
package wg

class m_2(
    val b: n_2,
    val a: Int
) : () -> xh.c_2 {
    fun a(): xh.c_2 =
        when (a) {
            0 -> q_2.l.c(b.b)
            else -> q_2.l.c(b.a)
        }

    override operator fun invoke(): xh.c_2 =
        when (a) {
            0 -> a()
            else -> a()
        }
}
