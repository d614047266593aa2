// Stand-in for the Google IMA SDK (the ad server and its SDK are not here): only the members the app calls.
package com.google.ads.interactivemedia.v3.api

/** A request for the ads of one video: the ad server's tag (VAST) URL. */
class AdsRequest {
    var adTagUrl: String = ""
}

/** Builds the SDK's objects. */
class ImaSdkFactory private constructor() {
    fun createAdsRequest(): AdsRequest = AdsRequest()

    companion object {
        private val instance = ImaSdkFactory()

        @JvmStatic
        fun getInstance(): ImaSdkFactory = instance
    }
}
