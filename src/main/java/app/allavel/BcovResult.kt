package app.allavel

/**
 * Outcome of a Playback API check: NoErrorResult, GeoBlockResult (the service refuses this region)
 * or ErrorResult.
 */
abstract class BcovResult
