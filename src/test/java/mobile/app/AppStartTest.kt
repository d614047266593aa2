package mobile.app

import host.appComponent
import host.StandIn
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.LoginAction
import app1001.common.domain.model.Media
import host.connectToInternet
import host.onWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

// The app as the manifest starts it (Mobile1001Application, its DI graph, Mobile1001Activity)
// against the stand-in server: the bottom menu from the CMS, and the init-error screen (maintenance,
// offline) whose retry reaches the main scaffold once the cause is gone; the start page and a detail page; on the
// partner ISP's network, the ISP dialog and its claim.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    // The activity in front is its controller's: the language screen's restart swaps it for a new one.
    private val activity: Activity get() = controller.get()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<Mobile1001Activity>

    @Test
    fun startShowsTheCmsMenu() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        waitFor("Movies")
        assertTrue(texts().containsAll(listOf("Home", "Movies", "Shows")))
        // The start page (the first menu item's) with its containers and their items (the first
        // rows: with their artwork, the lower ones are below this screen's lazy list).
        waitFor("Featured")
        // Each waited for: the rows lay out as the page's state settles (the safe mode lookup follows the configuration).
        listOf("Movies", "Desert Run", "The Souq", "Night Harbour").forEach(::waitFor)
        // More's settings row opens the CMS's settings page.
        click("More")
        waitFor("My subscriptions")
        click("Settings")
        waitFor("Terms of use")
    }

    @Test
    fun theScreensDrawInTheAppsColours() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        waitFor("Featured")
        // Below the start page's rows the scaffold shows its background: the app's (AppThemeKt.AppTheme), not Material's white.
        val root = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        assertEquals(0xFF0D0E25.toInt(), bitmap.getPixel(root.width / 2, root.height * 3 / 4))
    }

    @Test
    fun anItemOpensItsDetailPageAndBackReturns() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        waitFor("Desert Run")
        click("Desert Run")
        waitFor("A chase across the dunes.")
        assertTrue("Home" !in texts()) // no bottom bar on a detail page
        click("Back")
        waitFor("Featured")
    }

    // A page of one grid (Movies) draws from its ContainerListViewModel.
    @Test
    fun theMoviesPageShowsItsGrid() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        click("Live")
        waitFor("News 24")
        click("Movies")
        listOf("All movies", "Desert Run", "Night Harbour", "Falcon Heights").forEach(::waitFor)
    }

    @Test
    fun playOpensThePlayerForASignedInUser() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        waitFor("Desert Run")
        signIn()
        click("Desert Run")
        // The view model lets the free movie through and the activity opens the player the manifest names.
        waitFor("Play")
        click("Play")
        val player = waitForStartedActivity()
        assertEquals("mobile.feature.player.brightcove.PlayerActivity", player.component!!.className)
        assertEquals("mv-1", player.getParcelableExtra<Media>("KEY_ARG_MEDIA")!!.asset.id)
    }

    @Test
    fun anEpisodePlaysWithTheShowsNextEpisodeUnderTheShowsTitle() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        waitFor("The Souq")
        // A user with the show's package, signed in as the sign-in screen does.
        assertTrue(onWorker { LoginAction(appComponent().createAuthRepository(), "+9647700000003", "Secret123!")().getOrThrow() })
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        click("The Souq")
        waitFor("The Debt")
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "show_episode_play_ep-1-1-1" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The player plays the show's episodes in turn: the next one is titled by its show too.
        var intent = waitForStartedActivity()
        while (intent.component?.className != "mobile.feature.player.brightcove.PlayerActivity") intent = waitForStartedActivity()
        val media = intent.getParcelableExtra<Media>("KEY_ARG_MEDIA")!!
        assertEquals("The Souq", media.asset.displayTitle)
        assertEquals("ep-1-1-2", media.next()!!.asset.id)
        assertEquals("The Souq", media.next()!!.asset.displayTitle)
    }

    @Test
    fun onTheIspNetworkTheIspsUserClaimsItsPackage() {
        server.ispNetwork = true
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        // MainViewModel's ISP chain finds the ISP's eligible subscriber: the ISP dialog offers its package.
        waitFor("supercell gives you the Ultimate package for free. Claim it now.")
        signIn()
        click("Claim now")
        // The plans offer the ISP's plan (SetupPlans), titled by the app's texts; its Continue claims it for the user (CheckIspEligibilityJob).
        waitFor("● Ultimate package")
        assertTrue("Your internet provider's plan" in texts())
        click("Continue")
        waitFor("Payment successful")
    }

    @Test
    fun watchForFreeAsksASignedOutUserToSignIn() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        click("Desert Run")
        // The main screen's sign-in prompt (MainViewModel's showLoginPrompt); its button opens the phone step.
        click("Watch for free")
        click("Log in or sign up")
        waitFor("Phone number")
        assertTrue("Log in or sign up" !in texts())
    }

    @Test
    fun arabicLaysTheAppOutRightToLeft() {
        connectToInternet(RuntimeEnvironment.getApplication())
        start()
        // More -> Language: the language is stored, the configuration reloaded in it, the activity restarted.
        click("More")
        click("Language")
        click("العربية")
        val before = activity
        click("Save and restart")
        host.waitUntil({ activity }) { it !== before }
        // The save left the language screen: the restarted activity shows the More page.
        waitFor("My subscriptions")
        assertTrue("Save and restart" !in texts())
        // The menu in the CMS's Arabic; right to left: the first menu item stands right of the second.
        waitFor("أفلام")
        host.waitUntil({ left("الرئيسية") > left("أفلام") }) { it }
        onWorker { appComponent().userSessionStore().setLocale("en") }
    }

    @Test
    fun aDeepLinkOpensItsPageOnce() {
        connectToInternet(RuntimeEnvironment.getApplication())
        // A notification's link, as the launch intent and then as new intents: each opens its page once.
        val link = "app1001://movie/mv-2?autoPlay=false"
        start(host.viewIntent(link))
        waitFor("A detective story by the sea.")
        click("Back")
        waitFor("Featured")
        // The sign-in reloads the configuration, which composes the main screen anew.
        signIn()
        waitFor("Featured")
        assertTrue("A detective story by the sea." !in texts())
        repeat(2) {
            controller.newIntent(host.viewIntent(link))
            waitFor("A detective story by the sea.")
            click("Back")
            waitFor("Featured")
        }
    }

    @Test
    fun maintenanceShowsInitErrorAndRetryReachesTheMenu() {
        connectToInternet(RuntimeEnvironment.getApplication())
        server.status = StandInServer.Status.MAINTENANCE
        start()
        waitFor("Try again")
        server.status = StandInServer.Status.ACTIVE
        click("Try again")
        waitFor("Movies")
    }

    @Test
    fun offlineShowsInitErrorAndRetryReachesTheMenu() {
        start()
        waitFor("You are offline. Check your internet connection.")
        connectToInternet(RuntimeEnvironment.getApplication())
        click("Try again")
        waitFor("Movies")
    }

    // Signed in once the app runs, as the sign-in screen does; the start reloads for the user.
    private fun signIn() {
        assertTrue(onWorker { LoginAction(appComponent().createAuthRepository(), "+9647700000001", "Secret123!")().getOrThrow() })
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
    }

    private fun start(intent: android.content.Intent? = null) {
        controller = standIn.startApp(intent)
    }

    private fun waitFor(text: String) {
        repeat(100) {
            if (text in texts()) return
            Thread.sleep(100) // the server answers on its own threads
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            layOut()
        }
        throw AssertionError("'$text' not on screen; texts: ${texts()}")
    }

    private fun waitForStartedActivity(): android.content.Intent {
        repeat(50) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        throw AssertionError("no activity started")
    }

    private fun click(text: String) {
        waitFor(text) // the screen may be recomposing (a reload)
        var node = nodes().first { text in it.texts() }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun left(text: String) = nodes().first { text in it.texts() }.boundsInRoot.left

    private fun texts() = nodes().flatMap { it.texts() }

    private fun nodes(): List<SemanticsNode> = host.screenNodes(activity) // dialogs included

    // Robolectric draws no frames, and Compose lays out lazy lists' items when it draws: ask for a layout pass.
    private fun layOut() = roots(activity.window.decorView).forEach { it.view.requestLayout() }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
