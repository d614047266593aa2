/*
 * Checks how package types and premium content types decide whether content can play. It also
 * checks that a PremiumContentType survives both the Room converter round trip and a Parcel.
 * Further tests decode API JSON for a subscription, the active subscriptions and the ISP state,
 * and check the fallbacks for text that cannot be read and for unknown codes.
 */
package app1001.common.domain.model.subscription

import android.os.Parcel
import app1001.common.data.local.Converters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.Json
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PremiumContentTypeTest {
    /**
     * A sport content type built from the Sport package code with all three flags false.
     */
    private val sport = PremiumContentType.valueFor(PackageType.Sport.code, false, false, false)

    @Test
    fun packagesPlayTheirOwnContentAndUltimatePlaysAll() {
        // canPlay is checked as a top-level function and from both sides, the package and the
        // content type.
        assertTrue(canPlay(PackageType.Free, PremiumContentType.free()))
        assertFalse(canPlay(PackageType.Entertainment, sport))
        assertTrue(PackageType.Sport.canPlay(sport))
        // Ultimate is expected to play content that belongs to the Sport package.
        assertTrue(sport.canPlay(PackageType.Ultimate))
    }

    @Test
    fun storedValueSurvivesTheRoomConverterAndAParcel() {
        // Same call as for sport but with the first flag true; the parcel check below reads this
        // back with isOsn().
        val osn = PremiumContentType.valueFor(PackageType.Entertainment.code, true, false, false)
        assertEquals(osn, Converters.toPremiumContentType(Converters.fromPremiumContentType(osn)))

        val parcel = Parcel.obtain()
        osn.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertTrue(PremiumContentType.CREATOR.createFromParcel(parcel).isOsn())
        parcel.recycle()
    }

    @Test
    fun unreadableStoredValueFallsBackToFree() {
        // Text that is not valid JSON is expected to give free, not an exception.
        assertEquals(PremiumContentType.free(), Converters.toPremiumContentType("not json"))
        // Code 99 matches no package, so valueFor falls back to Free.
        assertEquals(PackageType.Free, PackageType.valueFor(99))
    }

    @Test
    fun apiSubscriptionsAndIspStateReadPackageCodes() {
        // ignoreUnknownKeys lets the decode succeed even when the JSON carries keys that the
        // classes do not declare.
        val json = Json { ignoreUnknownKeys = true }
        val sub = json.decodeFromString(
            Subscription.serializer(),
            """{"code":"ultimate_monthly","package_code":3,"type":"subscription","status":"active",
               "paymentMethod":"isp","ispName":"supercell","error":null}""",
        )
        // package_code 3 maps to Ultimate, the same code the ISP response uses below.
        assertEquals(PackageType.Ultimate, PackageType.valueFor(sub.packageCode))
        assertEquals(SubscriptionStatus.Active, sub.status)
        assertNull(sub.type) // a value the app does not know
        assertEquals(SubscriptionPaymentMethod.ISP, sub.paymentMethod)

        val active = json.decodeFromString(ActiveSubscriptionResponse.serializer(), """{"subscriptions":[{"package_code":1}]}""")
        assertEquals(PackageType.Entertainment.code, active.subscriptions!!.single().packageCode)

        // packageType comes out of decoding already as a PackageType, from the number 3.
        val isp = json.decodeFromString(IspStateResponse.serializer(), """{"status":"ELIGIBLE","packageType":3}""")
        assertEquals(EligibilityStatus.ELIGIBLE, isp.status)
        assertEquals(PackageType.Ultimate, isp.packageType)
    }
}
