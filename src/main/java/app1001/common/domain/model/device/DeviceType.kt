package app1001.common.domain.model.device

/**
 * The kind of device the app runs on, read from the R.string.device resource of the build.
 */
enum class DeviceType {
    Mobile,
    Tv;

    companion object {
        /**
         * Case-insensitive; anything that is not "tv" is a phone.
         */
        fun fromString(value: String): DeviceType = if (value.equals("tv", ignoreCase = true)) Tv else Mobile
    }
}
