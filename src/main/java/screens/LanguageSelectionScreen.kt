package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app1001.common.domain.model.cms.LocaleData
import ml.LanguageRoutes
import more.MoreViewModel
import routes.routeDeepLinks
import tv.app1001.android.R

/** The app's interface languages; Arabic lays the app out right to left. */
internal val appLanguages = listOf(LocaleData("en", "English"), LocaleData("ar", "العربية"))

/** The code of the language in use: the stored one, English while none is stored. */
internal fun currentLanguage(stored: String): String = stored.ifEmpty { appLanguages.first().code }

/** The layout direction of [code]: right to left for Arabic. */
internal fun layoutDirectionOf(code: String): LayoutDirection =
    if (code == "ar") LayoutDirection.Rtl else LayoutDirection.Ltr

/**
 * The language selection destination, route `language` (LanguageRoutes; also opened by the deep
 * link `profile/languageSelection`): the languages with the stored one checked, over the language
 * flow of [MoreViewModel]. Save stores the chosen code, then hands it to [onLanguageSelected] (the
 * app reloads its configuration and restarts in it); [onBack] leaves.
 */
fun NavGraphBuilder.languageSelectionScreen(onBack: () -> Unit, onLanguageSelected: (Any?) -> Unit) {
    val deepLinks = (LanguageRoutes.routePattern + routeDeepLinks("profile/languageSelection"))
        .map { link -> navDeepLink { uriPattern = link } }
    composable(LanguageRoutes.route, deepLinks = deepLinks) {
        val viewModel: MoreViewModel = hiltViewModel()
        LanguageSelection(viewModel, onBack, onLanguageSelected)
    }
}

/**
 * Plain view of the language selection; stands for the language screen body in
 * app/transition/ScreenContentLambda2.kt (renderContent3: header, locale rows, save and restart)
 * until that file compiles.
 */
@Composable
private fun LanguageSelection(viewModel: MoreViewModel, onBack: () -> Unit, onLanguageSelected: (Any?) -> Unit) {
    val stored by viewModel.language.collectAsState()
    val current = currentLanguage(stored)
    // Tapping a row only moves the selection; nothing is stored before save.
    var selected by rememberSaveable(current) { mutableStateOf(current) }
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirectionOf(current)) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(
                "‹ " + stringResource(R.string.languageHeader),
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onBack)
                    .padding(bottom = 16.dp)
                    .testTag("language_selection_screen_back")
            )
            appLanguages.forEach { locale ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { selected = locale.code }
                        .padding(vertical = 8.dp)
                        .testTag("language_selection_screen_" + locale.code)
                ) {
                    RadioButton(selected = selected == locale.code, onClick = { selected = locale.code })
                    Text(locale.displayName, Modifier.padding(start = 8.dp, top = 12.dp))
                }
            }
            // Saving is offered only when the choice differs from the language in use.
            Button(
                onClick = {
                    val code = selected
                    // Handed on once stored: the configuration is then reloaded in that language. The
                    // screen leaves as it does so (renderContent3 hands the save's code to its
                    // onNavigateBack), so the app restarts on the page that opened it.
                    viewModel.selectLanguage(code) { onBack(); onLanguageSelected(code) }
                },
                enabled = selected != current,
                modifier = Modifier.padding(top = 24.dp).testTag("language_selection_screen_save_and_restart")
            ) {
                Text(stringResource(R.string.saveAndRestart))
            }
        }
    }
}
