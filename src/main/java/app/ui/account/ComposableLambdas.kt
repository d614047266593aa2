/*
 * Holds a single object of ready-made composable lambdas that screens pass as slot content: dialog
 * and button labels, snackbar hosts, an icon, a loading indicator, a list spacer, sample text and
 * several lambdas that draw nothing. Each lambda is built once when the object is initialised and
 * kept in a field, so every caller shares that one instance. Labels read strings through
 * stringResource and colours through AppTheme when they are composed. Only ltrMirrorModifier
 * returns a value that depends on the current layout direction.
 */
package app.ui.account

import app.ui.compose.s1_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme
import tv.app1001.android.R

object ComposableLambdas {
    /**
     * Takes any three arguments, ignores them all and always returns null.
     */
    @JvmField
    val emptyResult: (Any?, Any?, Any?) -> Any? = { _, _, _ -> null }

    /**
     * The AnimatedVisibilityScope receiver means this can only be used as animated-visibility
     * content, and it calls StorageGridSection with no arguments.
     */
    @JvmField
    val storageGridSectionContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        StorageGridSection()
    }

    @JvmField
    val darkModeToggleContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ToggleGroup_DarkMode()
    }

    @JvmField
    val snackbarContent: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(snackbarData)
    }

    /**
     * Unlike defaultSnackbarHost, this host gets a modifier from applyLayout(s1_2(2)) and draws
     * each snackbar with SnackbarSingletons.snackbar instead of the SnackbarHost default.
     */
    @JvmField
    val customSnackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(it, Modifier.applyLayout(s1_2(2)), SnackbarSingletons.snackbar)
    }

    /**
     * Renders nothing, for column slots that must be filled but should stay empty.
     */
    @JvmField
    val emptyColumnContent: @Composable ColumnScope.() -> Unit = {
    }

    @JvmField
    val yesButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.yes))
    }

    @JvmField
    val noButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.no))
    }

    @JvmField
    val changePhoneNumberText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.changeYourPhoneNumber),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.globalColors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Produces exactly the same text, colour, size, weight and alignment as changePhoneNumberText.
     */
    @JvmField
    val changePhoneNumberTextSecondary: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.changeYourPhoneNumber),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.globalColors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The explicit color and fontSize are passed as Text arguments, so they take precedence over
     * the values in labelLarge, while the style's other settings still apply.
     */
    @JvmField
    val signOutText: @Composable RowScope.() -> Unit = {
        val style = AppTheme.typography.labelLarge
        val fontSize = 16.sp
        val color = AppTheme.globalColors.primary
        Text(stringResource(R.string.signOut), color = color, fontSize = fontSize, style = style)
    }

    @JvmField
    val emptyListContent: @Composable (List<*>) -> Unit = {
    }

    /**
     * Color.Unspecified as tint keeps the drawable's own colours, and "crown" is the accessibility
     * description.
     */
    @JvmField
    val crownIcon: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.crown_1001), "crown", tint = Color.Unspecified)
    }

    /**
     * wrapContentSize lets the indicator keep its own measured size within the row.
     */
    @JvmField
    val loadingIndicatorContent: @Composable RowScope.() -> Unit = {
        LoadingIndicator(Modifier.wrapContentSize())
    }

    @JvmField
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.okButton))
    }

    /**
     * Fills the row width and adds 16dp above and 16dp below, so the visible label sits in a
     * taller touch area.
     */
    @JvmField
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            color = AppTheme.globalColors.primary,
            fontSize = 18.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The Spacer has no size of its own, so its height comes only from the bottom padding, giving
     * 16dp of space at the end of a lazy list.
     */
    @JvmField
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = 16.dp))
    }

    @JvmField
    val defaultSnackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(it)
    }

    /**
     * This and the next six lambdas all render nothing, but each is a separate instance.
     */
    @JvmField
    val firstEmptyRowContent: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val secondEmptyRowContent: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val thirdEmptyRowContent: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val fourthEmptyRowContent: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val fifthEmptyRowContent: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val sixthEmptyRowContent: @Composable RowScope.() -> Unit = {
    }

    @JvmField
    val seventhEmptyRowContent: @Composable RowScope.() -> Unit = {
    }

    /**
     * These sample lambdas use literal text instead of string resources.
     */
    @JvmField
    val numberedSampleContent: @Composable RowScope.() -> Unit = {
        Text("222")
        Text("Sample")
    }

    @JvmField
    val doubleSampleContent: @Composable RowScope.() -> Unit = {
        Text("Sample")
        Text("Sample")
    }

    @JvmField
    val sampleContent: @Composable RowScope.() -> Unit = {
        Text("Sample")
    }

    // Flips the content horizontally unless the layout direction is right-to-left.
    @JvmField
    val ltrMirrorModifier: @Composable Modifier.() -> Modifier = {
        if (LocalLayoutDirection.current != LayoutDirection.Rtl) {
            // scaleX of -1 mirrors about the layer's default centre origin, so a point 10px from
            // the left of a 100px-wide item is drawn 10px from the right.
            graphicsLayer(scaleX = -1f, scaleY = 1f)
        } else {
            // In right-to-left layouts the receiver is returned unchanged, with no graphics layer
            // added.
            this
        }
    }

    /**
     * Uses the theme's surface colour, unlike the other labels, which use primary.
     */
    @JvmField
    val keepSubscriptionText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.keepMySubscription),
            color = AppTheme.globalColors.surface,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        )
    }
}
