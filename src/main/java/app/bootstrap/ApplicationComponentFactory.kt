/*
 * Builds one of two Coil image caches chosen by index: 0 gives a memory cache sized by
 * maxSizePercent(0.2), and any other index gives a disk cache under diskCacheDirectory(filesDir)
 * capped at 512 MiB (536,870,912 bytes).
 */
package app.bootstrap

import app.cache.diskCacheDirectory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import mobile.app.Mobile1001Application

class ApplicationComponentFactory(val application: Mobile1001Application, val index: Int): Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> MemoryCache.Builder(application)
                .maxSizePercent(0.2)
                .build()
            else -> DiskCache.Builder()
                .directory(diskCacheDirectory(application.filesDir))
                .maxSizeBytes(512L * 1024 * 1024)
                .build()
        }
    }
}
