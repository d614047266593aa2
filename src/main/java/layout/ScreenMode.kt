package layout

/**
 * How the main screen lays out its content.
 */
enum class ScreenMode {
    DEFAULT,
    FULLSCREEN,
}
