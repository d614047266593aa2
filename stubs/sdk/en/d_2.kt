// Stand-in for the Accedo One SDK's content client (the app names it en.d_2), which no registry
// serves. It has only what the app's CMS code calls and does the real requests to the
// configuration service at ServiceUrls.cms, each with the X-Session key of [session] (the app's
// Accedo One client, RemoteLogClient, opens it with GET /session and X-Application-Key).
package en

import androidx.work.Logger
import app.config.ServiceUrls
import http.HttpRequest
import okhttp3.OkHttpClient
import org.json.JSONObject
import session.SessionProvider

class d_2 @JvmOverloads constructor(
    private val session: SessionProvider,
    private val endpoint: String = ServiceUrls.cms,
) {
    private val http = OkHttpClient()

    /** The application's metadata (its configuration). */
    fun getMetadata(): JSONObject = get("/metadata")

    /** The application's status ("ACTIVE", "MAINTENANCE", ...) and the message to show with it. */
    fun getApplicationStatus(): b_2 = get("/status").let { b_2(it.optString("status"), it.optString("message")) }

    /**
     * One content entry, with the entries it names put in place, in [locale]'s texts where the
     * entry has them (none: the default texts).
     */
    @JvmOverloads
    fun getEntry(id: String, locale: String? = null): JSONObject =
        get("/content/entry/$id" + (locale?.let { "?locale=" + java.net.URLEncoder.encode(it, "UTF-8") } ?: ""))

    /** A failed call fails with code 1, an unreadable answer with code 3. */
    private fun get(path: String): JSONObject {
        val url = "$endpoint$path"
        val response = try {
            HttpRequest(url).header("X-Session", session.sessionId).execute(http, Logger.LogcatLogger(4))
        } catch (e: Exception) {
            throw a(1, e)
        }
        return try { JSONObject(response.text) } catch (e: Exception) { throw a(3, e) }
    }
}
