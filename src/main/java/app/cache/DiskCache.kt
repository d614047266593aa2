package app.cache

import java.io.File

/** The folder of Coil's disk cache for images, under the app's files. */
fun diskCacheDirectory(filesDir: File): File = File(filesDir, "image_cache")
