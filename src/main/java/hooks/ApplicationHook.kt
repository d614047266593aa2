package hooks

/**
 * Marks the app's Application class.
 */
interface ApplicationHook
