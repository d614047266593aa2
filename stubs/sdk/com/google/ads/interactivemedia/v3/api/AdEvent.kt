// Stand-in for the Google IMA SDK (the ad server and its SDK are not here): only the members the app calls.
package com.google.ads.interactivemedia.v3.api

/** An ad's event: the ad it is about. */
interface AdEvent {
    val ad: Ad
}

/** A playing ad: its duration (seconds) and its place in its pod. */
interface Ad {
    val duration: Double
    val adPodInfo: AdPodInfo
}

/** An ad pod: how many ads it has and the current ad's position (from 1). */
interface AdPodInfo {
    val totalAds: Int
    val adPosition: Int
}
