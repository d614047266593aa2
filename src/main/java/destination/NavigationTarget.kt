package destination

/**
 * A place the main screen is asked to navigate to.
 */
interface NavigationTarget

/** No navigation requested. */
data object NoNavigationTarget : NavigationTarget
