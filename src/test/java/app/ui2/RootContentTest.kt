package app.ui2

import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.RuntimeEnvironment
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import org.robolectric.annotation.GraphicsMode
import main.FakeStart
import main.MainViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The root content over a MainViewModel built as in MainViewModelStartTest: the splash, then the
// main scaffold with the bottom menu from the configuration; offline gives the init-error screen,
// and its retry reaches the main scaffold.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RootContentTest {
    private val compose = createComposeRule()

    // The app's manifest doesn't declare the test host activity (library manifests aren't merged).
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }.around(compose)

    private val start = FakeStart()

    @After
    fun close() = start.close()

    @Test
    fun activeShowsTheBottomMenu() {
        val vm = start.viewModel()
        compose.setContent { RootContent(vm) }
        waitFor("Home")
        compose.onNodeWithText("Home").assertIsDisplayed()
        compose.onAllNodesWithText("Movies").assertCountEquals(2) // the menu item and the start page
        compose.onNodeWithTag("page/movies").assertIsDisplayed()
    }

    @Test
    fun offlineShowsInitErrorAndRetryReachesTheMainScaffold() {
        start.online = false
        val vm = start.viewModel()
        compose.setContent { RootContent(vm) }
        waitFor("You are offline. Check your internet connection.")
        start.online = true
        compose.onNodeWithText("Try again").performClick()
        waitFor("Home")
        compose.onNodeWithTag("page/movies").assertIsDisplayed()
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        start.idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }
}
