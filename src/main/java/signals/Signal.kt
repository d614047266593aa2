package signals

/** What the app's event hub carries; N is posted after an up navigation. */
enum class Signal { N }
