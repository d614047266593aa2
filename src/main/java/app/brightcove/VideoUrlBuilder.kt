/*
 * Fills a request URL for either a series search or a single video, chosen by kind, when it is
 * passed to HttpRequestBuilder.url.
 */
package app.brightcove

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class VideoUrlBuilder(
    private val kind: Int,
    private val key: String,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(first: URLBuilder, second: URLBuilder) = configureUrl(first, second)

    private fun configureUrl(first: URLBuilder, second: URLBuilder) {
        when (kind) {
            0 -> {
                first.appendPathSegments("videos")
                // Example: key 77 gives q as "+1001assettypeinternal:season +1001seriesid:77", and
                // limit is fixed at 1000.
                val query = "+1001assettypeinternal:season +1001seriesid:$key"
                first.parameters.append("q", query)
                first.parameters.append("limit", "1000")
            }
            else -> {
                first.appendPathSegments("videos", key)
            }
        }
    }
}
