/*
 * Composes ContactInfo in a bare ComponentActivity from a SettingsViewState holding the given
 * phone and email, then reads every text node on screen to check how each value is shown.
 */
package app.profile.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.account.SettingsViewState
import app1001.common.domain.model.subscription.PackageType
import host.screenNodes
import host.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The profile's contact info: a number with its country code in the international format, any other
// as stored; the email only when there is one.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ContactInfoTest {
    /**
     * The phone and email go in as the third and fourth arguments of SettingsViewState, and the
     * other fields are fixed.
     */
    private fun shown(phone: String, email: String): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ContactInfo(SettingsViewState("", PackageType.Free, phone, email, "", "", null, false, null)) }
        // Composition happens on main-looper frames, so idling the looper lets the content appear
        // before screenNodes reads it.
        ShadowLooper.idleMainLooper()
        return screenNodes(activity).flatMap { it.texts() }
    }

    @Test
    fun aNumberWithItsCountryCodeIsFormatted() {
        val texts = shown("+9647700000001", "viewer@example.com")
        // "+9647700000001" is shown as "+964 770 000 0001": country code 964, then groups of
        // three, three and four digits.
        assertTrue(texts.containsAll(listOf("+964 770 000 0001", "viewer@example.com")))
    }

    @Test
    fun aNumberWithoutOneShowsAsStoredAndNoEmailRow() {
        // With no leading plus sign the number stays as typed, and the empty email leaves no text
        // mentioning email.
        val texts = shown("07700000001", "")
        assertTrue(texts.contains("07700000001"))
        assertTrue(texts.none { it.contains("email", ignoreCase = true) })
    }
}
