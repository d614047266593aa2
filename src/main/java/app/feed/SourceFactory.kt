package app.feed

/**
 * Gives a value the caller reads when it needs it (JumpRepository's language, read at start and
 * again while it is still empty).
 */
typealias SourceFactory = () -> String
