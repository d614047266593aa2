/*
 * One-argument lambda with two modes chosen by constructor. The OffsetProvider constructor stores
 * a SelectionHandleInfo for the current position into the receiver passed in. The StringBuilder
 * constructor appends one byte to target, escaping it as needed.
 */
package app.movie.screens

import kotlin.jvm.internal.Lambda

class QueryEncoder private constructor(
    val mode: Int,
    val target: Any,
    val plusForSpace: Boolean,
    val encodeAll: Boolean,
) : Lambda<Unit>(1), (Any?) -> Unit {

    constructor(onClick: OffsetProvider, plusForSpace: Boolean, encodeAll: Boolean) :
        this(0, onClick, plusForSpace, encodeAll)

    constructor(plusForSpace: Boolean, target: StringBuilder, encodeAll: Boolean) :
        this(1, target, plusForSpace, encodeAll)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val position = (target as OffsetProvider).provide()
                val key = SelectionHandleInfoKey
                // In this mode plusForSpace chooses SelectionStart over SelectionEnd, and
                // encodeAll chooses 1 over 3.
                val info = SelectionHandleInfo(
                    if (plusForSpace) i0.w0_2.SelectionStart else i0.w0_2.SelectionEnd,
                    position,
                    if (encodeAll) 1 else 3,
                    sb.a.o1(position),
                )
                (value as l2.j_2).e(key, info)
            }
            else -> {
                // Space becomes '+' or "%20"; listed bytes stay literal, all others are percent-encoded.
                val byteValue = (value as Number).toByte()
                // The value is narrowed with toByte, so 288 becomes 32 and is written as a space:
                // '+' when plusForSpace is true, else "%20".
                if (byteValue == 32.toByte()) {
                    val builder = target as StringBuilder
                    if (plusForSpace) {
                        builder.append('+')
                    } else {
                        builder.append("%20")
                    }
                } else if (!md.a.a_2.contains(byteValue) && (encodeAll || !md.a.d.contains(byteValue))) {
                    (target as StringBuilder).append(md.a.a(byteValue))
                } else {
                    (target as StringBuilder).append(byteValue.toInt().toChar())
                }
            }
        }
    }
}
