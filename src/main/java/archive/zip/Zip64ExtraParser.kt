/*
 * Reads one extra field of a zip entry, given its header id and data size, through a callback.
 * Only id 1 is handled, and other ids are left untouched. The three Ref cells are shared with the
 * caller and updated in place. seenFlag persists across calls, so a second id-1 field fails.
 */
package archive.zip

class Zip64ExtraParser(private val seenFlag: kotlin.jvm.internal.Ref.BooleanRef,
         private val minimumLength: Long, private val uncompressedSize: kotlin.jvm.internal.Ref.LongRef, private val source: okio.BufferedSource, private val compressedSize: kotlin.jvm.internal.Ref.LongRef, private val localHeaderOffset: kotlin.jvm.internal.Ref.LongRef
        ) : kotlin.jvm.functions.Function2<Int, Long, kotlin.Unit> {
        override fun invoke(headerId: Int, dataSize: Long) {
                if (headerId == 1) {
                        // A repeated id-1 field is rejected, not merged, so earlier values are
                        // never overwritten.
                        if (this.seenFlag.element) throw java.io.IOException("bad zip: zip64 extra repeated")
                        this.seenFlag.element = true
                        // minimumLength is checked before any read; a shorter field throws without
                        // consuming bytes.
                        if (dataSize >= this.minimumLength) {
                                // Only cells holding exactly 4294967295 are replaced, each by one
                                // little-endian long, in the fixed order uncompressed, compressed,
                                // offset. For example, if only the compressed size holds that
                                // value, exactly one long is read, and it goes to the compressed
                                // size.
                                this.uncompressedSize.element = if (this.uncompressedSize.element == 4294967295L) source.readLongLe() else this.uncompressedSize.element
                                this.compressedSize.element = if (this.compressedSize.element == 4294967295L) source.readLongLe() else this.compressedSize.element
                                this.localHeaderOffset.element = if (this.localHeaderOffset.element == 4294967295L) source.readLongLe() else this.localHeaderOffset.element
                        } else throw java.io.IOException("bad zip: zip64 extra too short")
                }
        }
}
