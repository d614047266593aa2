/*
 * Adds a playlist path and paging parameters to a request URL when it is passed to
 * HttpRequestBuilder.url.
 */
package app.brightcove

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class PlaylistUrlBuilder(
    private val kind: Int,
    private val value: String,
    private val offset: Int,
    private val limit: Int,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(first: URLBuilder, second: URLBuilder) {
        // Only kind 0 writes anything. Any other kind leaves the URL unchanged.
        when (kind) {
            0 -> {
                first.appendPathSegments("playlists", value)
                first.parameters.append("offset", offset.toString())
                first.parameters.append("limit", limit.toString())
            }
        }
    }
}
