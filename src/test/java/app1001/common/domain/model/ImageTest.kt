/*
 * Checks that an Image decoded from JSON with kotlinx.serialization matches the expected value and
 * comes back equal after being written to and read from an Android Parcel.
 */
package app1001.common.domain.model

import android.os.Parcel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ImageTest {
    @Test
    fun decodesFromJsonAndSurvivesAParcel() {
        val image = Json.decodeFromString(
            Image.serializer(),
            """{"type":"Backdrop","aspectRatio":1.78,"url":"https://img.example/b.jpg"}""",
        )
        assertEquals(Image(Image.Type.Backdrop, 1.78F, "", "https://img.example/b.jpg"), image)

        val parcel = Parcel.obtain()
        image.writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the first byte written.
        parcel.setDataPosition(0)
        assertEquals(image, Image.CREATOR.createFromParcel(parcel))
        // Hands the parcel back to the pool it was obtained from.
        parcel.recycle()
    }
}
