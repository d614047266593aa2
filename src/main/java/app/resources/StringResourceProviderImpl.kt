package app.resources

import android.content.Context
import resources.StringResourceProvider

/**
 * The app's texts: the CMS dictionary once it is loaded, else the string resource of the same
 * name, else the key itself.
 */
class StringResourceProviderImpl(private val context: Context) : StringResourceProvider {
    @Volatile
    private var dictionary: Map<String, String> = emptyMap()

    override fun updateDictionary(strings: Map<String, String>) {
        dictionary = strings
    }

    override fun getString(key: String): String {
        dictionary[key]?.let { return it }
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
