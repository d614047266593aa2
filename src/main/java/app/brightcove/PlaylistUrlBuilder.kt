package app.brightcove

import md.z_2

class PlaylistUrlBuilder(
    private val kind: Int,
    private val value: String,
    private val offset: Int,
    private val limit: Int,
) : (z_2, z_2) -> Unit {

    override fun invoke(first: z_2, second: z_2) {
        // Only kind 0 is handled; any other kind leaves the builder unchanged.
        when (kind) {
            0 -> {
                sb.a.b0(first, arrayOf("playlists", value))
                first.j.d("offset", offset.toString())
                first.j.d("limit", limit.toString())
            }
        }
    }
}
