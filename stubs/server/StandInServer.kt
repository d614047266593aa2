// Stand-in for the servers the app talks to and that can't be had here: its API gateway, the CMS/config
// service (Accedo One) and Brightcove's Playback API, with the app's recommendation service and an image
// service beside them. It runs on localhost for tests and for the start command. Content comes from the
// data file beside it (data.json); users' codes, tokens, sessions, favourites, subscriptions and the rest
// are kept in memory and answered from that state.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Serves every request on one loopback HttpServer with a four-thread daemon pool. handle splits
 * the path and query and parses a JSON body, then passes the call on by the first path segment: to
 * the gateway, cms, playback or jump handler, or to the PNG and HLS generators for images and
 * media. Handlers report an error by throwing Fail with a status and a body, and handle sends that
 * as the answer; any other exception becomes a 500. In JSON answers each {{base}} placeholder
 * becomes the server's own base URL, so the links it hands out lead back to it. Gateway calls are
 * authorised by the access tokens that issueTokens records. The server answers only after the
 * companion's start has called server.start, and stop closes it.
 */
class StandInServer private constructor(dataText: String, private val log: (String) -> Unit) {

    /** What the configuration service (and, for GEOBLOCKED, the Playback API) answers; tests set it. */
    enum class Status { ACTIVE, MAINTENANCE, GEOBLOCKED }

    @Volatile var status: Status = Status.ACTIVE
    /** The Playback API alone answers geo-blocked (the viewer's region may not watch its videos); tests set it. */
    @Volatile var catalogGeoBlocked: Boolean = false
    /**
     * Whether the device reaches the gateway through the partner ISP's network: only then does `ispInfo` name the ISP
     * (its auto-login and user-info addresses); elsewhere every field is null, as the gateway answers off a partner
     * network. Tests and the start command set it.
     */
    @Volatile var ispNetwork: Boolean = false
    /** Lifetime of the access tokens issued from now on. */
    @Volatile var accessTokenTtlSeconds: Long = 3600

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    /** Base URL of the API gateway (stands for `https://api-gateway.example/`). */
    val gatewayUrl: String get() = baseUrl + "gateway/"
    /** Endpoint of the CMS/config service (stands for `https://api.one.accedo.tv`; no trailing slash). */
    val cmsUrl: String get() = baseUrl + "cms"
    /** Playback API base; the client appends the account id (`.../accounts/{account}/videos/...`). */
    val playbackUrl: String get() = baseUrl + "playback/v1/accounts"
    val jumpUrl: String get() = baseUrl + "jump/"

    private val data: JsonObject = Json.parseToJsonElement(dataText).jsonObject
    private val cms = data.getValue("cms").jsonObject
    private val entries = cms.getValue("entries").jsonArray.map { it.jsonObject }
    private val videos = data.getValue("videos").jsonArray.map { it.jsonObject }
    private val packages = data.getValue("packages").jsonArray.map { it.jsonObject }
    private val isp = data.getValue("isp").jsonObject
    private val passwordRules = data.getValue("passwordRules").jsonArray.map { it.jsonObject }

    private class User(val id: String, var mobileNumber: String, var password: String?, var name: String, var email: String) {
        var safeMode = false
        var failedLogins = 0
        var lockedUntil: Instant? = null
        val favorites = CopyOnWriteArrayList<String>()
        val subscriptions = CopyOnWriteArrayList<JsonObject>()
        val devices = ConcurrentHashMap<String, JsonObject>()
        val playheads = ConcurrentHashMap<String, Long>()
        val ratings = ConcurrentHashMap<String, JsonObject>()
        var ispUsername: String? = null // the ISP account the user last checked
    }

    private data class Token(val access: String, val refresh: String, val userId: String?, val expiresAt: Long)
    private class Fail(val code: Int, val body: JsonElement) : Exception()

    private val users = ConcurrentHashMap<String, User>() // by the digits of the phone number
    private val otps = ConcurrentHashMap<String, String>()
    private val resetTokens = ConcurrentHashMap<String, String>() // reset token -> phone digits
    private val accessTokens = ConcurrentHashMap<String, Token>()
    private val refreshTokens = ConcurrentHashMap<String, Token>()
    private val muids = ConcurrentHashMap<String, String>() // muid -> linked user id, "" for none
    private val sessions = ConcurrentHashMap<String, JsonObject>()
    private val cmsSessions = ConcurrentHashMap<String, Long>()
    private val usedVouchers = ConcurrentHashMap<String, String>()
    private val contentTokens = ConcurrentHashMap<String, String>() // token -> video id
    private val claimedIsp = ConcurrentHashMap.newKeySet<String>()
    private val ispTokens = ConcurrentHashMap<String, String>() // token -> ISP username
    private val ratingVisibility = ConcurrentHashMap<String, Boolean>()
    private val receivedLogs = CopyOnWriteArrayList<JsonElement>()

    init {
        data.getValue("users").jsonArray.map { it.jsonObject }.forEach {
            val phone = it.s("mobileNumber")!!
            users[digits(phone)] = User(it.s("id")!!, phone, it.s("password"), it.s("name").orEmpty(), it.s("email").orEmpty())
            // The ratings the gateway gave out to the user before (rating id -> content key and status).
            it["ratings"]?.jsonObject?.forEach { (id, rating) -> users.getValue(digits(phone)).ratings[id] = rating.jsonObject }
            // A user's starting subscription, counted in days from the server's start (an ISP one ending soon shows the grace period).
            it["subscription"]?.jsonObject?.let { sub -> setSubscription(phone, sub.s("packageCode")!!.toInt(), sub.s("days")!!.toLong(), sub.s("paymentMethod")!!) }
        }
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        server.createContext("/") { ex -> handle(ex) }
    }

    // ---- for tests and the start command ----

    /** The last one-time code sent to this phone number (any format), or null. */
    fun lastOtp(phone: String): String? = otps[digits(phone)]

    /** Gives the user with this phone number an active subscription, as a verified purchase would. */
    fun setSubscription(phone: String, packageCode: Int, days: Long = 30, paymentMethod: String = "google") {
        val user = users[digits(phone)] ?: error("no user $phone")
        user.subscriptions += subscription(packageOf(packageCode), paymentMethod, days)
    }

