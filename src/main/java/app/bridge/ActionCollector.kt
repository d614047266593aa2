/*
 * Adapts many unrelated receivers to one FlowCollector, where the tag passed at construction
 * decides both how target is cast and what emit does with each value. Tags 0 and 2 run a side
 * action through runAction, and tags 3 to 6 store a string through updateValue. The other tags
 * write values into UI state, send them on a channel or react to app events. If the target's type
 * does not match its tag, the cast throws ClassCastException on the first emit.
 */
package app.bridge

import actions.performAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app1001.common.domain.model.DownloadMedia
import app1001.common.domain.model.cms.Container
import castmodel.CastConnectionState
import app.home.cms.ContainerListViewModel
import events.ActivityActionEvent
import events.ScreenEvent
import fetch.ContainerFetchResult
import indexing.IndexReceiver
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import main.MainEvent
import main.PlayMediaEvent
import mobile.app.Mobile1001Activity
import options.ActionStyle
import platform.FloatStateHolder
import app.api.endpoints.AuthRemoteDataSource
import app.api.endpoints.FavoritesApiImpl
import app.api.endpoints.RatingClient
import app.jump.service.JumpRepository
import ui.CastRestrictionEvent
import app.home.viewmodel.ContainersViewState

class ActionCollector(val target: Any, val tag: Int) : FlowCollector<Any?> {

    /**
     * Tag 0 starts the API 34 helper with the holder's manager and view, and does nothing on older
     * releases. Any other tag treats target as an HttpClient and clears the cached tokens of its
     * first bearer provider, so Ktor loads tokens again on the next request. plugin(Auth) throws
     * if Auth is not installed.
     */
    fun runAction() {
        when (tag) {
            0 -> {
                val holder = target as ViewHolder
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Helper.start(holder.manager(), holder.view)
                }
            }

            else -> {
                (target as HttpClient).plugin(Auth).providers
                    .filterIsInstance<BearerAuthProvider>()
                    .firstOrNull()
                    ?.clearToken()
            }
        }
    }

    /**
     * Tags 3, 4 and 5 each set the field on their own type; any other tag, which is 6 in emit,
     * writes to a RatingClient.
     */
    fun updateValue(value: String) {
        when (tag) {
            3 -> (target as JumpRepository).currentValue = value
            4 -> (target as FavoritesApiImpl).currentValue = value
            5 -> (target as AuthRemoteDataSource).deviceId = value
            else -> (target as RatingClient).currentValue = value
        }
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> runAction()
            // Any Number is accepted, so Int and Double emissions both become Float.
            1 -> (target as FloatStateHolder).floatState.value = (value as Number).toFloat()
            2 -> runAction()
            3 -> updateValue(value as String)
            4 -> updateValue(value as String)
            5 -> updateValue(value as String)
            6 -> updateValue(value as String)
            // A null value is sent as the channel's null placeholder.
            7 -> (target as SendChannel<Any?>).send(value ?: ej.z_2.a)
            8 -> {
                val event = value as MainEvent
                if (event is PlayMediaEvent) {
                    val activity = target as Mobile1001Activity
                    val media = event.media

                    // Casting is chosen only while the cast session is connected and the media is
                    // not a download; otherwise the local player activity is launched.
                    if (activity.castViewModel.state.value.connectionState == CastConnectionState.CONNECTED &&
                        media !is DownloadMedia
                    ) {
                        // Premium content of this type is not cast; the main view model gets a
                        // restriction event instead.
                        if (media.asset.premiumContentType.isStarzplay()) {
                            activity.mainViewModel.onEvent(CastRestrictionEvent(true))
                        } else {
                            val castViewModel = activity.castViewModel
                            if (media.asset.premiumContentType.isStarzplay()) {
                                activity.castMedia(castViewModel, media, null)
                            } else {
                                // The launch runs in the activity's lifecycle scope, so emit
                                // returns without waiting and casting stops if that scope is
                                // cancelled.
                                activity.lifecycleScope.launch {
                                    activity.castMedia(castViewModel, media, null)
                                }
                            }
                        }
                    } else {
                        val theme = activity.mainViewModel.uiState.value.theme
                        // The player activity's class name is read from manifest meta-data. An
                        // empty or missing name launches nothing, and an unknown class name makes
                        // Class.forName throw.
                        val name = activity.packageManager
                            .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                            .metaData.getString("mobile.player.intent.LAUNCH")
                        if (!(name.isNullOrEmpty())) {
                            val intent = Intent(activity, java.lang.Class.forName(name))
                            intent.putExtra("KEY_ARG_MEDIA", media)
                            // The theme is copied into a HashMap, which is Serializable and can
                            // therefore be put as an intent extra.
                            intent.putExtra("KEY_ARG_THEME", HashMap(theme))
                            activity.startActivity(intent)
                        }
                    }
                }
            }

            9 -> IndexReceiver.handleIndex(target as IndexReceiver, (value as Number).toInt())
            10 -> {
                val event = value as ScreenEvent
                if (event is ActivityActionEvent) {
                    val context = target as Context
                    // Any exception from performAction is swallowed, and a Context that is not an
                    // Activity is skipped.
                    runCatching {
                        (context as? Activity)?.let {
                            performAction(it, event.payload, ActionStyle.STANDARD)
                        }
                    }
                }
            }

            11 -> (target as MutableState<Boolean>).value = value as Boolean
            else -> {
                val fetchEvents = value as List<ContainerFetchResult>
                // all is true on an empty list, so an empty list counts as both all-failed and
                // empty.
                val allFetchEventsNotSuccess = fetchEvents.all { it.isError }
                val isEmpty = fetchEvents.isEmpty() ||
                    fetchEvents.all { it.items.isEmpty() && !it.isLoading && !it.isError }
                val viewModel = target as ContainerListViewModel
                val isHero = viewModel.containers.firstOrNull()?.template is Container.Template.Hero
                val isHeroEmpty = fetchEvents.firstOrNull()
                    ?.let { !it.isLoading && (it.isError || it.items.isEmpty()) } ?: false
                // The first argument is true only when not every fetch failed, not everything is
                // empty, the first container is a Hero and the first result finished with an error
                // or no items. Example: results [done, no items] and [done, 4 items] with a Hero
                // first container give true, false, false.
                val updateState = ContainersViewState(
                    !allFetchEventsNotSuccess && !isEmpty && isHero && isHeroEmpty,
                    allFetchEventsNotSuccess,
                    isEmpty,
                    3
                )
                viewModel.viewState.value = updateState
            }
        }
    }
}
