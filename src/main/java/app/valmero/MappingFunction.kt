/*
 * Packs many small one-argument conversions into a single function class chosen by an integer.
 * Each instance fixes caseIndex at construction, and invoke branches on it to cast and convert its
 * argument: regex groups, map entries, Java classes into type holders, reflected declarations into
 * rendered strings, or plain casts. The private helpers also branch on caseIndex, so sibling cases
 * that share a branch get different results. The companion holds one shared instance for each
 * index from 0 to 29; indices with no branch, such as 24 and 29, return the argument unchanged.
 */
package app.valmero

import app.collections.KeyHolder
import app.collections.MapEntry
import app.coroutines.CoroutineDispatchers
import app.coroutines.GetSubscriptionPriceContinuation
import app.descriptors.FunctionNode
import app.descriptors.ParameterHolder
import app.descriptors.ParameterNode
import app.descriptors.PropertyNode
import app.descriptors.impl.ParameterNodeImpl
import app.mapping.ParameterTypeMapper
import app.reflection.KotlinClassHolder
import app.types.SourceHolder
import app.reflection.TypeHelper
import app.types.TypeHolder
import app.reflection.TypeMappers
import app.reflection.TypeRenderers
import app.render.RenderUtils
import app.sequences.SequenceHolder
import app.text.RegexGroupHolder
import app.text.RegexUtils
import app.typenames.TypeNameUtils
import app.types.TypeFactory
import app.ui.compose.ComposeFunctions
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

// One function object per caseIndex; unlisted indices return their argument unchanged
internal class MappingFunction(private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Branches that cast with as throw ClassCastException on the wrong kind of value, while cases
     * 27 and 28 use as? and return null instead.
     */
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> return RegexUtils.groupOf(1, (o as RegexGroupHolder).matcher.group())
            1 -> return Unit
            2 -> {
                // Sets six flags on the builder in place, four to true and two to false, and
                // returns Unit rather than the builder.
                val jsonBuilder = o as pj.g_2
                jsonBuilder.a = true
                jsonBuilder.d = true
                jsonBuilder.k = true
                jsonBuilder.e = true
                jsonBuilder.f = false
                jsonBuilder.i = false

                return Unit
            }
            3, 4 -> {
                // Cases 3 and 4 share this branch; toPair uses caseIndex to decide how the key is
                // converted.
                return (o as Map.Entry<Any?, Any?>).toPair()
            }
            5 -> return (o as KeyHolder).content
            6 -> return ComposeFunctions.toKey(o as String)
            // The cast only checks that o is a Throwable; this branch always returns null.
            7, 8 -> return null.also { (o as Throwable) }
            // Cases 9 and 11 differ only in the third argument that toKClass passes to
            // TypeFactory.createType.
            9, 11 -> return (o as Class<Any?>).toKClass()
            10 -> return ConcurrentHashMap<Any?, Any?>()
            12 -> return KotlinClassHolder(o as Class<*>)
            13 -> return SourceHolder(o as Class<*>)
            14 -> return TypeNameUtils.name((o as Method).returnType)
            15, 20 -> return TypeNameUtils.name(o as Class<*>)
            16 -> return RenderUtils.DEFAULT.render(o as FunctionNode) + " | " + TypeMappers.functionSignature(o).asString()
            17 -> return RenderUtils.DEFAULT.render(o as PropertyNode) + " | " + TypeMappers.propertySignature(o).asString()
            18, 19 -> return renderTypeName(o as ParameterNode)
            21 -> {
                val entry = o as Map.Entry<Any?, Any>
                val key = entry.key as String
                val value = entry.value
                // Example: an entry of "ids" to intArrayOf(1, 2) renders as ids=[1, 2]. Arrays go
                // through Arrays.toString because their own toString prints only a type tag and
                // hash.
                return "$key=" + when (value) {
                    is BooleanArray -> Arrays.toString(value)
                    is CharArray -> Arrays.toString(value)
                    is ByteArray -> Arrays.toString(value)
                    is ShortArray -> Arrays.toString(value)
                    is IntArray -> Arrays.toString(value)
                    is FloatArray -> Arrays.toString(value)
                    is LongArray -> Arrays.toString(value)
                    is DoubleArray -> Arrays.toString(value)
                    is Array<out Any?> -> Arrays.toString(value)
                    else -> value.toString()
                }
            }
            22 -> return ParameterTypeMapper.parameterTypes(o as ParameterHolder)
            23 -> return (o as SequenceHolder).iterator()
            25 -> return o == null
            26 -> return o as String
            27 -> return o as? CoroutineDispatchers
            28 -> return o as? GetSubscriptionPriceContinuation
            else -> return o
        }
    }

    /**
     * Only index 3 reads a KeyHolder key. Every other index, in practice 4, converts a String key
     * with ComposeFunctions.toKey, the same conversion that case 6 applies.
     */
    private fun Map.Entry<Any?, Any?>.toPair(): MapEntry {
        return when (caseIndex) {
            3 -> MapEntry((this.key as KeyHolder).content, this.value)
            else -> MapEntry(ComposeFunctions.toKey(this.key as String), this.value)
        }
    }

    private fun Class<Any?>.toKClass(): TypeHolder {
        val holder = TypeHelper.kotlinClassOf(this)
        // caseIndex != 11 makes the third argument false only for index 11, so cases 9 and 11
        // build otherwise identical types from the same holder and empty lists.
        return TypeFactory.createType(holder, emptyList(), caseIndex != 11, emptyList())
    }

    private fun renderTypeName(f: ParameterNode): CharSequence {
        // The cast to ParameterNodeImpl means that any other ParameterNode implementation throws
        // ClassCastException.
        return TypeRenderers.renderType((f as ParameterNodeImpl).type)
    }

    /**
     * Each instance holds nothing but its caseIndex, so these shared instances can be reused
     * freely. The property names are labels only; the behaviour comes solely from the index passed
     * to each constructor.
     */
    companion object {
        val regexGroupToString = MappingFunction(0)
        val noOpReceiver = MappingFunction(1)
        val jsonConfig = MappingFunction(2)
        val entryToPair = MappingFunction(3)
        val toPairFromEntry = MappingFunction(4)
        val propertyGetter = MappingFunction(5)
        val stringSource = MappingFunction(6)
        val throwableIgnorer = MappingFunction(7)
        val throwableIgnorerAlt = MappingFunction(8)
        val classToKClass = MappingFunction(9)
        val newConcurrentMap = MappingFunction(10)
        val classToKClassAlt = MappingFunction(11)
        val classToKotlinClass = MappingFunction(12)
        val classToArrayClass = MappingFunction(13)
        val methodReturnTypeName = MappingFunction(14)
        val classNameMapper = MappingFunction(15)
        val descriptorRenderer = MappingFunction(16)
        val descriptorRendererAlt = MappingFunction(17)
        val typeRenderer = MappingFunction(18)
        val typeRendererAlt = MappingFunction(19)
        val classNameMapperAlt = MappingFunction(20)
        val entryStringer = MappingFunction(21)
        val parameterTypeMapper = MappingFunction(22)
        val iteratorMapper = MappingFunction(23)
        val identity = MappingFunction(24)
        val nullCheck = MappingFunction(25)
        val lineIdentity = MappingFunction(26)
        val functionCast = MappingFunction(27)
        val continuationCast = MappingFunction(28)
        val nullableDefault = MappingFunction(29)
    }
}
