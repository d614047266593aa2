/*
 * Packs several unrelated callbacks into one function object. The four captured values are cast to
 * different types depending on switchId, and invoke dispatches on that id. Ids 0 and 1 update
 * values: 0 checks a state adjustment and 1 steps a transition each frame. Ids 2 to 4 are effects,
 * 5 navigates, 6 resolves a descriptor, 7 registers routes on a navigation graph, and 8 onward add
 * blocks to a lazy list. The generic invoke forwards ids 2 to 4 to the EffectScope overload and 8
 * onward to the ListScope overload, so each id's captures must match the casts in its branch or a
 * ClassCastException is thrown.
 */
package app.ui2

import android.os.Bundle
import async.ScopeProvider
import app.bootstrap.ActionCallbackAdapter
import app.bootstrap.ActivityCallbackAdapter
import app.bootstrap.MainActivityEventHandler
import app.bootstrap.PairCallbackAdapter
import app.bootstrap.ReloadConfigurationAction
import app.settings.callbacks.IndexedItemProvider
import composable.TrackedLambda
import components.HeaderRenderer
import descriptors.DescriptorBase
import app.nav.destinations.MainNavGraphBuilder
import app.downloads.ui.DownloadListItemRenderer
import effects.DisposeAction
import input.InputController
import input.InputHandler
import input.InputLayout
import input.InputListener
import input.InputSettings
import keys.KeySelectors
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.LayoutTarget
import lazylist.LazyScope
import lazylist.ListScope
import mobile.app.Mobile1001Activity
import navigation.BackStackEntry
import navigation.NavigationHelper
import navigation.RouteDestination
import navigation.ScreenFactory
import popup.PopupWindowView
import resolve.ResolveUtils
import runtime.EffectResult
import runtime.EffectScope
import runtime.MutableValue
import runtime.ValueSource
import shared.SharedFunctions
import textinput.ImeSettings
import textinput.InputService
import textinput.InputValue
import app.transition.ListForEachAction
import app.transition.ScreenOverlayLambda
import units.DirectionValue
import app.home.viewmodel.MainViewModel
import widgets.LayoutState
import widgets.SplashContent
import wrappers.ContentWrapper

/**
 * Several small callbacks sharing one class; [switchId] selects which one runs.
 */
