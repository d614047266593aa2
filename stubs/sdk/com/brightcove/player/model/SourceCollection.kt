// Stand-in for the Brightcove Player SDK (not served by any registry): only the members the app calls.
package com.brightcove.player.model

/** The sources of one delivery type. */
class SourceCollection(val deliveryType: DeliveryType, val sources: Set<Source>)
