package logging

import timber.log.Timber

/**
 * The log tree planted in debuggable builds: Timber's debug tree (tag from the calling class).
 */
class DebugLogTree : Timber.DebugTree()
