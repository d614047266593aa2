package app.account.usecase

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Where the content to rate is kept (ContentToRateListener's presenter): the preferences whose
 * `content_to_rate` key holds the rating id of the content the user is asked to rate, and, under that
 * id, the content's title. [contentToRate] sends each (id, title) the key is set to.
 */
class ContentPresenter(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Each change of the content to rate, while collected (ContentToRateListener on [preferences]). */
    val contentToRate: Flow<Pair<String, String>> = callbackFlow {
        val listener = ContentToRateListener(this@ContentPresenter) { pair: Any? ->
            @Suppress("UNCHECKED_CAST")
            trySend(pair as Pair<String, String>)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        /** The preferences file of the rating prompt; no caller names it. */
        const val PREFERENCES_NAME = "content_rating"
    }
}
