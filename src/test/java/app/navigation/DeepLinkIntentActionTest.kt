package app.navigation

import host.StandIn
import host.connectToInternet
import host.screenNodes
import host.texts
import host.viewIntent
import host.waitUntil
import mobile.app.Mobile1001Activity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Deep links: the main destination hands the activity's intent, the launch one and each
// new one (onNewIntent), to DeepLinkIntentAction, which opens the link's route when the graph
// knows it and leaves the screen as it is otherwise.
@RunWith(RobolectricTestRunner::class)
class DeepLinkIntentActionTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun aDeepLinkOpensItsRouteAtStartAndOnANewIntent() {
        connectToInternet(RuntimeEnvironment.getApplication())
        val controller = standIn.startApp(viewIntent("app1001://movie/mv-1"))
        controller.waitFor("Desert Run", "More like this")
        controller.pause().newIntent(viewIntent("app1001://show/sh-1")).resume()
        controller.waitFor("The Souq", "The Lantern")
        // A link the graph doesn't know leaves the screen as it is (its frames run first).
        controller.pause().newIntent(viewIntent("app1001://nowhere/1")).resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        controller.waitFor("The Souq", "The Lantern")
    }

    private fun ActivityController<Mobile1001Activity>.waitFor(vararg shown: String) =
        // The show page marks the episode to play ("> The Lantern") once its view model has picked it.
        waitUntil({ screenNodes(get()).flatMap { it.texts() }.map { it.removePrefix("> ") } }) { texts -> shown.all { it in texts } }
}
