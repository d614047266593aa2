/*
 * Renders the "more" settings screen: a title, an optional safe-mode toggle row, a list of
 * navigation entries, the user id with a copy action, a login or logout entry, a delete-account
 * link and a set of confirmation and result dialogs. MoreScreen reads UI, user and copy state from
 * MoreViewModel and reads auth and safe-mode state from flows passed in by the caller. It turns
 * clicks either into MoreAction calls on the view model or into caller callbacks. Dialog
 * visibility lives in saveable local flags, and three of them are overwritten from the view
 * model's uiState whenever it changes. NavigationRow and SelectableItem build a labelled row with
 * a small switch-like thumb, and the helpers at the end map the copy count to the user id text's
 * color and alpha.
 */
package app.settings.callbacks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.safeMode.SafeModeActivationState
import coil.compose.AsyncImage
import icons.iconPainter
import kotlinx.coroutines.flow.StateFlow
import more.MoreAction
import more.MoreViewModel
import navigation.NavMenuItem
import navigation.NavMenuType
import palette.Palette
import palette.titleColor
import tags.toTestTag
import theme.AppTheme
import tv.app1001.android.R
import ui.LoadingIndicator
import ui.MessageDialog
import ui.ShapedSurface
import ui.SystemBarsColor
import ui.UserIdText

/**
 * Draws a 24dp circle filled with the given color; the size is appended after the caller's
 * modifier, so callers cannot make the circle a different size through it.
 */
@Composable
fun MoreIconWithTint(modifier: Modifier = Modifier, color: Color) {
    // The inner Box fills the whole shaped surface, so the color covers the full circle.
    ShapedSurface(modifier.size(24.dp), CircleShape) {
        Box(modifier = Modifier.fillMaxSize().background(color))
    }
}

/**
 * Draws a 48dp track holding a circular thumb. When selected, the thumb sits at the end in the
 * primary color; otherwise it sits at the start in secondaryText. Tapping only calls onSelect and
 * never flips selected here, so the caller must pass the new value back in.
 */
@Composable
fun SelectableItem(
    selected: Boolean, modifier: Modifier = Modifier, onSelect: () -> Unit
) {
    // Padding comes before clickable, so the 8dp margin around the track lies outside the tap
    // area.
    ShapedSurface(
        modifier.padding(horizontal = 8.dp, vertical = 8.dp).clickable { onSelect() },
        RoundedCornerShape(16)
    ) {
        // The thumb sits at the end while selected
        Box(modifier = Modifier.width(48.dp), contentAlignment = if (selected) Alignment.CenterEnd else Alignment.CenterStart) {
            MoreIconWithTint(color = if (selected) AppTheme.colors.primary else AppTheme.colors.secondaryText)
        }
    }
}

/**
 * Shows a titled lazy list of menu entries as plain clickable texts, and each tap hands the tapped
 * item to onNavItemClick.
 */
@Composable
fun MoreNavMenus(
    moreNavMenus: () -> List<NavMenuItem>,
    onNavItemClick: (NavMenuItem) -> Unit
) {
    Column(modifier = Modifier) {
        Text(
            text = stringResource(R.string.more),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 42.dp, vertical = 16.dp),
            color = titleColor(AppTheme.colors.highlight),
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            style = AppTheme.typography.title
        )
        LazyColumn(modifier = Modifier) {
            // The list comes from calling moreNavMenus inside the lazy list's content, and no key
            // is given, so items are tracked by position.
            items(moreNavMenus()) { item ->
                Text(text = item.title, modifier = Modifier.clickable { onNavItemClick(item) })
            }
        }
    }
}

/**
 * Lays out a 52dp row with an optional icon and a title on the left and a SelectableItem on the
 * right. Both the whole row and the thumb call the same onSelect.
 */