class AppNavigationLambda(
    @JvmField val captureFirst: Any?,
    @JvmField val captureSecond: Any?,
    @JvmField val captureThird: Any?,
    @JvmField val captureFourth: Any?,
    @JvmField val switchId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Used for id 8; it stores selectedItemKeys in captureSecond and itemAction in captureThird,
     * which is the order branch 8 casts them back in.
     */
    constructor(
        sections: LinkedHashMap<*, *>?,
        itemAction: Function1<*, *>?,
        selectedItemKeys: Function1<*, *>?,
        trackItemCount: Function1<*, *>?
    ) : this(sections, selectedItemKeys, itemAction, trackItemCount, 8)

    /**
     * Used for id 5; it reorders the arguments so the navigator, destination and arguments come
     * first and the shared flag is fourth, as branch 5 expects.
     */
    constructor(
        navigated: Ref.BooleanRef?,
        navigator: NavigationHelper?,
        destination: RouteDestination?,
        arguments: Bundle?
    ) : this(navigator, destination, arguments, navigated, 5)

    /**
     * Ids 0, 1, 5 and 7 return Unit, id 6 returns null, and the rest return whatever the overloads
     * return (Unit for list ids).
     */
    override fun invoke(p1: Any?): Any? {
        return when (switchId) {
            0 -> {
                // Id 0 refreshes the holder's state, then compares the adjusted value with the
                // scope's current one; the captured callback runs in both cases, but only a
                // differing value is written back.
                val scope = p1 as BindingScope
                val holder = captureFirst as ScopeHolder
                SharedFunctions.updateState(scope, holder.stateHolder)
                val computed = ScopeHolder.computeValue(holder, scope.current())
                if (computed != scope.current()) {
                    // The adjusted value differs: store it everywhere and stop the scope
                    holder.stateHolder.state.value = computed
                    (captureSecond as StateHolder).state.value = computed
                    (captureThird as Function1<ScopeHolder, Any?>?)?.invoke(holder)
                    // The flag set next is what StateRefreshCoroutine reads to choose its result
                    // count of 1 instead of 2.
                    scope.invalidate()
                    (captureFourth as Ref.BooleanRef).element = true
                } else {
                    (captureThird as Function1<ScopeHolder, Any?>?)?.invoke(holder)
                }
                Unit
            }
            1 -> {
                // Id 1 runs once per frame; the frame time always sets the start time, but an
                // override value, when present, replaces it for measuring elapsed time.
                val frameTime = (p1 as Number).toLong()
                val override = (captureFirst as MutableValue<*>).value as ValueSource<*>?
                val currentTime = if (override != null) (override.value as Number).toLong() else frameTime
                val track = captureSecond as TransitionTrack
                val scaleRef = captureThird as Ref.FloatRef
                val scopeProvider = captureFourth as ScopeProvider
                val items = track.items
                // Resynchronising is needed when the start time still holds the Long.MIN_VALUE
                // sentinel or when the duration scale changed since the last frame, because
                // elapsed time is divided by that scale.
                val syncRequired = track.startTime == Long.MIN_VALUE ||
                    scaleRef.element != SharedFunctions.durationScale(scopeProvider.scopeContext())
                if (syncRequired) {
                    track.startTime = frameTime
                    var index = 0
                    val itemCount = items.size
                    val content = items.content
                    // Marking every entry as changed makes each one rebase its offset on the next
                    // scaled frame, so timing restarts cleanly from the new start time.
                    while (index < itemCount) {
                        (content[index] as TrackEntry).changed = true
                        index++
                    }
                    scaleRef.element = SharedFunctions.durationScale(scopeProvider.scopeContext())
                }
                val speed = scaleRef.element
                // Zero speed skips the division below; entries stay marked changed so they rebase
                // if a nonzero scale appears later, and playing is left untouched on this path.
                if (speed == 0f) {
                    // No scaling: jump every entry straight to its value
                    var index = 0
                    val itemCount = items.size
                    val content = items.content
                    while (index < itemCount) {
                        val entry = content[index] as TrackEntry
                        entry.state.value = entry.source.value
                        entry.changed = true
                        index++
                    }
                } else {
                    // For example, a current time of 1000, a start of 400 and a speed of 2 give
                    // (600 / 2) = 300 elapsed.
                    val elapsedTime = ((currentTime - track.startTime) / speed).toLong()
                    var allDone = true
                    var index = 0
                    val itemCount = items.size
                    val content = items.content
                    while (index < itemCount) {
                        val entry = content[index] as TrackEntry
                        if (!entry.finished) {
                            entry.owner.refreshState.value = false
                            // A changed entry takes the current elapsed time as its offset, so its
                            // own time starts at 0: with elapsed 300 the offset becomes 300, and a
                            // later frame with elapsed 316 samples the source at 16.
                            if (entry.changed) {
                                entry.changed = false
                                entry.offset = elapsedTime
                            }
                            val normalizedTime = elapsedTime - entry.offset
                            entry.state.value = entry.source.valueAt(normalizedTime)
                            entry.finished = entry.source.isFinished(normalizedTime)
                        }
                        // Entries already finished are neither sampled nor reset, yet still count
                        // toward allDone, so playing stays true while any single entry is
                        // unfinished.
                        if (!entry.finished) {
                            allDone = false
                        }
                        index++
                    }
                    track.playing.value = !allDone
                }
                Unit
            }
            // Ids 2 to 4 all go to the EffectScope overload, which picks the effect by switchId
            // again.
            2 -> invoke(p1 as EffectScope)
            3 -> invoke(p1 as EffectScope)
            4 -> invoke(p1 as EffectScope)
            // The shared flag is set before navigateTo runs, then the captured destination and
            // arguments are navigated to with the received back-stack entry and an empty list.
            5 -> {
                val entry = p1 as BackStackEntry
                (captureFourth as Ref.BooleanRef).element = true
                (captureFirst as NavigationHelper).navigateTo(
                    captureSecond as RouteDestination,
                    captureThird as Bundle?,
                    entry,
                    emptyList()
                )
                Unit
            }
            6 -> {
                // Id 6 resolves the descriptor only if one was captured, and returns null in every
                // case.
                val descriptor = captureFirst as DescriptorBase?
                if (descriptor != null) {
                    ResolveUtils.compute(descriptor)
                }
                null
            }
            7 -> {
                val navGraph = p1 as ScreenFactory
                // Id 7 registers routes in this order: the splash screen, which reads the captured
                // MutableValue, then the nested main graph, then the init-error route.
                val splashContent = ContentWrapper(SplashContent(captureThird as MutableValue<*>, 1), 0)
                SharedFunctions.addRoute(
                    navGraph,
                    "splash",
                    content = TrackedLambda(1582675775, splashContent, true)
                )
                val activity = captureFirst as Mobile1001Activity
                val container = activity.dependencies()
                val connectivitySource = activity.dependencies()
                val vpnSource = activity.dependencies()
                val stateSource = activity.dependencies()
                val safeModeSource = activity.dependencies()
                // The cast delegate's value is read once here, when the graph is built, and passed
                // in as that snapshot.
                val castDelegate = activity.castDelegate.value
                val authSource = activity.dependencies()
                val castErrorSource = activity.dependencies()
                val actionCallback = ActionCallbackAdapter(activity.dependencies(), 0)
                val reloadAction = ReloadConfigurationAction(activity.dependencies())
                val subscriptionSource = activity.dependencies()
                val intentState = captureSecond as ValueSource<*>
                val viewModel = captureFourth as MainViewModel
                val firstPairCallback = PairCallbackAdapter(viewModel, 0)
                val secondPairCallback = PairCallbackAdapter(viewModel, 1)
                val eventHandler = MainActivityEventHandler(viewModel, 0)
                val activityCallback = ActivityCallbackAdapter(activity, 0)
                val connectivityManager = connectivitySource.connectivityManager
                val vpnDetector = vpnSource.vpnDetector
                val applicationStateFlow = stateSource.applicationStateFlow
                val authStateFlow = authSource.authStateFlow
                val userSubscriptionTypeFlow = subscriptionSource.userSubscriptionTypeFlow
                val castErrorFlow = castErrorSource.castErrorFlow
                val safeModeActivationFlow = safeModeSource.safeModeActivationFlow
                // The main graph gets the flows, connectivity and VPN objects, the intent state
                // and the callbacks wrapping the view model and activity built above, all under
                // the two names given here.
                SharedFunctions.addNestedGraph(
                    navGraph,
                    "main_destination",
                    "main",
                    graphBuilder = MainNavGraphBuilder(
                        applicationStateFlow,
                        castErrorFlow,
                        connectivityManager,
                        vpnDetector,
                        castDelegate,
                        container,
                        userSubscriptionTypeFlow,
                        intentState,
                        authStateFlow,
                        firstPairCallback,
                        secondPairCallback,
                        actionCallback,
                        reloadAction,
                        eventHandler,
                        activityCallback,
                        safeModeActivationFlow
                    )
                )
                // The error route resolves its own dependencies and uses activity callback variant
                // 1; its pattern carries an applicationStatus argument.
                val errorContainer = activity.dependencies()
                val errorCallback = ActivityCallbackAdapter(activity, 1)
                val errorStateFlow = errorContainer.applicationStateFlow
                val errorContent = ScreenOverlayLambda(errorStateFlow, errorCallback)
                SharedFunctions.addRoute(
                    navGraph,
                    "init-error?status={applicationStatus}",
                    content = TrackedLambda(1772472392, errorContent, true)
                )
                Unit
            }
            8 -> {
                invoke(p1 as ListScope)
                Unit
            }
            9 -> {
                invoke(p1 as ListScope)
                Unit
            }
            else -> {
                invoke(p1 as ListScope)
                Unit
            }
        }
    }

    /**
     * The scope parameter is unused; ids 2 and 3 have branches, and every other id falls to the
     * popup branch, which in practice is id 4.
     */
    fun invoke(scope: EffectScope): EffectResult {
        return when (switchId) {
            2 -> {
                val controller = captureFirst as InputController
                // Installs a new handler on the controller and returns a dispose action (variant
                // 2) tied to that controller.
                controller.handler = InputHandler(
                    captureSecond as InputSettings,
                    captureThird as LayoutTarget,
                    captureFourth as InputListener
                )
                DisposeAction(controller, 2)
            }
            3 -> {
                val screen = captureFirst as LayoutState
                // The layout data is recomputed only while the screen is attached; either way an
                // empty result is returned, so nothing needs undoing.
                if (screen.isAttached()) {
                    screen.data = InputLayout.compute(
                        captureSecond as InputService,
                        captureThird as InputValue,
                        screen.source,
                        captureFourth as ImeSettings,
                        screen.valueCallback,
                        screen.actionCallback
                    )
                }
                EmptyEffectResult(1)
            }
            else -> {
                val popup = captureFirst as PopupWindowView
                val params = popup.layoutParams
                // The popup is added to the window manager before update runs with the captured
                // callback and direction, and the returned dispose action (variant 6) is tied to
                // it.
                popup.windowManager.addView(popup, params)
                popup.update(captureSecond as Function0<*>, captureFourth as DirectionValue)
                DisposeAction(popup, 6)
            }
        }
    }

    /**
     * Adds items to the lazy scope; all three branches cast it to LazyScope, so a different
     * ListScope fails here.
     */
    fun invoke(scope: ListScope) {
        when (switchId) {
            8 -> {
                // Id 8 walks the sections in map iteration order, insertion order for the
                // LinkedHashMap constructor, and emits a header then that section's items. Every
                // key must be a Number used as the header title.
                val sections = captureFirst as Map<*, *>
                val itemAction = captureThird as Function1<*, *>?
                val selectedItemKeys = captureSecond as Function1<*, *>?
                val trackItemCount = captureFourth as Function1<*, *>?
                for ((sectionKey, sectionItems) in sections) {
                    val itemTitle = (sectionKey as Number).toInt()
                    val items = sectionItems as List<*>
                    val startItem = HeaderRenderer(itemTitle, 2)
                    val headerTitle = TrackedLambda(437586969, startItem, true)
                    val introItem = scope as LazyScope
                    // Remember where each section header starts
                    val trackStartItem = introItem.headerIndices
                        ?: ArrayList<Int>().also { introItem.headerIndices = it }
                    // Records the interval count at that moment, before the header item is added;
                    // the index list is created lazily on the first section.
                    trackStartItem.add(introItem.intervals.size)
                    introItem.item(null, null, headerTitle)
                    val keySelector = KeySelectors.itemKey
                    val count = items.size
                    val routeParams = IndexedItemProvider(2, items, keySelector)
                    val startRenderList = DownloadListItemRenderer(
                        items, itemAction, selectedItemKeys, trackItemCount, 0
                    )
                    introItem.items(
                        count,
                        null,
                        routeParams,
                        TrackedLambda(-632812321, startRenderList, true)
                    )
                }
            }
            9 -> {
                // Id 9 reads the list from the MutableValue once, at call time, so the item count
                // and renderer share that one snapshot.
                val items = (captureFirst as MutableValue<*>).value as List<*>
                val startRenderList = captureSecond as Function2<*, *, *>
                val detailsRoute = captureThird as Function1<*, *>
                val launchIntent = captureFourth as DirectionValue
                val count = items.size
                val trackItemCount = ListForEachAction(items, 8)
                val renderList = DownloadListItemRenderer(
                    items,
                    startRenderList,
                    detailsRoute,
                    launchIntent
                )
                val doneButton = TrackedLambda(
                    -1091073711,
                    renderList,
                    true
                )
                (scope as LazyScope).items(
                    count,
                    null,
                    trackItemCount,
                    doneButton
                )
            }
            else -> {
                // Any other id takes a plain list, a three-argument renderer function, an untyped
                // menu value and a two-argument function, and emits one item block for the list.
                val route = captureFirst as List<*>
                val key = captureSecond as Function3<*, *, *, *>
                val menu = captureThird
                val doneButton = captureFourth as Function2<*, *, *>
                val count = route.size
                val detailsRoute = ListForEachAction(route, 12)
                val launchIntent = DownloadListItemRenderer(route, key, menu, doneButton, 2)
                val routeParams = TrackedLambda(
                    -1091073711,
                    launchIntent,
                    true
                )
                (scope as LazyScope).items(
                    count,
                    null,
                    detailsRoute,
                    routeParams
                )
            }
        }
    }
}
