package app1001.common.domain.model.subscription

import android.os.Parcel
import app1001.common.data.local.Converters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PremiumContentTypeTest {
    private val sport = PremiumContentType.valueFor(PackageType.Sport.code, false, false, false)

    @Test
    fun packagesPlayTheirOwnContentAndUltimatePlaysAll() {
        assertTrue(canPlay(PackageType.Free, PremiumContentType.free()))
        assertFalse(canPlay(PackageType.Entertainment, sport))
        assertTrue(PackageType.Sport.canPlay(sport))
        assertTrue(sport.canPlay(PackageType.Ultimate))
    }

    @Test
    fun storedValueSurvivesTheRoomConverterAndAParcel() {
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
        assertEquals(PremiumContentType.free(), Converters.toPremiumContentType("not json"))
        assertEquals(PackageType.Free, PackageType.valueFor(99))
    }
}
