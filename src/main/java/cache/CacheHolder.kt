package cache

import android.util.LruCache

/**
 * A small process-wide in-memory cache; the application sets its size at start.
 */
object CacheHolder {
    val cache = LruCache<String, Any>(16)
}
