/*
 * A singleton Kotlin function reference to z_2.loadFunction with arity 2, counting the receiver
 * and the ProtoBuf.Function argument. name, getOwner and getSignature supply the reflection
 * metadata, which Kotlin uses to compare function references. invoke calls loadFunction on the
 * receiver.
 */
package app.loader

import ki.z_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import org.jetbrains.kotlin.metadata.ProtoBuf

object LoadFunctionReference : FunctionReference(2), Function2<z_2, ProtoBuf.Function, Any> {

    override val name: String get() = "loadFunction"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(z_2::class.java)
    /**
     * The signature must match the real JVM descriptor of loadFunction, otherwise equality and
     * reflection lookups will not match that method.
     */
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p0: z_2, p1: ProtoBuf.Function): Any = p0.loadFunction(p1)
}
