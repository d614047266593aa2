/*
 * Downloads an XML document from a URL and returns the default_KID attribute of the first
 * ContentProtection element. The whole body is read into a string before a pull parser walks it.
 * The result is an empty string when no such attribute exists, or when any step throws, in which
 * case the exception text is reported to analytics.
 */
package app.player.ui

import android.util.Xml
import di.AppContainer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.io.StringReader
import java.nio.charset.Charset
import org.xmlpull.v1.XmlPullParser

class FetchDefaultKidCoroutine(private val fileUrl: String) {

    suspend fun run(): String {
        return try {
            val connection = URL(fileUrl).openConnection() as HttpURLConnection
            val xml = try {
                val stream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(stream, Charset.forName("UTF-8")))
                reader.use {
                    it.readText()
                }
            } finally {
                // Disconnecting in finally closes the connection even when reading the stream
                // throws.
                connection.disconnect()
            }
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var e = parser.eventType

            // The loop stops at end of document, so a file without the attribute falls through to
            // the empty result.
            while (e != XmlPullParser.END_DOCUMENT) {
                if (e == XmlPullParser.START_TAG && parser.name == "ContentProtection") {
                    val count = parser.attributeCount

                    for (i in 0 until count) {
                        if (parser.getAttributeName(i) == "default_KID") {
                            // The first matching attribute wins, and later ContentProtection
                            // elements are never examined.
                            return parser.getAttributeValue(i)
                        }
                    }
                }

                e = parser.next()
            }

            return ""
        } catch (exception: Exception) {
            AppContainer.analytics().report(exception.toString())
            ""
        }
    }
    
}
