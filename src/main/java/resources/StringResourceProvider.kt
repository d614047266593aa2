package resources

/**
 * Strings shown by the app; the CMS dictionary replaces them once the configuration is loaded.
 */
interface StringResourceProvider {
    fun updateDictionary(strings: Map<String, String>)

    fun getString(key: String): String
}
