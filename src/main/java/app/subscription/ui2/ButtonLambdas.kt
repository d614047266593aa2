/*
 * Holds one composable per integer kind and chooses what to draw from that kind when it is called.
 * The companion object creates six shared instances, kinds 0 to 5. The RowScope extension turns
 * the kind into a button label. The o_2 extension draws a padded spinner and never reads kind.
 */
package app.subscription.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import c0.o_2
import tv.app1001.android.R

class ButtonLambdas(val kind: Int) {
    companion object {
        /**
         * Kind 0 is the only kind drawn with its own colour and text style.
         */
        val cancelSubscriptionButton = ButtonLambdas(0)
        val acceptDownloadButton = ButtonLambdas(1)
        val downloadNowButton = ButtonLambdas(2)
        val confirmButton = ButtonLambdas(3)
        val cancelButton = ButtonLambdas(4)
        /**
         * Kind 5 is not matched in the RowScope extension, so drawn there it falls to the else
         * branch and shows "cancel".
         */
        val fullSpanItemContent = ButtonLambdas(5)
    }

    // Button label selected by kind; kinds 4 and above show "cancel".
    @Composable
    fun RowScope.invoke() {
        when (kind) {
            // The colour and font weight come from outside values. Kinds 1 to 3 and the fallback
            // use the default Text styling.
            0 -> Text(
                stringResource(R.string.cancelSubscription),
                color = bm.a.q,
                style = TextStyle(fontSize = 18.sp, fontWeight = s2.d0_2.e),
            )
            1 -> Text(stringResource(R.string.downloadOverMobileDataAcceptButton))
            2 -> Text(stringResource(R.string.downloadOverMobileDataDownloadNowButton))
            3 -> Text(stringResource(R.string.confirm))
            else -> Text(stringResource(R.string.cancel))
        }
    }

    // Full-width loading indicator used as a grid item spanning all columns.
    @Composable
    fun o_2.invoke() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            contentAlignment = eh.i_2.x,
        ) {
            // The spinner gets its own align modifier on top of the Box's contentAlignment.
            CircularProgressIndicator(modifier = Modifier.align(eh.i_2.L))
        }
    }
}
