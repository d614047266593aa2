package cast

/**
 * The kind of media on a cast device, in the order of the Cast metadata types that
 * app/player/ui/CastMetadataMapper maps its ordinals to (0 generic, 1 movie, 2 TV show, 3 music track).
 */
enum class CastMediaType { GENERIC, MOVIE, TV_SHOW, MUSIC_TRACK }
