package images

import app1001.common.domain.model.Image

/** Picks an asset's image by its type (app/player/ui/CastMetadataMapper's poster). */
object ImageFinder {
    /** The first image of [type]; an image without a URL when there is none. */
    @JvmStatic
    fun findByType(images: List<Image>, type: Image.Type): Image = images.firstOrNull { it.type == type } ?: Image()
}
