package app.headers

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType

// kind 0 parses the Cache-Control of the headers, any other kind the Content-Type media type
internal class HeaderValueReader(
    private val response: ResponseHolder,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val headers = response.headers

        return when (kind) {
            0 -> CacheControl.parse(headers)
            else -> headers["Content-Type"]?.let {
                // A malformed Content-Type makes toMediaType throw IllegalArgumentException; that
                // gives null, the same as a missing header.
                try {
                    it.toMediaType()
                } catch (ignored: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}
