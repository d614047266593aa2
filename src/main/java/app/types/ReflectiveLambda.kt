/*
 * Zero-argument function that runs one of several bodies, chosen by selector, with target, index
 * and payload meaning something different in each. Selector 0 resolves the Java type argument at
 * position index of a TypeHolder. Selector 1 runs a regex search starting at index. Selector 2
 * builds an array of index elements named from target and the entries of payload. Any other
 * selector calls target as a two-argument function and returns Unit.
 */
package app.types

import fj.l_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import app.base.g_2
import app.base.n_2
import oj.z_2
import app.text.regex.i_2
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** Several merged function bodies; [selector] picks the one that runs. */
class ReflectiveLambda(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val selector: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes selector to 1: target is the pattern, payload the input and index the start offset.
     */
    constructor(target: i_2, payload: String, index: Int) : this(target, index, payload, 1)

    constructor(index: Int, target: String, payload: z_2) : this(target, index, payload, 2)

    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val typeParamRef = target as TypeHolder
                val unwrap = typeParamRef.javaType()
                // A raw class gives its component type if it is an array, otherwise Object,
                // whatever the index.
                if (unwrap is Class<*>) {
                    if (unwrap.isArray) unwrap.componentType else Any::class.java
                } else if (unwrap is GenericArrayType) {
                    // A generic array has exactly one argument, so only index 0 is allowed.
                    if (index != 0) throw TypeReflectionError("Array type has been queried for a non-0th argument: $typeParamRef")
                    unwrap.genericComponentType
                } else if (unwrap is ParameterizedType) {
                    // Payload lazily holds the actual type arguments; an index past their count
                    // throws IndexOutOfBoundsException.
                    val arg = ((payload as Lazy<*>).value as List<*>)[index] as Type
                    if (arg is WildcardType) {
                        // Wildcards resolve to their lower bound if present, else their first
                        // upper bound: `? super Integer` gives Integer, and `?` gives Object.
                        arg.lowerBounds.firstOrNull() ?: arg.upperBounds.first()
                    } else {
                        arg
                    }
                } else {
                    throw TypeReflectionError("Non-generic type has been queried for arguments: $typeParamRef")
                }
            }
            1 -> {
                val pattern = target as i_2
                val input = payload as CharSequence
                val matcher = pattern.a_2.matcher(input)
                // find(index) resets the matcher and searches from that offset; no match yields
                // null.
                if (matcher.find(index)) yi.g_2(matcher, input) else null
            }
            2 -> {
                // Here index is the array length: index 2 with target "a" names elements "a." plus
                // e[0] and "a." plus e[1].
                Array<g_2>(index) {
                    k_2.f0((target as String) + "." + (payload as z_2).e[it], n_2.d, arrayOf<g_2>(), l_2.e)
                }
            }
            else -> {
                val index = index
                val payload = payload
                (target as Function2<Int, Any?, Any?>).invoke(index, payload)
                Unit
            }
        }
    }

}
