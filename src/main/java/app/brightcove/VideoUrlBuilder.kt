package app.brightcove

import md.z_2

class VideoUrlBuilder(
    private val kind: Int,
    private val key: String,
) : (z_2, z_2) -> Unit {

    override fun invoke(first: z_2, second: z_2) = configureUrl(first, second)

    private fun configureUrl(first: z_2, second: z_2) {
        // Kind 0 builds a series query; any other kind addresses one video by key.
        when (kind) {
            0 -> {
                sb.a.b0(first, arrayOf("videos"))
                val query = "+1001assettypeinternal:season +1001seriesid:$key"
                first.j.d("q", query)
                // No offset is sent, so only one page is requested.
                first.j.d("limit", "1000")
            }
            else -> {
                sb.a.b0(first, arrayOf("videos", key))
            }
        }
    }
}