@Composable
fun NavigationRow(
    selected: Boolean,
    icon: String,
    title: String,
    onSelect: () -> Unit
) {
    // Clickable is applied after the horizontal padding, so the 8dp side margins do not react to
    // taps.
    Row(
        modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 8.dp).clickable { onSelect() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With an icon, the title starts after 32 + 35 + 8 = 75dp; without one, it starts
            // after only 32dp, so titles with an icon sit 43dp further right.
            if (icon.isNotEmpty()) {
                Spacer(Modifier.height(35.dp).width(32.dp))
                // Coil loads the icon asynchronously and shows the placeholder color while
                // loading, on error and on a fallback.
                AsyncImage(
                    model = icon,
                    contentDescription = null,
                    modifier = Modifier.size(35.dp),
                    placeholder = ColorPainter(AppTheme.colors.placeholder),
                    error = ColorPainter(AppTheme.colors.placeholder),
                    fallback = ColorPainter(AppTheme.colors.placeholder)
                )
                Spacer(Modifier.width(8.dp))
            } else {
                Spacer(Modifier.height(35.dp).width(32.dp))
            }
            Text(
                text = title,
                color = AppTheme.colors.onBackground,
                fontSize = 18.sp
            )
        }
        // SpaceBetween on the outer row pushes this box, and the switch inside it, to the row's
        // end.
        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
            SelectableItem(
                selected = selected,
                onSelect = onSelect
            )
        }
    }
}

/**
 * Entry composable for the screen. onLoginClick runs when a logged-out user taps the login entry.
 * onLogoutSuccess runs on each logout event and when any of the three result dialogs is confirmed.
 * onEnableSafeModeSwitch runs when the safe-mode row is tapped.
 */
