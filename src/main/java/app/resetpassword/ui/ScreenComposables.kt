/*
 * Picks one piece of Compose UI by an integer index and draws it with the composer it is handed.
 * The index is fixed when the object is built, and each invoke builds a lambda whose when maps
 * that index to one of the private composables below. Any index that no branch names falls through
 * to a small grey placeholder box. Several entries are empty, and others feed fixed sample state
 * into shared screens: a filled password, live and non-live player states, or today's date.
 */
package app.resetpassword.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.player.ui.MediaControlViewState
import app.player.ui.PlayerViewState
import app.ui.screens.IconFunctions
import app.ui.screens.MaterialFunctions
import app.ui.support.AppHelper
import com.google.accompanist.placeholder.material.placeholder
import java.time.LocalDate
import tv.app1001.android.R
import app.resetpassword.ResetPasswordState

/**
 * Composable content (icons, previews and placeholders) selected by [index].
 */
class ScreenComposables(
    private val index: Int,
) : (Composer, Int) -> Unit {
    /**
     * Builds the content lambda again on every call and passes composer and changed straight
     * through, so no state is kept between calls apart from index.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (index) {
                // Indices 0, 6, 7 and 23 emit nothing, because EmptyContent, BlankContent and
                // NoOpContent have empty bodies; 6 and 23 even share one function.
                0 -> EmptyContent()
                1 -> ResetPasswordPreview()
                2 -> LoginProfileButton()
                3 -> SearchIcon()
                4 -> EditIcon()
                5 -> FilledEditIcon()
                6 -> BlankContent()
                7 -> NoOpContent()
                8 -> SettingsIcon()
                9 -> PlayerStatusColumn()
                10 -> LoadingIndicator()
                11 -> ShareIcon()
                12 -> Backward10Icon()
                13 -> Forward10Icon()
                14 -> PlayerControls()
                15 -> CastControls()
                16 -> CompactControls()
                17 -> FramedPlayer()
                18 -> PlayerBadgeContent()
                19 -> CloseIcon()
                20 -> CloseIconSized()
                21 -> CloseIconSizedAlt()
                22 -> PlaceholderRow()
                23 -> BlankContent()
                24 -> DateSelectorContent()
                25 -> EmptyPlaceholderContent()
                26 -> CalendarIcon()
                27 -> AppsIcon()
                28 -> HiddenDivider()
                else -> PlaceholderBox()
            }
        }
        // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun EmptyContent() {
    }

    @Composable
    private fun ResetPasswordPreview() {
        // Password and confirmation hold the same eight-character value, so the screen is shown
        // with a matching pair; the flag and the three callbacks are fixed, so nothing typed or
        // tapped here changes anything.
        ResetPasswordScreen(
            ResetPasswordState(
                password = TextFieldValue("12345678"),
                confirmPassword = TextFieldValue("12345678"),
            ),
            false,
            {},
            {},
            {},
        )
    }

    @Composable
    private fun SettingsIcon() {
        // The tint is read from AppHelper.currentTint() each time this composes, so the icon takes
        // whatever colour that returns at that moment.
        Image(
            painter = painterResource(id = R.drawable.baseline_settings_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppHelper.currentTint()),
        )
    }

    @Composable
    private fun LoginProfileButton() {
        // The row centres the profile icon and the login label on one vertical line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.profile),
                contentDescription = "",
            )
            Text(
                text = stringResource(id = R.string.login),
            )
        }
    }

    @Composable
    private fun SearchIcon() {
        Icon(
            painter = painterResource(id = R.drawable.search),
            contentDescription = "",
            tint = Color.White,
        )
    }

    @Composable
    private fun EditIcon() {
        // The vector comes from IconFunctions through editVector(), while FilledEditIcon uses the
        // Material filled edit icon with the same size, clip and tint.
        Icon(
            imageVector = editVector(),
            contentDescription = null,
            modifier = Modifier.size(28.dp).clip(AppHelper.iconShape),
            tint = Color.White,
        )
    }

    @Composable
    private fun FilledEditIcon() {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = null,
            modifier = Modifier.size(28.dp).clip(AppHelper.iconShape),
            tint = Color.White,
        )
    }

    @Composable
    private fun BlankContent() {
    }

    @Composable
    private fun NoOpContent() {
    }

    @Composable
    private fun PlayerStatusColumn() {
        // Stacks a live and a non-live status so both variants appear together.
        Column {
            MaterialFunctions.PlayerStatus(PlayerViewState(isLive = true))
            MaterialFunctions.PlayerStatus(PlayerViewState(isLive = false))
        }
    }

    @Composable
    private fun LoadingIndicator() {
        // A non-live state with two fixed time strings as its labels.
        MaterialFunctions.LoadingIndicator(
            PlayerViewState(isLive = false),
            "00:00",
            "11:11",
        )
    }

    @Composable
    private fun ShareIcon() {
        Image(
            painter = painterResource(id = R.drawable.share_arrow),
            contentDescription = null,
        )
    }

    @Composable
    private fun Backward10Icon() {
        Image(
            painter = painterResource(id = R.drawable.icn_backward_10),
            contentDescription = null,
        )
    }

    @Composable
    private fun Forward10Icon() {
        // Unlike Backward10Icon, which keeps the Image default scaling, this one sets
        // ContentScale.Fit.
        Image(
            painter = painterResource(id = R.drawable.icn_forward_10),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }

    @Composable
    private fun PlayerControls() {
        // Default view states throughout, with the pause drawable passed in as the pause icon.
        MaterialFunctions.PlayerControls(
            modifier = Modifier,
            state = PlayerViewState(),
            mediaState = MediaControlViewState(),
            pauseIcon = painterResource(id = R.drawable.ic_pause),
        )
    }

    @Composable
    private fun CastControls() {
        // The full-size Box gives the overlay all the space it is offered.
        Box(modifier = Modifier.fillMaxSize()) {
            // with makes MaterialFunctions the receiver, so PlayerOverlay is called in its scope.
            with(MaterialFunctions) {
                // One entry each in subtitles and audio tracks, so both lists are non-empty.
                PlayerOverlay(
                    PlayerViewState(subtitles = listOf("a"), audioTracks = listOf("a")),
                )
            }
        }
    }

    @Composable
    private fun CompactControls() {
        MaterialFunctions.CompactPlayerControls(
            PlayerViewState(),
            painterResource(id = R.drawable.ic_pause),
            MediaControlViewState(),
        )
    }

    @Composable
    private fun FramedPlayer() {
        // The trailing lambda is empty, so any callback the frame fires does nothing.
        MaterialFunctions.PlayerFrame(PlayerViewState(), {})
    }

    @Composable
    private fun PlayerBadgeContent() {
        MaterialFunctions.PlayerBadge(PlayerViewState(isLive = true))
    }

    @Composable
    private fun CloseIcon() {
        // Only this close icon takes AppHelper.currentTint(); the two 40 dp versions keep the Icon
        // default tint.
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = stringResource(id = R.string.close),
            tint = AppHelper.currentTint(),
        )
    }

    @Composable
    private fun CloseIconSized() {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(40.dp),
        )
    }

    @Composable
    private fun CloseIconSizedAlt() {
        // Same body as CloseIconSized, so indices 20 and 21 draw the same icon.
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(40.dp),
        )
    }

    @Composable
    private fun PlaceholderRow() {
        // Full width with no height of its own, so its height comes from the caller's constraints;
        // RoundedCornerShape(0) means square corners.
        Box(
            modifier = Modifier.fillMaxWidth().placeholder(
                visible = true,
                color = AppHelper.placeholderColor(),
                shape = RoundedCornerShape(0),
            ),
        )
    }

    /**
     * The fallback for every index without a branch, for example -1 or 29: a 40 by 16 dp box with
     * the placeholder always visible.
     */
    @Composable
    private fun PlaceholderBox() {
        Box(
            modifier = Modifier.size(width = 40.dp, height = 16.dp).placeholder(
                visible = true,
                color = AppHelper.placeholderColor(),
                shape = RoundedCornerShape(0),
            ),
        )
    }

    @Composable
    private fun DateSelectorContent() {
        // LocalDate.now() is read on each composition, so the selector starts at the device's
        // current date; both callbacks do nothing.
        MaterialFunctions.DateSelector(LocalDate.now(), {}, {})
    }

    @Composable
    private fun EmptyPlaceholderContent() {
        MaterialFunctions.EmptyPlaceholder()
    }

    @Composable
    private fun CalendarIcon() {
        Icon(
            painter = painterResource(id = R.drawable.calendar),
            contentDescription = null,
        )
    }

    @Composable
    private fun AppsIcon() {
        Icon(
            painter = painterResource(id = R.drawable.apps),
            contentDescription = null,
        )
    }

    @Composable
    private fun HiddenDivider() {
        // Zero thickness keeps the divider in the layout but draws no visible line.
        TabRowDefaults.Divider(thickness = 0.dp)
    }

    /**
     * Delegates to IconFunctions so EditIcon does not build the vector itself.
     */
    private fun editVector(): ImageVector = IconFunctions.editVector()
}
