package app.config

/**
 * The one place the app's server addresses come from: system properties that the start command
 * and the tests set (the stand-in server's addresses, see stubs/server). No address is built in,
 * so a run without them fails at the first request instead of calling an outside host.
 *
 * - `app1001.gatewayUrl`: the API gateway, ending in "/"
 * - `app1001.cmsUrl`: the CMS/configuration service, without a trailing "/"
 * - `app1001.playbackUrl`: the Playback API's accounts URL
 * - `app1001.jumpUrl`: the recommendation service, ending in "/"
 */
object ServiceUrls {
    const val GATEWAY = "app1001.gatewayUrl"
    const val CMS = "app1001.cmsUrl"
    const val PLAYBACK = "app1001.playbackUrl"
    const val JUMP = "app1001.jumpUrl"

    val gateway: String get() = read(GATEWAY)
    val cms: String get() = read(CMS)
    val playback: String get() = read(PLAYBACK)
    val jump: String get() = read(JUMP)

    private fun read(key: String): String =
        System.getProperty(key)?.takeIf { it.isNotBlank() }
            ?: error("System property $key is not set: point it at the server (stubs/server prints the addresses)")
}