@Composable
fun MoreScreen(
    viewModel: MoreViewModel = hiltViewModel(),
    safeModeActivationStateFlow: StateFlow<SafeModeActivationState>,
    moreNavMenus: List<NavMenuItem>,
    onNavItemClick: (NavMenuItem) -> Unit,
    authStateFlow: StateFlow<AuthState>,
    onLoginClick: () -> Unit,
    onLogoutSuccess: () -> Unit,
    onEnableSafeModeSwitch: () -> Unit
) {
    SystemBarsColor(statusBarColor = Color.Transparent, navigationBarColor = AppTheme.colors.background)

    // Lifecycle-aware collection pauses while the screen is below STARTED. The two caller flows
    // below use plain collectAsState, so they are collected for as long as this composable stays
    // composed.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val authState by authStateFlow.collectAsState()
    val safeModeActivationState by safeModeActivationStateFlow.collectAsState()
    // rememberSaveable keeps each dialog flag across configuration changes and saved-state
    // restoration.
    var showLogoutDialog by rememberSaveable { mutableStateOf(false) }
    var showDeleteAccountDialog by rememberSaveable { mutableStateOf(false) }
    var showAccountNotExistsDialog by rememberSaveable { mutableStateOf(false) }
    var showAccountNoLongerValidDialog by rememberSaveable { mutableStateOf(false) }
    var showAccountDeletedDialog by rememberSaveable { mutableStateOf(false) }
    var showDeleteAccountErrorDialog by rememberSaveable { mutableStateOf(false) }
    val userState by viewModel.userState.collectAsStateWithLifecycle()
    val onAction = viewModel::onAction

    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow. Every emitted event calls onLogoutSuccess, whatever its value.
    LaunchedEffect(viewModel.logoutEvents) {
        viewModel.logoutEvents.collect { onLogoutSuccess() }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.more),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 42.dp, vertical = 16.dp),
                color = titleColor(AppTheme.colors.highlight),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                style = AppTheme.typography.title
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = getHorizontalPadding())
                    .verticalScroll(rememberScrollState())
            ) {
                // The row appears only when the safe-mode state allows the switch and the user is
                // logged in. Its thumb mirrors activateSafeMode, and tapping it defers entirely to
                // the caller.
                if (safeModeActivationState.showSafeModeSwitch && authState.isLoggedIn()) {
                    NavigationRow(
                        selected = safeModeActivationState.activateSafeMode,
                        icon = "",
                        title = stringResource(R.string.familyModeFeatureName),
                        onSelect = onEnableSafeModeSwitch
                    )
                }

                // The list is rebuilt on each recomposition in a fixed order: subscriptions first,
                // account settings second when logged in, then the caller's items. For example,
                // three caller items give five rows when logged in and four when logged out.
                val menuItems = arrayListOf<NavMenuItem>()
                menuItems.add(
                    NavMenuItem(
                        title = stringResource(R.string.mySubscriptions),
                        icon = "",
                        page = Page(title = stringResource(R.string.mySubscriptions)),
                        route = "manage_subscription",
                        type = NavMenuType.MY_SUBSCRIPTION
                    )
                )

                if (authState.isLoggedIn()) {
                    menuItems.add(
                        NavMenuItem(
                            title = stringResource(R.string.accountSettings),
                            icon = "",
                            page = Page(title = stringResource(R.string.accountSettings)),
                            route = "account_settings_route",
                            type = NavMenuType.ACCOUNT_SETTINGS
                        )
                    )
                }

                // Caller items are appended after the built-in entries, so they always come last
                // and keep their own order.
                menuItems.addAll(moreNavMenus)

                // These rows live in a scrolling Column, not a lazy list, so all of them are
                // composed at once. An item with a null type gets an empty test tag.
                menuItems.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onNavItemClick(item) }
                            .height(52.dp)
                            .testTag(item.type?.toTestTag() ?: ""),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // When no painter is returned for the icon, a 35dp spacer takes its place
                        // so every title stays aligned.
                        val painter = iconPainter(item.icon)
                        painter?.let {
                            Image(
                                painter = it,
                                contentDescription = item.title,
                                modifier = Modifier.height(35.dp).width(35.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(AppTheme.colors.highlight)
                            )
                        } ?: Spacer(Modifier.height(35.dp).width(35.dp))
                        Spacer(Modifier.width(7.dp))
                        Text(
                            text = item.title,
                            color = AppTheme.colors.onBackground,
                            fontSize = 18.sp
                        )
                    }
                }

                // The user id block is shown only for a non-empty id.
                if (userState.userId.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth().padding(start = 42.dp)) {
                        // The copy count drives the id text's look: zero or below gives the
                        // inactive color at half alpha, and any positive count gives the active
                        // color at full alpha.
                        val copiedCount = viewModel.copiedCount.collectAsState().value
                        Text(
                            text = stringResource(R.string.userId),
                            color = AppTheme.colors.secondaryText,
                            fontSize = 18.sp
                        )
                        Spacer(Modifier.height(5.dp))
                        // The trailing lambda sends CopyUserId to the view model.
                        UserIdText(
                            userState.userId,
                            userIdColor(copiedCount),
                            userIdAlpha(copiedCount)
                        ) { onAction(MoreAction.CopyUserId) }
                    }
                }

                // Logged in users get a logout confirmation, others go to login
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // authState is read at tap time: a logged-in user only opens the
                            // logout confirmation, while a logged-out user goes straight to
                            // onLoginClick.
                            if (authState.isLoggedIn()) showLogoutDialog = true else onLoginClick()
                        }
                        .padding(start = 42.dp, top = 42.dp)
                        .testTag(if (authState.isLoggedIn()) "more_screen_logout_button" else "more_screen_login_button"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same icon and content description are used for both the login and logout
                    // states; only the label and test tag change.
                    Icon(
                        painter = painterResource(R.drawable.login_icon),
                        contentDescription = "logout_icon",
                        modifier = Modifier.height(18.dp).width(18.dp),
                        tint = AppTheme.colors.primary
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(if (authState.isLoggedIn()) R.string.logout else R.string.login),
                        color = AppTheme.colors.primary,
                        fontSize = 18.sp
                    )
                }

                // The delete-account link is offered only to logged-in users and is centred under
                // the login row.
                if (authState.isLoggedIn()) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally)
                            .clickable { showDeleteAccountDialog = true }
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.deleteAccount),
                            modifier = Modifier.padding(12.dp),
                            color = AppTheme.colors.error,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }

    // Confirming closes the dialog before sending Logout. Completion is reported back through
    // logoutEvents, not from this callback.
    if (showLogoutDialog) {
        MessageDialog(
            message = R.string.detailedLogoutQuestion,
            dismissText = R.string.cancel,
            confirmText = R.string.logout,
            onDismiss = { showLogoutDialog = false },
            onConfirm = {
                showLogoutDialog = false
                onAction(MoreAction.Logout)
            }
        )
    }

    // No confirmText is passed, so MessageDialog's default confirm label applies. Confirming sends
    // DeleteAccount, whose outcome comes back through uiState.
    if (showDeleteAccountDialog) {
        MessageDialog(
            message = R.string.deleteProfileDescription,
            dismissText = R.string.cancel,
            onDismiss = { showDeleteAccountDialog = false },
            onConfirm = {
                showDeleteAccountDialog = false
                onAction(MoreAction.DeleteAccount)
            }
        )
    }

    if (showAccountNotExistsDialog) {
        MessageDialog(
            message = R.string.accountNotExistsErrorDescription,
            singleButton = true,
            onDismiss = {},
            onConfirm = { showAccountNotExistsDialog = false }
        )
    }

    // onDismiss does nothing, so only the confirm button clears the flag. Confirming also calls
    // onLogoutSuccess.
    if (showAccountNoLongerValidDialog) {
        MessageDialog(
            message = R.string.accountNoLongerValid,
            singleButton = true,
            onDismiss = {},
            onConfirm = {
                showAccountNoLongerValidDialog = false
                onLogoutSuccess()
            }
        )
    }

    // Follows the same confirm-only pattern, and confirming calls onLogoutSuccess.
    if (showAccountDeletedDialog) {
        MessageDialog(
            message = R.string.accountSuccessfullyDeleted,
            singleButton = true,
            onDismiss = {},
            onConfirm = {
                showAccountDeletedDialog = false
                onLogoutSuccess()
            }
        )
    }

    // A deletion error is also confirmed through onLogoutSuccess, so the user leaves this screen
    // even when deletion fails.
    if (showDeleteAccountErrorDialog) {
        MessageDialog(
            message = R.string.errorDeletingAccount,
            singleButton = true,
            onDismiss = {},
            onConfirm = {
                showDeleteAccountErrorDialog = false
                onLogoutSuccess()
            }
        )
    }

    // The loading indicator is composed after the dialogs for as long as uiState reports loading.
    if (uiState.isLoading) {
        LoadingIndicator()
    }

    // Runs on entering composition and again whenever uiState changes by equality, copying all
    // three flags each time. For example, if isAccountDeleted is true the dialog opens; after
    // confirm it stays closed until a different uiState arrives. On recreation, the effect runs
    // again and resets these flags from the current uiState.
    LaunchedEffect(uiState) {
        showAccountNoLongerValidDialog = uiState.isAccountNoLongerValid
        showDeleteAccountErrorDialog = uiState.isDeleteAccountError
        showAccountDeletedDialog = uiState.isAccountDeleted
    }
}

/**
 * Any count of zero or below dims the id text, and any positive count shows it fully. For
 * example, 0 gives 0.5f and 3 gives 1f.
 */
fun userIdAlpha(count: Int): Float = if (count <= 0) 0.5f else 1f

/**
 * Uses the same zero-or-below threshold as userIdAlpha: 0 gives inactiveText and 1 gives
 * activeText. A new Palette is created on each call.
 */
fun userIdColor(count: Int): Color =
    if (count <= 0) Palette().inactiveText else Palette().activeText

/**
 * Reads the screen width from LocalConfiguration, so it can only be called during composition.
 * MoreScreen uses the result as the side padding of its scrolling body.
 */
@Composable
fun getHorizontalPadding(): Dp =
    if (LocalConfiguration.current.screenWidthDp >= 0) 0.dp else 0.dp
