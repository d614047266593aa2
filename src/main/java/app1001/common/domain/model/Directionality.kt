/*
 * Maps text direction between the enum and lowercase JSON strings, with the companion acting as
 * the serializer the annotation names, plus a lenient lookup from raw text.
 */
package app1001.common.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Directionality.Companion::class)
enum class Directionality {
    LTR,
    RTL;

    companion object : KSerializer<Directionality> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("directionality", PrimitiveKind.STRING)

        /**
         * Matching ignores case, so "rtl" and "Rtl" both give RTL; any other word makes valueOf
         * throw rather than fall back.
         */
        override fun deserialize(decoder: Decoder) =
            valueOf(decoder.decodeString().uppercase())

        override fun serialize(encoder: Encoder, value: Directionality) =
            encoder.encodeString(value.name.lowercase())
    }
}

/**
 * Unlike deserialize this never throws: only "rtl", in any case, gives RTL and anything else, such
 * as "ttb", gives LTR.
 */
fun getDirectionalityType(value: String): Directionality {
    return when (value.lowercase()) {
        "rtl" -> Directionality.RTL
        else -> Directionality.LTR
    }
}
