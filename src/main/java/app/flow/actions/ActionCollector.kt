/*
 * Routes every value sent to one FlowCollector into one of many unrelated handlers, picked by the
 * integer mode fixed at construction. The untyped state and target fields are cast by each branch
 * to the types its mode needs, so a mismatched pairing fails with a ClassCastException on the
 * first emit, not when the object is built. Many branches rewrite a view model's state holder with
 * a compare-and-set retry loop and then emit a value or Unit to a downstream collector held in
 * state. Interaction modes go through handleInteraction, which keeps per-instance bookkeeping of
 * active interactions, and mode 14 goes through onSubscriptionCount.
 */
package app.flow.actions

import androidx.lifecycle.n1_2
import app.account2.AccountRepositoryImpl
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsHub
import app.animation.Animatable
import app.browse.BrowseViewModel
import app.cms.state.MyContentModuleState
import app.cms.state.MyContentState
import app.cms.state.MyContentViewModel
import app.collection.ActionStore
import app.controls.ActionBar
import app.coroutines.CoroutineUtils
import details.viewstate.BaseDetailsViewState
import details.viewstate.DetailsViewModel
import app.events.TrackWrapper
import app.flow.ActionKind
import kotlinx.coroutines.flow.FlowCollector
import app.geometry.Offset
import app.graphics.Color
import app.indication.ActionHost
import app.login2.LoginEvent
import app.login2.OtpResetRequested
import app.login2.UserHasPassword
import app.magnifier.AnimateToTarget
import app.offset.OffsetUtils
import app.password.CreatePasswordState
import app.password.CreatePasswordViewModel
import app.player.events.CommandEvent
import app.player.events.IdleCommand
import app.player.events.InterruptCommand
import app.player.events.LeaveCommand
import app.player.events.PauseCommand
import app.player.events.PlayCommand
import app.player.events.PlayerCommand
import app.player.events.PlayerEvent
import app.player.events.PlayerEventClose
import app.player.events.PlayerEventFlag
import app.player.events.PlayerEventHandled
import app.player.events.PlayerEventProgress
import app.player.events.PlayerEventWrapper
import app.player.events.RetryCommand
import app.player.events.StopCommand
import app.player.events.UpdateControlsCommand
import app.player.tracking.ActionController
import app.player.ui.PlayerController
import app.resetpassword.ResetPasswordState
import app.resetpassword.ResetPasswordViewModel
import app.ripple.ActionNode
import app.ripple.ActionReducer
import app.ripple.ActionScopes
import app.ripple.ActionTarget
import app.ripple.RippleAlpha
import app.ripple.ViewActionTarget
import app.runtime.MutableState
import app.scope.CoroutineScope
import app.splash.SplashAction
import app.ui.player.SplashViewModel
import app.subscription.manage.ManageSubscriptionViewModel
import app.subscription.manage.ManageSubscriptionViewState
import app.subscription.ui.HandlePurchases
import app.subscription.ui.SubscriptionPaymentStatus
import app.subscription.ui.SubscriptionPaymentStatusCancelled
import app.subscription.ui.SubscriptionPaymentStatusPending
import app.subscription.ui.SubscriptionViewModel
import app.subscription.ui.SubscriptionViewState
import app.ui.player.PlayerState
import app.ui.player.PlayerStateActive
import app.ui.player.PlayerStateIdle
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.account.User
import app1001.common.domain.model.cms.Container
import com.android.billingclient.api.Purchase
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction1
import mobile.feature.player.brightcove.PlayerActivity
import timber.log.Timber
import tv.app1001.android.R

/**
 * Flow collector whose behaviour is chosen by [mode]; [state] and [target] are the objects
 * the selected mode works on.
 */
class ActionCollector : FlowCollector<Any?> {

    /**
     * Picks the branch in both emit and handleInteraction, but the two switches do not line up
     * past 4: emit mode 5 reaches handleInteraction's else branch, the press counter.
     */
    val mode: Int
    /**
     * Depending on mode, this is a downstream collector, a callback, or a mutable holder such as a
     * Ref, list or ActionStore; holder changes persist across emits on the same instance.
     */
    val state: Any?
    val target: Any?

