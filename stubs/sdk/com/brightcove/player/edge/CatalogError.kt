// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.edge

/** One error of a Playback API answer (error_code, error_subcode such as CLIENT_GEO, message). */
class CatalogError(val catalogErrorCode: String?, val catalogErrorSubcode: String?, val message: String?) {
    override fun toString(): String = "CatalogError($catalogErrorCode, $catalogErrorSubcode, $message)"
}
