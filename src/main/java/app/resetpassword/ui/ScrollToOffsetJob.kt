/*
 * Scrolls by offset pixels from the current position, not to an absolute position, and suspends
 * until done.
 */
package app.resetpassword.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

suspend fun ScrollToOffsetJob(scrollState: ScrollState, offset: Int) {
    scrollState.scrollBy(offset.toFloat())
}
