// Stand-in for the Accedo One SDK's client (the app names it en.d_2), which no registry serves. It
// has only what the app's CMS code calls and does the real requests to the configuration service
// at ServiceUrls.cms: GET /session with X-Application-Key (and X-User-Id) gives a session key that
// every later call sends as X-Session; a 401 renews the session once.
package en

import app.config.ServiceUrls
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class d_2 @JvmOverloads constructor(
    private val applicationKey: String,
    private val userId: String = "",
    private val endpoint: String = ServiceUrls.cms,
) {
    /** Locale of the content entries (the service's "locale" parameter); null for the default. */
    @Volatile var locale: String? = null

    private val http = OkHttpClient()
    private var session: String? = null
    private var sessionExpiry = 0L

    /** The application's metadata (its configuration). */
    fun getMetadata(): JSONObject = get("/metadata")

    /** The application's status ("ACTIVE", "MAINTENANCE", ...) and the message to show with it. */
    fun getApplicationStatus(): b_2 = get("/status").let { b_2(it.optString("status"), it.optString("message")) }

    /** One content entry, with the entries it names put in place, in [locale]. */
    fun getEntry(id: String): JSONObject = get("/content/entry/$id")

    @Synchronized
    private fun sessionKey(renew: Boolean): String {
        session?.takeIf { !renew && sessionExpiry > System.currentTimeMillis() }?.let { return it }
        val request = Request.Builder().url("$endpoint/session")
            .header("X-Application-Key", applicationKey).header("X-User-Id", userId).build()
        val json = call(request)
        session = json.getString("sessionKey")
        sessionExpiry = runCatching {
            SimpleDateFormat("yyyyMMdd'T'HH:mm:ssZ", Locale.US).parse(json.getString("expiration"))!!.time
        }.getOrDefault(System.currentTimeMillis() + 60_000L)
        return session!!
    }

    private fun get(path: String): JSONObject {
        val url = "$endpoint$path" + (locale?.let { "?locale=$it" } ?: "")
        return try {
            call(Request.Builder().url(url).header("X-Session", sessionKey(false)).build())
        } catch (e: a) {
            if (e.code != 401) throw e
            call(Request.Builder().url(url).header("X-Session", sessionKey(true)).build())
        }
    }

    /** Answers other than 2xx fail with their status code; an unreadable answer with code 3. */
    private fun call(request: Request): JSONObject {
        val (code, body) = try {
            http.newCall(request).execute().use { it.code to it.body.string() }
        } catch (e: IOException) {
            throw a(1, e)
        }
        if (code / 100 != 2) throw a(code, IOException("${request.url} answered $code: $body"))
        return try { JSONObject(body) } catch (e: Exception) { throw a(3, e) }
    }
}
