package app1001.common.domain.model.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A package type as the API sends it: its code (0 Free, 1 Entertainment, 2 Sport, 3 Ultimate).
 * An unknown code reads as Free, as PackageType.valueFor does.
 */
object PackageTypeCodeSerializer : KSerializer<PackageType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app1001.PackageTypeCode", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: PackageType) = encoder.encodeInt(value.code)

    override fun deserialize(decoder: Decoder): PackageType = PackageType.valueFor(decoder.decodeInt())
}
