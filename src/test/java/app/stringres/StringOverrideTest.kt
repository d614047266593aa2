/*
 * Composes inside a Robolectric activity with a dictionary provided through
 * StringResourceUtils.composeMap and records what StringResourceUtils returns for the given
 * resource ids. The texts are gathered during composition, so each test idles the main looper
 * before asserting.
 */
package app.stringres

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.app1001.android.R

// The CMS dictionary below the app's root (AppRoot provides StringResourceUtils.composeMap): its entry
// wins over the packaged string of the same name, a string it lacks stays packaged, and a
// dictionary template is filled as the packaged one would be.
@RunWith(RobolectricTestRunner::class)
class StringOverrideTest {
    @Test
    fun theDictionaryWinsOverThePackagedStrings() {
        val texts = mutableListOf<String>()
        // "%1\$s" keeps Kotlin from reading the dollar sign as a template, leaving the positional
        // placeholder that formatString fills.
        val dictionary = mapOf("more" to "المزيد", "subs_ends" to "ينتهي في %1\$s")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(StringResourceUtils.composeMap provides dictionary) {
                texts += StringResourceUtils.getStringResource(R.string.more, currentComposer, 0)
                // The dictionary has no "search" entry, so the packaged text is expected.
                texts += StringResourceUtils.getStringResource(R.string.search, currentComposer, 0)
                texts += StringResourceUtils.formatString(R.string.subs_ends, arrayOf("1 May"), currentComposer)
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Only the first composition's three texts are checked, since a recomposition would append
        // more.
        assertEquals(listOf("المزيد", "Search", "ينتهي في 1 May"), texts.take(3))
    }

    @Test
    fun anEmptyDictionaryTemplateGivesThePackagedTextWithItsArgument() {
        val texts = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // An empty template is expected to fall back to the packaged one, filled with the same
            // argument.
            CompositionLocalProvider(StringResourceUtils.composeMap provides mapOf("subs_ends" to "")) {
                texts += StringResourceUtils.formatString(R.string.subs_ends, arrayOf("1 May"), currentComposer)
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("Ends on 1 May", texts.first())
    }
}
