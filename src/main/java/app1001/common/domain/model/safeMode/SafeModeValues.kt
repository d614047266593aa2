package app1001.common.domain.model.safeMode

/**
 * The safe mode setting. valueFor reads the API's string (any case; anything else is OFF) or a
 * switch position.
 */
enum class SafeModeValues {
    ON,
    OFF;

    companion object {
        fun valueFor(value: String?): SafeModeValues =
            if (value.equals(ON.name, ignoreCase = true)) ON else OFF

        fun valueFor(enabled: Boolean): SafeModeValues = if (enabled) ON else OFF
    }
}
