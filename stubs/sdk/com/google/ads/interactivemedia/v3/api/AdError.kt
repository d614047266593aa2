// Stand-in for the Google IMA SDK (the ad server and its SDK are not here): only the members the app calls.
package com.google.ads.interactivemedia.v3.api

/** An error of the ads SDK (the player's error mapping leaves these to the ads). */
class AdError(message: String) : Exception(message)
