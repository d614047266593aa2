package content

/** The kind of media a Cast receiver plays, from its metadata's media type. */
enum class ContentType { MOVIE, TV_SHOW, MUSIC, GENERIC }
