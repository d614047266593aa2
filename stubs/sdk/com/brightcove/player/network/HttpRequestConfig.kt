// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.network

/** Extra query parameters and the authorization token of a catalog request. */
class HttpRequestConfig private constructor(
    val queryParameters: Map<String, String>,
    val brightcoveAuthorizationToken: String?,
) {
    class Builder {
        private val queryParameters = LinkedHashMap<String, String>()
        private var token: String? = null

        fun addQueryParameter(name: String, value: String): Builder = apply { queryParameters[name] = value }

        fun setBrightcoveAuthorizationToken(token: String): Builder = apply { this.token = token }

        fun build(): HttpRequestConfig = HttpRequestConfig(LinkedHashMap(queryParameters), token)
    }
}