    constructor(mode: Int, state: Any?, target: Any?) {
        // No validation happens here; every type check is deferred to the casts inside the branch
        // that runs.
        this.mode = mode
        this.state = state
        this.target = target
    }

    /** Emits [ActionKind.START] once, the first time the count becomes positive. */
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or less are ignored. Because the flag is never reset, the sequence 0, 1,
        // 2, 0, 1 emits START only once, at the first 1.
        if (count > 0) {
            // The BooleanRef is the once-only latch; it is set before emitting, so a re-entrant
            // call during emit cannot emit twice.
            val stateRef = state as Ref.BooleanRef
            if (!stateRef.element) {
                stateRef.element = true
                val emitter = target as FlowCollector<ActionKind>
                emitter.emit(ActionKind.START)
            }
        }
    }

    fun handleInteraction(interaction: Interaction) {
        when (mode) {
            // Tracks focus only: a Focus is added and an Unfocus removes the Focus object it
            // carries. For example, Focus A, Focus B, Unfocus(A) leaves [B], so the boolean stays
            // true.
            0 -> {
                val list = state as MutableList<Any?>
                if (interaction is Focus) {
                    list.add(interaction)
                } else if (interaction is Unfocus) {
                    // Removal matches the paired Focus object, so an Unfocus whose Focus was never
                    // added leaves the list unchanged.
                    list.remove(interaction.focus)
                }
                (target as MutableState<Boolean>).value = list.isNotEmpty()
            }
            // Each start event (hover enter, focus, press) is stored, and each end event removes
            // the start event it carries, so the store holds only interactions still in progress.
            1 -> {
                state as ActionStore
                if (interaction is HoverEnter || interaction is Focus || interaction is Press) {
                    state.add(interaction)
                } else if (interaction is HoverExit) {
                    state.remove(interaction.enter)
                } else if (interaction is Unfocus) {
                    state.remove(interaction.focus)
                } else if (interaction is Release) {
                    state.remove(interaction.press)
                } else if (interaction is PressCancel) {
                    state.remove(interaction.press)
                }
                target as ActionHost
                val content = state.content
                val count = state.size
                // The bitmask is rebuilt from scratch on every call, so removing an interaction
                // clears its bit. Focus sets 1, hover sets 2 and press sets 4; a store holding a
                // HoverEnter and a Press gives 2 or 4 = 6.
                var bits = 0
                for (i in 0 until count) {
                    val item = content[i]
                    if (item is HoverEnter) {
                        bits = bits or 2
                    } else if (item is Focus) {
                        bits = bits or 1
                    } else if (item is Press) {
                        bits = bits or 4
                    }
                }
                // The host flags are written once, after the full scan, not per item.
                target.flags.set(bits)
            }
            // A Press starts a fresh effect in a new child scope, while Release and PressCancel
            // cancel the current one; all other interactions go to the target's handler with the
            // coroutine scope.
            3 -> {
                if (interaction is Press) {
                    state as ActionTarget
                    val viewTarget = state as ViewActionTarget
                    var currentScope = viewTarget.scope
                    // The parent scope is created from the dispatcher on the first press and
                    // cached on the target, so later presses reuse it.
                    if (currentScope == null) {
                        currentScope = ActionScopes.create(viewTarget.dispatcher)
                        viewTarget.scope = currentScope
                    }
                    val newScope = currentScope.create(viewTarget)
                    newScope.start(
                        interaction,
                        viewTarget.config,
                        viewTarget.payload,
                        viewTarget.flag,
                        (viewTarget.state.value as Color).value,
                        (viewTarget.counter.value as RippleAlpha).pressedAlpha,
                        viewTarget.extra
                    )
                    // Stored so that the matching Release or PressCancel can find and cancel this
                    // effect.
                    viewTarget.current.value = newScope
                } else if (interaction is Release) {
                    state as ActionTarget
                    (state as ViewActionTarget).current.value?.cancel()
                } else if (interaction is PressCancel) {
                    state as ActionTarget
                    (state as ViewActionTarget).current.value?.cancel()
                } else {
                    state as ActionTarget
                    target as CoroutineScope
                    state.handler.handle(interaction, target)
                }
            }
            // Press-type interactions are handled at once when the node is ready, or queued until
            // then; other interactions go to a lazily built reducer.
            4 -> {
                if (interaction is PressInteraction) {
                    state as ActionNode
                    val target2 = state.ready
                    if (target2) {
                        state.process(interaction)
                    } else {
                        state.queue.add(interaction)
                    }
                } else {
                    state as ActionNode
                    target as CoroutineScope
                    var currentReducer = state.reducer
                    // The reducer is built on first use; PlayerController.attach runs only on that
                    // first creation, before the reducer is cached.
                    if (currentReducer == null) {
                        currentReducer = ActionReducer(state.factory, state.flag)
                        PlayerController.attach(state)
                        state.reducer = currentReducer
                    }
                    currentReducer.apply(interaction, target)
                }
            }
            else -> {
                // Counts outstanding presses: Release and PressCancel each undo one Press. For
                // example, Press, Press, Release leaves 1, so pressed stays true.
                val pressCount = state as Ref.IntRef
                if (interaction is Press) {
                    pressCount.element = pressCount.element + 1
                } else if (interaction is Release) {
                    pressCount.element = pressCount.element - 1
                } else if (interaction is PressCancel) {
                    pressCount.element = pressCount.element - 1
                }
                val pressed = pressCount.element > 0
                val bar = target as ActionBar
                // The bar is touched, and PlayerController.update called, only when the pressed
                // state actually flips, not on every interaction.
                if (bar.counter != pressed) {
                    bar.counter = pressed
                    PlayerController.update(bar)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> handleInteraction(value as Interaction)
            1 -> handleInteraction(value as Interaction)
            2 -> {
                // Mode 2 animates only when both the current and target offsets are specified and
                // their y values differ. For example, current y 10 and target y 40 launches the
                // animation, while a change only in x snaps straight to the target.
                val targetOffset = (value as Offset).packedValue
                val animatable = state as Animatable
                if (OffsetUtils.isSpecified((animatable.currentValue() as Offset).packedValue) &&
                    OffsetUtils.isSpecified(targetOffset) &&
                    Offset.y((animatable.currentValue() as Offset).packedValue) != Offset.y(targetOffset)
                ) {
                    // The animation is launched in the target scope, not awaited, so emit returns
                    // without waiting for it.
                    CoroutineUtils.launch(target as CoroutineScope, null, 0, AnimateToTarget(animatable, targetOffset, null), 3)
                } else {
                    animatable.snapTo(Offset(targetOffset))
                }
            }
            3 -> handleInteraction(value as Interaction)
            4 -> handleInteraction(value as Interaction)
            5 -> handleInteraction(value as Interaction)
            6 -> {
                // Active and idle player states each record an analytics event; every snapshot,
                // whatever its type, is then forwarded unchanged.
                val collector = state as FlowCollector<PlayerState>
                val snapshot = value as PlayerState
                if (snapshot is PlayerStateActive) {
                    (AnalyticsHub.get() as AnalyticsTracker).track(n1_2.O)
                    target as ActionController
                    val source = snapshot.source
                    (AnalyticsHub.get() as AnalyticsTracker).track(TrackWrapper(source, 23))
                } else if (snapshot is PlayerStateIdle) {
                    (AnalyticsHub.get() as AnalyticsTracker).track(n1_2.P)
                }
                // Forwarding comes after tracking, so downstream collectors see the state only
                // once the analytics calls have run.
                collector.emit(snapshot)
            }
            // Mode 7 rebuilds the auth state from the repository on every emission; the emitted
            // number is only cast.
            7 -> {
                val collector = state as FlowCollector<AuthState>
                (value as Number).toLong()
                val repository = target as AccountRepositoryImpl
                // The logged-in flag is read before the credentials, and both feed the state
                // emitted below.
                val loggedIn = repository.local.isLoggedIn()
                val creds = repository.getUserCredentials()
                val stateFlow = repository.userCredentialsState
                // Compare-and-set retry loop: it swaps in the freshly read credentials and retries
                // if another writer changed the value between the read and the set.
                do {
                    val oldValue = stateFlow.value
                } while (!stateFlow.compareAndSet(oldValue, creds))
                val authState = if (loggedIn) {
                    // A user with no email gets an empty string, not null.
                    val user = User(
                        creds.userId,
                        creds.emails.firstOrNull() ?: "",
                        creds.mobileNumber
                    )
                    AuthState.LoggedIn(user)
                } else {
                    AuthState.Anonymous
                }
                collector.emit(authState)
            }
            // Copies the current state with the new boolean, retrying the compare-and-set until no
            // concurrent writer intervenes. Unit is emitted only after the update, so downstream
            // sees the new state.
            8 -> {
                state as FlowCollector<Unit>
                val show = value as Boolean
                val vm = target as CreatePasswordViewModel
                val flow = vm.uiState
                var updated: CreatePasswordState
                do {
                    val current = flow.value as CreatePasswordState
                    updated = CreatePasswordState.copy(current, null, null, show, null, null, false, false, 2039)
                } while (!flow.compareAndSet(current, updated))
                state.emit(Unit)
            }
            // Same retry-then-emit pattern as mode 8, applied to the reset-password state with the
            // emitted boolean.
            9 -> {
                state as FlowCollector<Unit>
                val show = value as Boolean
                val vm = target as ResetPasswordViewModel
                val stateFlow = vm.state
                var updated: ResetPasswordState
                do {
                    val current = stateFlow.value as ResetPasswordState
                    updated = ResetPasswordState.copy(current, false, null, null, null, false, false, null, null, show, 1023)
                } while (!stateFlow.compareAndSet(current, updated))
                state.emit(Unit)
            }
            // Access is granted exactly when the emitted auth state reports logged in; the whole
            // state object is replaced, not copied.
            10 -> {
                state as FlowCollector<Unit>
                val authState = value as AuthState
                val vm = target as DetailsViewModel
                val flow = vm.accessState
                do {
                    val current = flow.value as BaseDetailsViewState
                    val hasAccess = authState.isLoggedIn()
                } while (!flow.compareAndSet(current, BaseDetailsViewState(hasAccess)))
                state.emit(Unit)
            }
            // Splits the emitted list into three modules: movies, non-sport series, and TV shows
            // plus sport series. Items that are neither Movie nor Show are dropped.
            11 -> {
                state as FlowCollector<Any?>
                val modulesList = value as List<*>
                val modules = buildList {
                    val movieGrid = Container.Template.Grid(Container.ItemType.Portrait)
                    val movies = modulesList.filterIsInstance<Movie>()
                    add(MyContentModuleState(R.string.movies, movies, movieGrid, 4))
                    val seriesGrid = Container.Template.Grid(Container.ItemType.Wide)
                    val tvShows = modulesList.filterIsInstance<Show>()
                    val series = mutableListOf<Show>()
                    for (show in tvShows) {
                        // A SERIES whose premium content type is sport is excluded here and lands
                        // in the TV shows module below.
                        if (show.subtype == ShowSubType.SERIES && !show.premiumContentType.isSport()) {
                            series.add(show)
                        }
                    }
                    add(MyContentModuleState(R.string.series, series, seriesGrid, 4))
                    val tvGrid = Container.Template.Grid(Container.ItemType.Wide)
                    val tvShows2 = modulesList.filterIsInstance<Show>()
                    val filtered = mutableListOf<Show>()
                    for (show in tvShows2) {
                        // Here && binds tighter than ||, so this reads as TV_SHOW, or SERIES that
                        // is sport. A sport SERIES therefore appears only in this module.
                        if (show.subtype == ShowSubType.TV_SHOW || show.subtype == ShowSubType.SERIES && show.premiumContentType.isSport()) {
                            filtered.add(show)
                        }
                    }
                    add(MyContentModuleState(R.string.tvShows, filtered, tvGrid, 4))
                }
                val vm = target as MyContentViewModel
                val stateFlow = vm.state
                var updated: MyContentState
                do {
                    val current = stateFlow.value as MyContentState
                    // The copy takes the view model's current page at retry time; the exact object
                    // that won the compare-and-set is what gets emitted.
                    updated = MyContentState.copy(current, modules, false, vm.page, 2)
                } while (!stateFlow.compareAndSet(current, updated))
                state.emit(updated)
            }
            12 -> {
                state as FlowCollector<Any?>
                val query = value as String
                val vm = target as BrowseViewModel
                // Queries the view model rejects are dropped silently and never reach downstream.
                if (vm.isValidQuery(query)) {
                    state.emit(value)
                }
            }
            13 -> {
                val downstream = state as FlowCollector<Any?>
                // The side-effect action runs before forwarding, so if it throws, the value is
                // never emitted downstream.
                val action = target as suspend (Any?) -> Unit
                action.invoke(value)
                downstream.emit(value)
            }
            14 -> onSubscriptionCount((value as Number).toInt())
            // A true value triggers SplashAction on the view model; Unit is emitted downstream
            // either way.
            15 -> {
                state as FlowCollector<Unit>
                value as Boolean
                if (value) {
                    val vm = target as SplashViewModel
                    vm.onEvent(SplashAction)
                }
                state.emit(Unit)
            }
            16 -> {
                val event = value as LoginEvent
                // UserHasPassword payloads go to the callback in state and OtpResetRequested
                // payloads to the callback in target; any other login event is ignored.
                if (event is UserHasPassword) {
                    val consumer = state as (Any?) -> Unit
                    consumer.invoke(event.value)
                } else if (event is OtpResetRequested) {
                    val consumer = target as (Any?) -> Unit
                    consumer.invoke(event.value)
                }
            }
            17 -> {
                val command = value as PlayerCommand
                val activity = state as PlayerActivity
                // Every command, IdleCommand included, is first reported to the view model; only
                // non-idle commands then drive the video view.
                activity.viewModel().onAction(CommandEvent(command))
                if (command != IdleCommand) {
                    if (command is PlayCommand) {
                        val player = PlayerActivity.videoView(activity)
                        val currentId = player?.currentVideo?.id
                        val video = command.video
                        // The video is appended only when it differs from the current one, and the
                        // last index is then selected. For example, if the playlist holds 3
                        // entries after the add, index 2 becomes current.
                        if (currentId != video.id) {
                            PlayerActivity.videoView(activity).add(video)
                            PlayerActivity.videoView(activity)
                                .setCurrentIndex(PlayerActivity.videoView(activity).playback.playlist.size - 1)
                        }
                        // Playback starts even when the requested video was already current.
                        PlayerActivity.videoView(activity).start()
                    } else if (command == UpdateControlsCommand) {
                        PlayerActivity.updateControls(activity)
                    } else if (command == RetryCommand) {
                        // Any failure, including a display that is not an ExoPlayer component, is
                        // swallowed. On success the player seeks to the default position and
                        // prepares again.
                        runCatching {
                            val videoDisplay = PlayerActivity.videoView(activity).videoDisplay
                            val exoPlayer = (videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer
                            exoPlayer.seekToDefaultPosition()
                            exoPlayer.prepare()
                        }
                    } else if (command == PauseCommand || command == StopCommand ||
                        command == InterruptCommand || command == LeaveCommand
                    ) {
                        // All four of these commands end up as a plain pause of the video view.
                        PlayerActivity.videoView(activity).pause()
                    }
                }
            }
            18 -> {
                val event = value as PlayerEvent
                if (event is PlayerEventWrapper) {
                    val handler = state as KFunction1<PlayerEventHandled, Unit>
                    // Wrapped events are handed to the callback in state together with the
                    // activity, not handled here.
                    handler.invoke(PlayerEventHandled(target as PlayerActivity, event.value))
                } else if (event == PlayerEventClose) {
                    (target as PlayerActivity).finish()
                } else if (event is PlayerEventFlag && !event.value) {
                    val activity = target as PlayerActivity
                    PlayerActivity.updateControls(activity)
                    val ima = activity.imaComponent
                    // Progress is reported only when an ad component exists and is not playing an
                    // ad, so no progress is sent when the component is null.
                    if (ima != null && !ima.isPlayingAd) {
                        activity.viewModel().onAction(
                            PlayerEventProgress(
                                PlayerActivity.videoView(activity).currentPositionLong,
                                PlayerActivity.videoView(activity).durationLong
                            )
                        )
                    }
                }
            }
            19 -> {
                val collector = state as FlowCollector<Unit>
                val purchases = value as List<Purchase>
                val vm = target as ManageSubscriptionViewModel
                val stateFlow = vm.state
                val current = stateFlow.value as ManageSubscriptionViewState
                // The first purchase whose b() returns false is kept for the view state, and the
                // flag below is true exactly when such a purchase exists.
                val firstUnconfirmed = purchases.firstOrNull { !it.b() }
                val hasUnconfirmed = purchases.any { !it.b() }
                val newValue = ManageSubscriptionViewState.copy(
                    current,
                    null,
                    null,
                    0,
                    hasUnconfirmed,
                    false,
                    firstUnconfirmed,
                    false,
                    215
                )
                // Unlike the other modes, this branch writes the value directly, with no
                // compare-and-set retry.
                stateFlow.value = newValue
                collector.emit(Unit)
            }
            else -> {
                state as FlowCollector<Unit>
                val paymentStatus = value as SubscriptionPaymentStatus
                target as SubscriptionViewModel
                val tag = "SubscriptionPaymentStatus"
                // Timber applies this tag to the next log call only, which is the debug line right
                // after.
                Timber.tag(tag)
                val msg = paymentStatus.toString()
                Timber.d(msg)
                // Pending purchases are processed in a coroutine launched in the view model's
                // scope. No state copy is made on this path, but Unit is still emitted at the end.
                if (paymentStatus is SubscriptionPaymentStatusPending) {
                    val purchases = paymentStatus.purchases
                    CoroutineUtils.launch(AnalyticsHub.viewModelScope(target), null, 0, HandlePurchases(purchases, target, null), 3)
                } else {
                    // Both paths reset the view state through a copy retried until the
                    // compare-and-set succeeds. Cancelled stores a null status and false, while
                    // any other status stores itself and true.
                    val isCancelled = paymentStatus == SubscriptionPaymentStatusCancelled
                    val stateFlow = target.state
                    if (isCancelled) {
                        var current: SubscriptionViewState
                        var updated: SubscriptionViewState
                        do {
                            current = stateFlow.value as SubscriptionViewState
                            updated = SubscriptionViewState.copy(
                                current,
                                false,
                                false,
                                null,
                                false,
                                false,
                                false,
                                0,
                                false,
                                null,
                                null,
                                null,
                                0,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                1048562
                            )
                        } while (!stateFlow.compareAndSet(current, updated))
                    } else {
                        var current: SubscriptionViewState
                        var updated: SubscriptionViewState
                        do {
                            current = stateFlow.value as SubscriptionViewState
                            updated = SubscriptionViewState.copy(
                                current,
                                false,
                                false,
                                paymentStatus,
                                true,
                                false,
                                false,
                                0,
                                false,
                                null,
                                null,
                                null,
                                0,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                1048562
                            )
                        } while (!stateFlow.compareAndSet(current, updated))
                    }
                }
                // Reached after every payment-status path, so downstream gets one Unit per emitted
                // status.
                state.emit(Unit)
            }
        }
    }
}