    fun clearSubscriptions(phone: String) = users[digits(phone)]?.subscriptions?.clear()

    /** Whether the user with this phone number has safe (family) mode on, as the app last set it. */
    fun safeMode(phone: String): Boolean = users[digits(phone)]?.safeMode ?: error("no user $phone")

    /** Makes every access token issued so far expired, so the next call answers 401. */
    fun expireAccessTokens() = accessTokens.replaceAll { _, t -> t.copy(expiresAt = 0) }

    /** The log entries the app posted to the configuration service. */
    fun logs(): List<JsonElement> = receivedLogs.toList()

    /** Stops answering at once (for the offline path): connections are refused from now on. */
    fun stop() {
        server.stop(0)
        (server.executor as ExecutorService).shutdown()
    }

    // ---- dispatch ----

    private class Call(val ex: HttpExchange, val segs: List<String>, val query: Map<String, String>, val body: JsonObject, val bodyArray: JsonArray?) {
        val method: String = ex.requestMethod
        val path = segs.joinToString("/")
        fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    }

    private fun handle(ex: HttpExchange) {
        var code = 200
        var out: ByteArray
        var type = "application/json; charset=utf-8"
        try {
            val segs = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val parsed = if (text.isBlank()) null else runCatching { Json.parseToJsonElement(text) }.getOrNull()
            val call = Call(ex, segs.drop(1), query, parsed as? JsonObject ?: JsonObject(emptyMap()), parsed as? JsonArray)
            val body: JsonElement = try {
                when (segs.firstOrNull()) {
                    "gateway" -> gateway(call)
                    "cms" -> cms(call)
                    "playback" -> playback(call)
                    "jump" -> jump(call)
                    "images" -> { type = "image/png"; throw Fail(200, JsonNull) }
                    "media" -> { type = "media"; throw Fail(200, JsonNull) }
                    else -> fail(404, "NOT_FOUND", "No service at ${ex.requestURI.path}")
                }
            } catch (f: Fail) {
                code = f.code
                f.body
            }
            out = if (type == "image/png") png(ex.requestURI.path)
            else if (type == "media") media(segs.drop(1)).also { (t, bytes) -> type = t; code = if (bytes == null) 404 else 200 }.second ?: ByteArray(0)
            else body.toString().replace("{{base}}", baseUrl).toByteArray()
        } catch (e: Exception) {
            code = 500
            out = obj("errorCode" to "INTERNAL_ERROR", "message" to e.toString()).toString().toByteArray()
        }
        log("${ex.requestMethod} ${ex.requestURI} -> $code")
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (out.isEmpty()) -1 else out.size.toLong())
        if (out.isNotEmpty()) ex.responseBody.use { it.write(out) }
        ex.close()
    }

    // ---- API gateway ----

    private fun gateway(c: Call): JsonElement {
        val p = c.path
        val s = c.segs
        val m = c.method
        return when {
            p == "guest" && m == "POST" -> issueTokens(null)
            p == "refresh" && m == "POST" -> {
                val old = refreshTokens.remove(c.body.s("refreshToken").orEmpty())
                    ?: fail(401, "INVALID_REFRESH_TOKEN", "Unknown or used refresh token")
                accessTokens.remove(old.access)
                issueTokens(old.userId)
            }
            p == "muid" && m == "POST" -> UUID.randomUUID().toString().let { muids[it] = optionalUser(c)?.id.orEmpty(); obj("muid" to it) }
            p == "muid" && m == "DELETE" -> obj("muid" to c.body.s("muid"), "deleted" to (muids.remove(c.body.s("muid").orEmpty()) != null))
            p == "register" || p == "muid/accounts/users" -> {
                val muid = c.body.s("muid") ?: UUID.randomUUID().toString()
                muids[muid] = optionalUser(c)?.id.orEmpty()
                obj("muid" to muid)
            }
            p == "session" && (m == "POST" || m == "PUT") -> {
                val id = c.body.s("sessionId")?.takeIf { m == "PUT" && it.isNotEmpty() } ?: UUID.randomUUID().toString()
                sessions[id] = c.body
                obj("sessionId" to id)
            }
            p == "session" && m == "GET" -> optionalUser(c).let {
                obj("status" to if (it == null) "guest" else "active", "userId" to it?.id, "devices" to (it?.devices?.size ?: 0))
            }
            p == "heartbeat" -> { optionalUser(c); obj("status" to "ok") }
            (p == "device" || p == "accounts/users/device") && m != "DELETE" -> {
                val user = user(c)
                val id = c.body.s("deviceId") ?: fail(400, "BAD_REQUEST", "deviceId is required")
                user.devices[id] = c.body
                obj("status" to "ok", "deviceId" to id)
            }
            p == "accounts/users/device" || (s.size == 4 && p.startsWith("accounts/users/device/")) -> {
                val id = s.getOrNull(3) ?: c.body.s("deviceId") ?: c.query["deviceId"].orEmpty()
                obj("status" to "ok", "deleted" to (user(c).devices.remove(id) != null))
            }
            p == "profile/users/devices" && m == "DELETE" -> {
                // Every device of the user is removed and the user's sign-ins end, except the caller's own.
                val user = user(c)
                val caller = token(c)?.access
                val removed = user.devices.size
                user.devices.clear()
                accessTokens.values.filter { it.userId == user.id && it.access != caller }.forEach { accessTokens.remove(it.access); refreshTokens.remove(it.refresh) }
                obj("status" to "ok", "removed" to removed)
            }
            p == "profile/users/devices" -> JsonArray(user(c).devices.values.toList())
            p == "sendSms" || p == "ac/sms/send" -> sendOtp(c)
            p == "verifyOtp" || p == "ac/sms/otp/verify" -> verifyOtp(c)
            p == "passwordState" || p == "svod/users/state" -> {
                val phone = c.body.s("mobileNumber") ?: c.body.s("number") ?: c.query["mobileNumber"]
                    ?: user(c).mobileNumber
                val user = users[digits(phone)] ?: fail(404, "USER_NOT_FOUND", "No user with this number")
                obj("passwordSet" to (user.password != null), "mobileNumber" to user.mobileNumber)
            }
            p == "passwordRegex" || p == "svod/users/password-regex" -> obj("data" to passwordRules)
            p == "resetPassword" -> {
                val phone = resetTokens.remove(c.body.s("resetToken").orEmpty())
                    ?: fail(401, "INVALID_RESET_TOKEN", "Unknown or used reset token")
                val user = users.getValue(phone)
                user.password = checkedPassword(c.body.s("password"))
                obj("passwordSet" to true, "mobileNumber" to user.mobileNumber)
            }
            p == "svod/users/password" -> {
                val user = user(c)
                val old = c.body.s("oldPassword")
                if (old != null && user.password != null && old != user.password) fail(401, "INVALID_CREDENTIALS", "Wrong current password")
                user.password = checkedPassword(c.body.s("newPassword") ?: c.body.s("password"))
                obj("passwordSet" to true, "mobileNumber" to user.mobileNumber)
            }
            p == "svod/users/login" -> login(c)
            p == "svod/users/logout" -> {
                c.header("Authorization")?.removePrefix("Bearer ")?.let { accessTokens.remove(it)?.let { t -> refreshTokens.remove(t.refresh) } }
                obj("status" to "ok")
            }
            (p == "svod/users" || p == "userCredentials") && m == "DELETE" -> {
                val user = user(c)
                users.remove(digits(user.mobileNumber))
                accessTokens.values.filter { it.userId == user.id }.forEach { accessTokens.remove(it.access); refreshTokens.remove(it.refresh) }
                obj("status" to "ok")
            }
            p == "svod/users" || p == "userCredentials" -> user(c).let {
                obj("userId" to it.id, "mobileNumber" to it.mobileNumber, "name" to it.name, "emails" to listOf(it.email).filter { e -> e.isNotEmpty() },
                    "loginProvider" to "PHONE", "creationTimestamp" to 0, "passwordSet" to (it.password != null))
            }
            p == "safeModeStatus" || p == "profile/users/settings/safeMode" -> {
                val user = user(c)
                if (m == "POST" || m == "PUT") {
                    val v = c.body["value"]?.let { (it as? JsonPrimitive)?.contentOrNull } ?: fail(400, "BAD_REQUEST", "value is required")
                    user.safeMode = v.equals("ON", true) || v.equals("true", true)
                }
                obj("value" to if (user.safeMode) "ON" else "OFF")
            }
            p == "svod/accounts/favorites" && m == "GET" -> JsonArray(user(c).favorites.mapNotNull { video(it) }.map { favoriteItem(it) })
            p == "svod/accounts/favorites" && m == "DELETE" -> { user(c).favorites.clear(); obj("status" to "ok") }
            s.size == 4 && p.startsWith("svod/accounts/favorites/") -> {
                val user = user(c)
                val id = s[3]
                video(id) ?: fail(404, "NOT_FOUND", "No asset $id")
                when (m) {
                    "PUT", "POST" -> if (id !in user.favorites) user.favorites += id
                    "DELETE" -> user.favorites.remove(id)
                }
                obj("id" to id, "favorite" to (id in user.favorites))
            }
            p == "ratings/id" -> {
                val user = user(c)
                val key = listOf("contentType", "contentId", "seasonId", "episodeId").joinToString(":") { c.body.s(it).orEmpty() }
                val id = user.ratings.entries.firstOrNull { it.value.s("key") == key }?.key ?: ("rt-" + UUID.randomUUID()).also {
                    user.ratings[it] = obj("key" to key, "status" to null)
                }
                obj("ratingId" to obj("ratingId" to id))
            }
            s.size == 3 && p.startsWith("ratings/visibility/") -> {
                val rating = user(c).ratings[s[2]]
                // A rated or dismissed content is not asked again; "remind later" asks again.
                obj("showContent" to (ratingVisibility[s[2]] ?: (rating?.s("status") == null || rating.s("status") == "remind_later")))
            }
            s.size == 2 && s[0] == "ratings" -> {
                val user = user(c)
                val old = user.ratings[s[1]] ?: fail(404, "NOT_FOUND", "No rating ${s[1]}")
                val status = c.body.s("status") ?: fail(400, "BAD_REQUEST", "status is required")
                log("Rating ${s[1]}: $status ${c.body["rating"] ?: ""}")
                user.ratings[s[1]] = JsonObject(old + ("status" to JsonPrimitive(status)) + ("rating" to (c.body["rating"] ?: JsonNull)))
                obj("status" to status)
            }
            p == "profile/ratings/rating-session" -> obj("status" to "ok", "ratings" to user(c).ratings.map { (k, v) -> JsonObject(v + ("ratingId" to JsonPrimitive(k))) })
            s.size == 3 && p.startsWith("profile/ratings/") -> user(c).ratings[s[2]] ?: fail(404, "NOT_FOUND", "No rating ${s[2]}")
            (p == "subscriptions/active" || p == "svod/subscription") && m == "GET" -> obj("subscriptions" to activeSubscriptions(user(c)))
            p == "subscriptions/active-latest" || p == "svod/subscription/latest" ->
                obj("subscription" to (user(c).subscriptions.maxByOrNull { it.s("endDate").orEmpty() } ?: JsonNull))
            p == "subscriptions/activate" || p == "svod/subscription" -> verifyPurchase(c)
            p == "voucher" || p == "svod/vouchers/activate" -> activateVoucher(c)
            p == "contentToken" || p == "svod/users/token" || (s.size == 2 && s[0] == "contentToken") -> contentToken(c)
            s.size == 2 && s[0] == "videos" -> {
                val user = optionalUser(c)
                JsonArray(s[1].split(',').mapNotNull { video(it) }.map { mwVideo(it, user) })
            }
            p == "brightcove/xdr/playheads" -> JsonArray(user(c).playheads.map { (k, v) -> obj("videoId" to k, "playhead" to v) })
            s.size == 4 && p.startsWith("brightcove/xdr/playheads/") -> {
                val user = user(c)
                if (m == "PUT" || m == "POST") {
                    val position = (c.body["playhead"] ?: c.body["position"] ?: c.body["bookmark"])?.let { (it as JsonPrimitive).contentOrNull?.toDoubleOrNull()?.toLong() }
                        ?: fail(400, "BAD_REQUEST", "playhead is required")
                    user.playheads[s[3]] = position
                }
                obj("videoId" to s[3], "playhead" to (user.playheads[s[3]] ?: 0L))
            }
            p == "epg" -> epg(c)
            p == "ispInfo" -> if (!ispNetwork) obj() else obj("name" to isp.s("name"), "autoLoginUrl" to "{{base}}gateway/isp/autologin", "getUserInfoUrl" to "{{base}}gateway/isp/userinfo")
            p == "isp/autologin" -> {
                // The ISP's network knows its subscriber: here the first eligible user of the data.
                val username = isp.getValue("eligibleUsers").jsonArray.first().s()!!
                obj("token" to ("isp-" + UUID.randomUUID()).also { ispTokens[it] = username }, "username" to username)
            }
            p == "isp/userinfo" -> obj("ispData" to obj("username" to isp.getValue("eligibleUsers").jsonArray.first().s(), "isp" to isp.s("name")))
            p == "svod/users/ispEligible" || p == "ispState" || p == "profile/isp" || (s.size == 3 && p.startsWith("svod/isp/")) -> {
                val username = c.body.s("username") ?: c.query["username"] ?: s.getOrNull(2) ?: c.query["muid"].orEmpty()
                token(c)?.userId?.let { id -> users.values.firstOrNull { it.id == id } }?.ispUsername = username
                ispState(username)
            }
            p == "svod/subscription/isp" || p == "isp/activate" || p == "ispSubscription" || (s.size == 2 && (s[0] == "ispActivation" || s[0] == "ispLink")) -> {
                val user = user(c)
                // On the ISP's network the connection itself names its subscriber (as isp/autologin does).
                val username = c.body.s("username") ?: s.getOrNull(1)?.let { ispTokens[it] } ?: c.query["username"] ?: user.ispUsername
                    ?: isp.getValue("eligibleUsers").jsonArray.first().s().takeIf { ispNetwork }
                    ?: fail(400, "BAD_REQUEST", "No ISP user: send username, a token from isp/autologin, or check one first")
                if (ispState(username).s("status") != "ELIGIBLE") fail(409, "ISP_NOT_ELIGIBLE", "This ISP account can't be claimed")
                claimedIsp += username
                val sub = JsonObject(subscription(packageOf(isp.getValue("packageCode").s()!!.toInt()), "isp", 30) + ("ispName" to JsonPrimitive(isp.s("name"))))
                user.subscriptions += sub
                obj("status" to "ok", "subscription" to sub)
            }
            s.size == 3 && p.startsWith("svod/aggregation/") -> {
                val user = user(c)
                val partner = s[2]
                if (activeSubscriptions(user).none { it.s("package_code") == "3" }) fail(403, "NOT_ENTITLED", "The $partner offer needs the Ultimate package")
                obj("status" to "ok", "partner" to partner, "activationUrl" to "{{base}}partner/$partner/activate?user=${user.id}")
            }
            else -> fail(404, "NOT_FOUND", "No gateway endpoint $m /$p")
        }
    }

    private fun sendOtp(c: Call): JsonObject {
        val phone = c.body.s("number") ?: c.body.s("mobileNumber") ?: c.body.s("phoneNumber") ?: fail(400, "BAD_REQUEST", "number is required")
        if (digits(phone).length < 8) fail(400, "INVALID_PHONE_NUMBER", "Invalid phone number")
        val code = (Random.nextInt(900000) + 100000).toString()
        otps[digits(phone)] = code
        log("OTP for $phone: $code")
        val now = Instant.now().toString()
        val sid = "VE" + UUID.randomUUID().toString().replace("-", "")
        return obj("sid" to sid, "serviceSid" to "VA-standin", "accountSid" to "AC-standin", "to" to "+" + digits(phone), "channel" to "sms",
            "status" to "pending", "valid" to false, "lookup" to obj("carrier" to null), "amount" to null, "payee" to null,
            "sendCodeAttempts" to listOf(obj("attemptSID" to "VL" + sid.drop(2), "channel" to "sms", "time" to now)),
            "dateCreated" to now, "dateUpdated" to now, "url" to "{{base}}gateway/verifications/$sid")
    }

    private fun verifyOtp(c: Call): JsonObject {
        val phone = c.body.s("mobileNumber") ?: c.body.s("number") ?: fail(400, "BAD_REQUEST", "mobileNumber is required")
        val code = c.body.s("code") ?: c.body.s("otp") ?: fail(400, "BAD_REQUEST", "code is required")
        if (otps[digits(phone)] != code) fail(400, "INVALID_OTP", "The code is wrong or expired")
        otps.remove(digits(phone))
        // A verified number that has no account yet becomes a new account without a password.
        val user = users.getOrPut(digits(phone)) { User("user-" + UUID.randomUUID(), "+" + digits(phone), null, "", "") }
        val reset = if (c.body["generateResetToken"]?.let { (it as JsonPrimitive).booleanOrNull } == true || user.password == null)
            ("reset-" + UUID.randomUUID()).also { resetTokens[it] = digits(phone) } else null
        return issueTokens(user.id, reset)
    }

    private fun login(c: Call): JsonObject {
        val phone = c.body.s("mobileNumber") ?: fail(400, "BAD_REQUEST", "mobileNumber is required")
        val user = users[digits(phone)] ?: fail(404, "USER_NOT_FOUND", "No user with this number")
        user.lockedUntil?.let { if (it.isAfter(Instant.now())) throw Fail(423, obj("error" to "USER_LOCKED_OUT", "lockoutExpiresAt" to it.toString())) }
        if (user.password == null || user.password != c.body.s("password")) {
            if (++user.failedLogins >= 5) { user.lockedUntil = Instant.now().plus(15, ChronoUnit.MINUTES); user.failedLogins = 0 }
            fail(401, "INVALID_CREDENTIALS", "INVALID_CREDENTIALS")
        }
        user.failedLogins = 0
        return issueTokens(user.id)
    }

    private fun checkedPassword(password: String?): String {
        if (password == null) fail(400, "BAD_REQUEST", "password is required")
        val broken = passwordRules.filterNot { Regex(it.s("regex")!!).matches(password) }.map { it.s("key") }
        if (broken.isNotEmpty()) throw Fail(400, obj("errorCode" to "PASSWORD_RULES", "message" to "Password breaks rules", "rules" to broken))
        return password
    }

    private fun verifyPurchase(c: Call): JsonObject {
        val user = user(c)
        val planId = listOf("billingId", "productId", "planId", "selectionId", "code").firstNotNullOfOrNull { c.body.s(it) }
        val pkg = packages.firstOrNull { it.s("planId") == planId && it.s("code") != "0" } ?: fail(400, "UNKNOWN_PLAN", "No plan $planId")
        val token = c.body.s("purchaseToken") ?: c.body.s("externalReference") ?: fail(400, "BAD_REQUEST", "purchaseToken is required")
        if (user.subscriptions.any { it.s("externalReference") == token }) fail(409, "PURCHASE_ALREADY_USED", "This purchase was already verified")
        val sub = JsonObject(subscription(pkg, "google", pkg.s("days")!!.toLong()) + ("externalReference" to JsonPrimitive(token)))
        user.subscriptions += sub
        return obj("status" to "ok", "subscription" to sub, "subscriptions" to activeSubscriptions(user))
    }

    private fun activateVoucher(c: Call): JsonObject {
        val user = user(c)
        val code = (c.body.s("voucherCode") ?: c.body.s("code") ?: fail(400, "BAD_REQUEST", "voucherCode is required")).trim().uppercase()
        val voucher = data.getValue("vouchers").jsonArray.map { it.jsonObject }.firstOrNull { it.s("code") == code }
            ?: throw Fail(400, obj("success" to false, "code" to "INVALID_VOUCHER", "message" to "Unknown voucher"))
        if (usedVouchers.putIfAbsent(code, user.id) != null) throw Fail(409, obj("success" to false, "code" to "VOUCHER_ALREADY_USED", "message" to "Voucher already used"))
        val sub = subscription(packageOf(voucher.s("packageCode")!!.toInt()), "voucher", voucher.s("days")!!.toLong())
        user.subscriptions += sub
        return obj("success" to true, "message" to "Voucher activated", "subscription" to sub)
    }

    private fun contentToken(c: Call): JsonObject {
        val user = optionalUser(c)
        val id = c.body.s("videoId") ?: c.segs.getOrNull(1)?.takeIf { c.segs[0] == "contentToken" } ?: fail(400, "BAD_REQUEST", "videoId is required")
        val v = video(id) ?: fail(404, "NOT_FOUND", "No video $id")
        val needed = v.custom("required_package")?.toIntOrNull() ?: 0
        if (needed > 0) {
            if (user == null) fail(401, "SIGN_IN_REQUIRED", "Sign in to watch")
            if (activeSubscriptions(user).none { it.s("package_code")!!.toInt().let { p -> p == needed || p == 3 } })
                fail(403, "NOT_ENTITLED", "Your package does not include this video")
        }
        val token = "ct-" + UUID.randomUUID()
        contentTokens[token] = v.s("id")!!
        return obj("token" to token, "videoId" to id)
    }

    private fun ispState(username: String): JsonObject {
        val eligible = isp.getValue("eligibleUsers").jsonArray.any { it.s() == username }
        val status = when { username in claimedIsp -> "CLAIMED"; eligible -> "ELIGIBLE"; else -> "NOT_ELIGIBLE" }
        return obj("status" to status, "packageType" to if (eligible) isp.s("packageCode")!!.toInt() else null,
            "isp" to isp.s("name"), "redirectionUrl" to "{{base}}isp/${isp.s("name")}/subscribe")
    }

    private fun epg(c: Call): JsonArray {
        val date = c.query["date"]?.let { LocalDate.parse(it) } ?: LocalDate.now(ZoneOffset.UTC)
        return JsonArray(data.getValue("programs").jsonArray.map { it.jsonObject }
            .filter { c.query["channelId"] == null || it.s("channelId") == c.query["channelId"] }
            .map {
                val start = date.atStartOfDay().plusHours(it.s("startHour")!!.toLong()).toInstant(ZoneOffset.UTC)
                JsonObject(it + mapOf("id" to JsonPrimitive("${it.s("id")}-$date"), "startTime" to JsonPrimitive(start.toString()),
                    "endTime" to JsonPrimitive(start.plus(it.s("durationMinutes")!!.toLong(), ChronoUnit.MINUTES).toString())))
            })
    }

    private fun issueTokens(userId: String?, resetToken: String? = null): JsonObject {
        val t = Token("at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), userId, System.currentTimeMillis() + accessTokenTtlSeconds * 1000)
        accessTokens[t.access] = t
        refreshTokens[t.refresh] = t
        return obj("authToken" to t.access, "refreshToken" to t.refresh, "resetToken" to resetToken, "expiresIn" to accessTokenTtlSeconds,
            "tokenType" to "Bearer", "userId" to userId, "isGuest" to (userId == null))
    }

    /** The caller's token: null without an Authorization header, 401 when it is unknown or expired. */
    private fun token(c: Call): Token? {
        val header = c.header("Authorization") ?: return null
        val t = accessTokens[header.removePrefix("Bearer ").trim()] ?: fail(401, "INVALID_TOKEN", "Unknown access token")
        if (t.expiresAt < System.currentTimeMillis()) fail(401, "TOKEN_EXPIRED", "Access token expired")
        return t
    }

    private fun optionalUser(c: Call): User? = token(c)?.userId?.let { id -> users.values.firstOrNull { it.id == id } }

    private fun user(c: Call): User {
        val t = token(c) ?: fail(401, "UNAUTHORIZED", "Sign-in token required")
        if (t.userId == null) fail(403, "SIGN_IN_REQUIRED", "This needs a signed-in user")
        return users.values.firstOrNull { it.id == t.userId } ?: fail(401, "USER_NOT_FOUND", "The account no longer exists")
    }

    private fun packageOf(code: Int) = packages.first { it.s("code") == code.toString() }

    private fun subscription(pkg: JsonObject, paymentMethod: String, days: Long): JsonObject {
        val start = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val end = start.plus(days, ChronoUnit.DAYS).toString()
        return obj("code" to pkg.s("planId"), "package_code" to pkg.s("code")!!.toInt(), "type" to "subscription", "status" to "active",
            "source" to if (paymentMethod == "google") "google_play" else paymentMethod, "paymentMethod" to paymentMethod,
            "startDate" to start.toString(), "endDate" to end, "expiryDate" to end, "priceCharged" to (pkg["price"] ?: JsonPrimitive(0.0)),
            "currencyCode" to pkg.s("currencyCode"), "ispName" to (if (paymentMethod == "isp") isp.s("name") else null), "error" to null)
    }

    private fun activeSubscriptions(user: User) = user.subscriptions.filter { Instant.parse(it.s("endDate")).isAfter(Instant.now()) }

    // ---- CMS / configuration service ----

    private fun cms(c: Call): JsonElement {
        val p = c.path
        if (p == "session") {
            if (c.header("X-Application-Key").isNullOrEmpty()) fail(401, "INVALID_APPLICATION_KEY", "X-Application-Key is required")
            val key = UUID.randomUUID().toString()
            val expiry = Instant.now().plus(1, ChronoUnit.HOURS)
            cmsSessions[key] = expiry.toEpochMilli()
            return obj("sessionKey" to key, "expiration" to DateTimeFormatter.ofPattern("yyyyMMdd'T'HH:mm:ssZ").format(expiry.atOffset(ZoneOffset.UTC)))
        }
        val session = cmsSessions[c.header("X-Session").orEmpty()]
        if (session == null || session < System.currentTimeMillis()) throw Fail(401, obj("code" to 401, "message" to "Invalid or expired session"))
        val locale = c.query["locale"]
        return when {
            p == "status" -> obj("status" to status.name, "message" to when (status) {
                Status.ACTIVE -> ""; Status.MAINTENANCE -> "Down for maintenance"; Status.GEOBLOCKED -> "Not available in your region" })
            p == "metadata" -> JsonObject(cms.getValue("metadata").jsonObject + ("geoBlocked" to JsonPrimitive(status == Status.GEOBLOCKED)))
            p.startsWith("metadata/") -> cms.getValue("metadata").jsonObject[c.segs[1]]?.let { obj(c.segs[1] to it) } ?: fail(404, "KEY_NOT_FOUND", "No metadata ${c.segs[1]}")
            p == "asset" -> obj()
            p == "locales" -> obj("locales" to cms.getValue("locales"))
            p == "content/entries" -> {
                val ids = c.query["id"]?.split(',')
                val found = entries.filter { e ->
                    val meta = e.getValue("_meta").jsonObject
                    (ids == null || meta.s("id") in ids) && (c.query["alias"] == null || meta.s("id") in c.query["alias"]!!.split(',')) &&
                        (c.query["typeAlias"] == null || meta.s("typeAlias") == c.query["typeAlias"]) &&
                        (c.query["typeId"] == null || meta.s("typeAlias") == c.query["typeId"])
                }
                val offset = c.query["offset"]?.toInt() ?: 0
                val size = c.query["size"]?.toInt() ?: 20
                obj("entries" to found.drop(offset).take(size).map { expand(it, locale, 0) }, "pagination" to obj("total" to found.size, "size" to size, "offset" to offset))
            }
            p.startsWith("content/entry/") -> {
                val id = c.segs.last()
                expand(entries.firstOrNull { it.getValue("_meta").jsonObject.s("id") == id } ?: fail(404, "NOT_FOUND", "No entry $id"), locale, 0)
            }
            p == "application/log/level" -> obj("logLevel" to "warn")
            p.startsWith("application/log") || p == "event/log" -> {
                receivedLogs += c.bodyArray ?: c.body
                obj("status" to "ok")
            }
            else -> fail(404, "NOT_FOUND", "No configuration endpoint /$p")
        }
    }

    /** An entry with its locale applied and the entries it names (page, menu, containers, items) put in place. */
    private fun expand(entry: JsonObject, locale: String?, depth: Int): JsonObject {
        val localized = locale?.let { entry["_locales"]?.jsonObject?.get(it)?.jsonObject }.orEmpty()
        val fields = (entry - "_locales") + localized
        return JsonObject(fields.mapValues { (k, v) ->
            when {
                k !in setOf("page", "menu", "containers", "items") || depth > 4 -> v
                v is JsonArray -> JsonArray(v.map { resolve(it, locale, depth) })
                else -> resolve(v, locale, depth)
            }
        })
    }

    private fun resolve(v: JsonElement, locale: String?, depth: Int): JsonElement =
        (v as? JsonPrimitive)?.contentOrNull?.let { id -> entries.firstOrNull { it.getValue("_meta").jsonObject.s("id") == id } }
            ?.let { expand(it, locale, depth + 1) } ?: v

    // ---- Playback API ----

    private fun playback(c: Call): JsonElement {
        // playback/v1/accounts/{account}/videos[/{id}] | playlists/{id}
        val s = c.segs.drop(2)
        if (s.firstOrNull() != cms.getValue("metadata").jsonObject.s("brightcoveAccountId")) throw Fail(404, bcError("RESOURCE_NOT_FOUND", null, "Unknown account"))
        val key = cms.getValue("metadata").jsonObject.s("brightcovePolicyKey")
        val auth = c.header("Authorization") ?: c.header("BCOV-Policy") ?: c.header("Accept")
        // A playback token from the gateway's contentToken stands in for the policy key for its own video
        // (the Playback Authorization Service's bearer token).
        val tokenVideo = c.header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { contentTokens[it] }
        val byToken = tokenVideo != null && s.size == 3 && s[1] == "videos" && video(s[2])?.s("id") == tokenVideo
        // Only the first of Authorization, BCOV-Policy and Accept that is present is checked, and
        // only for containing the key. The Playback API takes the policy key from BCOV-Policy or
        // as pk= in Accept, and does not read it from Authorization.
        if (!byToken && (auth == null || !auth.contains(key!!))) throw Fail(401, bcError("INVALID_POLICY_KEY", null, "Request policy key is missing or invalid"))
        if (status == Status.GEOBLOCKED || catalogGeoBlocked) throw Fail(403, bcError("ACCESS_DENIED", "CLIENT_GEO", "Access to this resource is forbidden by access policy."))
        val offset = c.query["offset"]?.toIntOrNull() ?: 0
        val limit = c.query["limit"]?.toIntOrNull() ?: 20
        return when {
            s.size == 2 && s[1] == "videos" -> {
                val found = sorted(search(c.query["q"].orEmpty()), c.query["sort"])
                obj("count" to found.size, "videos" to found.drop(offset).take(limit).map { bcVideo(it) })
            }
            s.size == 3 && s[1] == "videos" -> video(s[2])?.let { bcVideo(it) } ?: throw Fail(404, bcError("VIDEO_NOT_FOUND", null, "The designated resource was not found."))
            s.size == 3 && s[1] == "playlists" -> {
                val pl = playlist(s[2]) ?: throw Fail(404, bcError("RESOURCE_NOT_FOUND", null, "The designated resource was not found."))
                val ids = pl.getValue("video_ids").jsonArray.map { it.s()!! }
                // The playlist type is always EXPLICIT here, while the Playback API gives a smart
                // playlist its own type.
                obj("id" to pl.s("id"), "name" to pl.s("name"), "type" to "EXPLICIT", "count" to ids.size,
                    "videos" to ids.drop(offset).take(limit).mapNotNull { video(it) }.map { bcVideo(it) })
            }
            else -> throw Fail(404, bcError("RESOURCE_NOT_FOUND", null, "The designated resource was not found."))
        }
    }

    private fun bcError(code: String, subcode: String?, message: String) =
        JsonArray(listOf(obj("error_code" to code, "error_subcode" to subcode, "client_geo" to if (subcode == "CLIENT_GEO") "xx" else null, "message" to message)))

    /**
     * Search in the Playback API's `q` syntax: `+field:value` must match, `-field:value` must not, other
     * terms match when any of them does. Fields are name, description, tags, id, reference_id or a custom
     * field; a term without a field looks in the name, description and tags. `playlist:{id}` gives a playlist.
     */
    private fun search(q: String): List<JsonObject> {
        if (q.startsWith("playlist:")) return playlist(q.removePrefix("playlist:"))?.getValue("video_ids")?.jsonArray?.mapNotNull { video(it.s()!!) }.orEmpty()
        val terms = Regex("""([+-]?)(?:([\w.]+):)?("[^"]*"|\S+)""").findAll(q).map { it.destructured }.map { (sign, field, value) -> Triple(sign, field, value.trim('"').lowercase()) }.toList()
        fun matches(v: JsonObject, field: String, value: String): Boolean {
            val texts = when (field) {
                "" -> listOf(v.s("name"), v.s("description")) + v.tags()
                "tags" -> v.tags()
                "name", "description", "id", "reference_id" -> listOf(v.s(field))
                else -> v.custom(field)?.split(',').orEmpty()
            }.filterNotNull().map { it.trim().lowercase() }
            return if (field == "" || field == "name" || field == "description") texts.any { it.contains(value.trimEnd('*')) } else texts.any { it == value }
        }
        val optional = terms.filter { it.first == "" }
        return videos.filter { v ->
            terms.filter { it.first == "+" }.all { matches(v, it.second, it.third) } && terms.filter { it.first == "-" }.none { matches(v, it.second, it.third) } &&
                (optional.isEmpty() || optional.any { matches(v, it.second, it.third) })
        }
    }

    private fun sorted(list: List<JsonObject>, sort: String?): List<JsonObject> = when (sort?.trimStart('-')) {
        null, "" -> list
        else -> list.sortedBy { it.s(sort.trimStart('-')) ?: it.custom(sort.trimStart('-')) ?: "" }.let { if (sort.startsWith("-")) it.reversed() else it }
    }

    /** A video by its id or reference; a guide program's id (`{program}-{date}`) gives its channel's live video. */
    private fun video(id: String) = videos.firstOrNull { it.s("id") == id || "ref:" + it.s("id") == id }
        ?: data.getValue("programs").jsonArray.map { it.jsonObject }.firstOrNull { id.startsWith(it.s("id") + "-") }
            ?.let { p -> videos.firstOrNull { it.s("id") == p.s("channelId") } }
    private fun playlist(id: String) = data.getValue("playlists").jsonArray.map { it.jsonObject }.firstOrNull { it.s("id") == id }

    private fun image(of: JsonObject) = (of.custom("1001imagelandscape") ?: of.custom("1001imageportrait"))?.let { "{{base}}images/$it" }

    private fun bcVideo(v: JsonObject): JsonObject {
        val durationMs = (v.s("duration")?.toLong() ?: 0) * 1000
        val live = v.custom("1001assettypeinternal") == "live"
        // Every video gets the same fixed created, updated and published times, one HLS source and
        // one English caption track here. The Playback API gives each video its own times, its
        // list of renditions and its own text tracks.
        return obj("id" to v.s("id"), "account_id" to cms.getValue("metadata").jsonObject.s("brightcoveAccountId"), "name" to v.s("name"),
            "description" to v.s("description").orEmpty(), "long_description" to v.s("description").orEmpty(), "reference_id" to v.s("id"),
            "duration" to if (live) -1 else durationMs, "offline_enabled" to !live, "published_at" to "2024-01-01T00:00:00.000Z",
            "updated_at" to "2024-01-01T00:00:00.000Z", "created_at" to "2024-01-01T00:00:00.000Z", "tags" to v.tags(),
            "custom_fields" to (v["custom_fields"] ?: obj()), "poster" to image(v), "thumbnail" to image(v),
            "images" to obj("poster" to obj("src" to image(v)), "thumbnail" to obj("src" to image(v))),
            "sources" to listOf(obj("src" to "{{base}}media/${v.s("id")}/master.m3u8", "type" to "application/x-mpegURL")),
            "text_tracks" to listOf(obj("src" to "{{base}}media/${v.s("id")}/en.vtt", "srclang" to "en", "label" to "English", "kind" to "captions")),
            "cue_points" to (v["cue_points"] ?: JsonArray(emptyList())))
    }

    /** A video as the gateway gives it: the same fields in camelCase, and the user's bookmark in seconds. */
    private fun mwVideo(v: JsonObject, user: User?): JsonObject = obj("id" to v.s("id"), "name" to v.s("name"), "description" to v.s("description").orEmpty(),
        "longDescription" to v.s("description").orEmpty(), "duration" to (v.s("duration")?.toLong() ?: 0) * 1000, "referenceId" to v.s("id"),
        "customFields" to (v["custom_fields"] ?: obj()), "bookmark" to (user?.playheads?.get(v.s("id")) ?: 0L), "tags" to v.tags())

    /** An item of a CMS container: what the app's container items read. */
    private fun assetItem(v: JsonObject) = obj("displaytext" to v.s("name"), "actiondata" to v.s("id"),
        "template" to when (v.custom("1001assettypeinternal")) { "container" -> "series"; "episode" -> "episode"; "season" -> "season"; else -> "movie" },
        "image" to listOf(obj("fileUrl" to image(v))))

    private fun favoriteItem(v: JsonObject) = obj("id" to v.s("id"), "name" to v.s("name"), "assettypeinternal" to v.custom("1001assettypeinternal").orEmpty(),
        "assettypeexternal" to v.custom("1001assettypeexternal").orEmpty(), "imagebanner" to v.custom("1001imagebanner").orEmpty(),
        "imagelandscape" to v.custom("1001imagelandscape").orEmpty(), "imageportrait" to v.custom("1001imageportrait").orEmpty(),
        "isFamilySafe" to (v.custom("is_family_safe") == "yes"), "requiredPackage" to (v.custom("required_package")?.toIntOrNull() ?: 0))

    // ---- recommendation service: the request's JSON body names the resource (a GET sends its fields in the query) ----

    private fun jump(c: Call): JsonElement {
        val request = if (c.body.isNotEmpty()) c.body else JsonObject(c.query.mapValues { (k, v) -> if (k == "params") Json.parseToJsonElement(v) else JsonPrimitive(v) })
        val params = request["params"]?.jsonObject ?: obj()
        val found = when (request.s("resource")) {
            "contentSimilarity" -> {
                val of = video(params.s("contentId").orEmpty()) ?: fail(404, "NOT_FOUND", "No content ${params.s("contentId")}")
                val genres = of.custom("1001genre")?.split(',').orEmpty()
                videos.filter { it != of && it.custom("1001assettypeinternal") == of.custom("1001assettypeinternal") && it.custom("1001genre")?.split(',').orEmpty().any { g -> g in genres } }
            }
            "ConfiguredLane" -> entries.firstOrNull { it.s("jumpParamId") == params.s("id") }?.s("query")?.let { search(it) } ?: fail(404, "NOT_FOUND", "No lane ${params.s("id")}")
            "search" -> search(params.s("patterns").orEmpty())
            else -> fail(400, "BAD_REQUEST", "Unknown resource ${request.s("resource")}")
        }
        return obj("resource" to request.s("resource"), "items" to found.map { mwVideo(it, null) })
    }

    // ---- images: a small PNG whose colour depends on the path ----

    /**
     * A video's HLS stream (the Playback API's source): `media/{id}/master.m3u8` lists one 60-second
     * segment per started minute of the video's duration, `media/{id}/seg{n}.ts` is that segment
     * (188-byte transport packets, 4 per second of it). Null bytes for an unknown video or segment.
     */
    private fun media(s: List<String>): Pair<String, ByteArray?> {
        val seconds = video(s.getOrNull(0).orEmpty())?.s("duration")?.toLongOrNull()?.takeIf { it > 0 && s.size == 2 }
            ?: return "text/plain" to null
        val lengths = (0 until seconds).step(60).map { minOf(60, seconds - it) }
        val segment = Regex("""seg(\d+)\.ts""").matchEntire(s[1])?.groupValues?.get(1)?.toInt()
        return when {
            s[1] == "master.m3u8" -> "application/x-mpegURL" to (listOf("#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:60") +
                lengths.flatMapIndexed { i, l -> listOf("#EXTINF:$l.0,", "seg$i.ts") } + "#EXT-X-ENDLIST").joinToString("\n").toByteArray()
            segment != null && segment < lengths.size -> "video/mp2t" to ByteArray((lengths[segment] * 4 * 188).toInt()) { i -> if (i % 188 == 0) 0x47 else 0 }
            else -> "text/plain" to null
        }
    }

    private fun png(path: String): ByteArray {
        val img = BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(path.hashCode() and 0xFFFFFF); fillRect(0, 0, 32, 18); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    companion object {
        /** Starts the server on a free localhost port with the content of [dataFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: File = File("stubs/server/data.json"), log: (String) -> Unit = {}): StandInServer =
            StandInServer(dataFile.readText(), log).also { it.server.start() }

        /** The start command: `StandInServer [data.json]`; prints the addresses and every request and code. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(File(args.getOrElse(0) { "stubs/server/data.json" })) { println("[stand-in] $it") }
            println("STANDIN_BASE_URL=${server.baseUrl}")
            println("STANDIN_GATEWAY_URL=${server.gatewayUrl}")
            println("STANDIN_CMS_URL=${server.cmsUrl}")
            println("STANDIN_PLAYBACK_URL=${server.playbackUrl}")
            println("STANDIN_JUMP_URL=${server.jumpUrl}")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }

        private fun digits(phone: String) = phone.filter { it.isDigit() }

        private fun JsonElement.s(): String? = (this as? JsonPrimitive)?.contentOrNull
        private fun JsonObject.s(key: String): String? = this[key]?.s()
        private fun JsonObject.custom(key: String): String? = this["custom_fields"]?.jsonObject?.s(key)
        private fun JsonObject.tags(): List<String?> = this["tags"]?.jsonArray?.map { it.s() }.orEmpty()

        private fun fail(code: Int, errorCode: String, message: String): Nothing =
            throw Fail(code, obj("status" to "error", "errorCode" to errorCode, "message" to message))

        private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to js(it.second) })

        private fun js(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is JsonElement -> v
            is String -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to js(it.value) })
            is Iterable<*> -> JsonArray(v.map { js(it) })
            else -> JsonPrimitive(v.toString())
        }
    }
}
