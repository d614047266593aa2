package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.account.SettingsViewModel
import app1001.common.domain.model.cms.Page
import app.profile.ui.ContactInfo
import ml.ProfileRoutes
import more.MoreViewModel
import screens.appLanguages
import screens.currentLanguage
import screens.layoutDirectionOf
import settings.subMenuItems
import tv.app1001.android.R

/**
 * The profile destination, route `profile` (ProfileRoutes, with its deep links): the registered
 * contact info over [SettingsViewModel], the interface language over [MoreViewModel]'s language
 * flow, and [page]'s sub menus. Info pages (terms, privacy, help) open with [onPageClick], the
 * other sub menus with [onMenuClick]; a language other than the stored one is stored and handed
 * to [onLanguageSelected]; [onBack] leaves.
 */
fun NavGraphBuilder.profileScreen(
    page: Page,
    onBack: () -> Unit,
    onPageClick: (String) -> Unit,
    onLanguageSelected: (Any?) -> Unit,
    onMenuClick: (String) -> Unit,
) {
    composable(ProfileRoutes.route, deepLinks = ProfileRoutes.routePattern.map { link -> navDeepLink { uriPattern = link } }) {
        val settingsViewModel: SettingsViewModel = hiltViewModel()
        val moreViewModel: MoreViewModel = hiltViewModel()
        Profile(page, settingsViewModel, moreViewModel, onBack, onPageClick, onLanguageSelected, onMenuClick)
    }
}

/**
 * The profile page: the first-commit contact info (app/profile/ui/ProfileContactInfo.kt,
 * ContactInfo: the phone number formatted, the email) over SettingsViewModel's state, then a plain
 * view of the language choice and the sub menus, standing for the profile screen that no file holds.
 */
@Composable
private fun Profile(
    page: Page,
    settingsViewModel: SettingsViewModel,
    moreViewModel: MoreViewModel,
    onBack: () -> Unit,
    onPageClick: (String) -> Unit,
    onLanguageSelected: (Any?) -> Unit,
    onMenuClick: (String) -> Unit,
) {
    val state by settingsViewModel.settingsState.collectAsState()
    val stored by moreViewModel.language.collectAsState()
    val language = currentLanguage(stored)
    val isLoggedIn = state.userPhoneNumber.isNotEmpty()
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirectionOf(language)) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(
                "‹ " + page.title,
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onBack)
                    .padding(bottom = 16.dp)
                    .testTag("profile_screen_back")
            )
            // ContactInfo scrolls itself and fills the space it is given.
            if (isLoggedIn) Box(Modifier.fillMaxWidth().height(200.dp)) { ContactInfo(state) }
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                Text(stringResource(R.string.languageHeader))
                appLanguages.forEach { locale ->
                    val choose = {
                        if (locale.code != language) {
                            moreViewModel.selectLanguage(locale.code)
                            onLanguageSelected(locale.code)
                        }
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = choose)
                            .testTag("profile_screen_language_" + locale.code)
                    ) {
                        RadioButton(selected = locale.code == language, onClick = choose)
                        Text(locale.displayName, Modifier.padding(start = 8.dp, top = 12.dp))
                    }
                }
                subMenuItems(page, isLoggedIn).forEach { item ->
                    val isInfoPage = item.page.template == Page.Template.TERMS_AND_COND || item.page.template == Page.Template.HELP
                    Text(
                        item.title,
                        Modifier
                            .fillMaxWidth()
                            .clickable { if (isInfoPage) onPageClick(item.route) else onMenuClick(item.route) }
                            .padding(vertical = 14.dp)
                            .testTag("profile_screen_menu_" + item.route)
                    )
                }
            }
        }
    }
}
