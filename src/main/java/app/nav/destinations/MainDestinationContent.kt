/*
 * Holds the composable body for two callers and picks its branch from kind, which is fixed by the
 * constructor that built it. With kind 0 it is navigation destination content: it reads app,
 * playback, network, feature-toggle and profile state with the composer and calls MainScreen only
 * when the app state is usable. With any other kind it is a lazy-list item: it emits one layout
 * node holding an optional gradient background and an ItemRowContent row. The other sixteen fields
 * are loosely typed so that both constructors can store different objects in them, and invoke
 * casts each one back according to kind.
 */
package app.nav.destinations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import appstate.AppState
import appstate.NavigationConfig
import config.ItemConfig
import focus.FocusGroup
import focus.FocusTarget
import handlers.DismissAction
import items.ItemRowContent
import items.ItemUiState
import kotlinx.coroutines.flow.StateFlow
import listeners.SelectAction
import listing.ListSpec
import app.navigation.MainScreen
import modifiers.PositionCallback
import monitor.FeatureToggle
import monitor.NetworkMonitor
import monitoring.DefaultFeatureToggle
import monitoring.DefaultNetworkMonitor
import network.NetworkStatus
import playback.PlaybackState
import profile.UserProfile
import user.UserRepository
import viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

/**
 * Composable body shared by two call sites: [kind] 0 draws the main destination of the
 * navigation graph, any other value draws a row of a lazy list. Both reuse the same slots.
 */
class MainDestinationContent : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first constructor sets 0 and the second sets 1, so only these two values occur; invoke
     * sends every nonzero value to the list-row branch.
     */
    val kind: Int
    /**
     * The field names describe kind 0 only. Under kind 1 each slot holds the argument the second
     * constructor assigned, so appState holds the FocusTarget and networkMonitor the SelectAction,
     * and invoke casts them back by that same mapping.
     */
    val appState: Any?
    val playbackState: Any?
    val networkMonitor: Any?
    val featureToggle: Any?
    val userRepository: Any?
    val viewModel: Any?
    val bannerState: Any?
    val scrollState: Any?
    val titleState: Any?
    val onNavigate: Function<*>
    val onSubmitAction: Function<*>
    /**
     * Typed Any? because kind 1 stores the expandedState MutableState here instead of a callback.
     */
    val onDismissAction: Any?
    val onBackAction: Function0<*>
    /**
     * Typed Any? because kind 1 stores the dialogState MutableState here instead of a two-argument
     * function.
     */
    val createPasswordHandler: Any?
    val onCloseAction: Any?
    val themeState: Any?

    constructor(
        appState: StateFlow<*>,
        playbackState: StateFlow<*>,
        networkMonitor: NetworkMonitor,
        featureToggle: FeatureToggle,
        userRepository: UserRepository,
        viewModel: MainViewModel,
        bannerState: StateFlow<*>,
        scrollState: State<*>,
        titleState: StateFlow<*>,
        onNavigate: Function1<*, *>,
        onSubmitAction: Function1<*, *>,
        onDismissAction: Function1<*, *>,
        onBackAction: Function0<*>,
        createPasswordHandler: Function2<*, *, *>,
        onCloseAction: Function1<*, *>,
        themeState: StateFlow<*>
    ) : super(3) {
        // Branch 0 of invoke casts every field back to the parameter types of this constructor.
        kind = 0
        this.appState = appState
        this.playbackState = playbackState
        this.networkMonitor = networkMonitor
        this.featureToggle = featureToggle
        this.userRepository = userRepository
        this.viewModel = viewModel
        this.bannerState = bannerState
        this.scrollState = scrollState
        this.titleState = titleState
        this.onNavigate = onNavigate
        this.onSubmitAction = onSubmitAction
        this.onDismissAction = onDismissAction
        this.onBackAction = onBackAction
        this.createPasswordHandler = createPasswordHandler
        this.onCloseAction = onCloseAction
        this.themeState = themeState
    }

    /**
     * This slot mapping must stay in step with the casts in the list-row branch of invoke.
     * Changing one side alone makes a cast fail during composition, for example reading onNavigate
     * as Function0 when it holds something else.
     */
    constructor(
        focusTarget: FocusTarget,
        positionState: MutableState<*>,
        itemState: ItemUiState,
        onBack: Function0<*>,
        itemConfig: ItemConfig,
        onItemClick: Function0<*>,
        selectAction: SelectAction,
        listSpec: ListSpec,
        focusGroup: FocusGroup,
        dismissAction: DismissAction,
        onDetails: Function0<*>,
        onShare: Function0<*>,
        onRemove: Function0<*>,
        expandedState: MutableState<*>,
        menuState: MutableState<*>,
        dialogState: MutableState<*>
    ) : super(3) {
        kind = 1
        appState = focusTarget
        playbackState = positionState
        bannerState = itemState
        onBackAction = onBack
        titleState = itemConfig
        // The click callback goes into themeState, and the row branch reads it back as
        // onItemClick.
        themeState = onItemClick
        networkMonitor = selectAction
        featureToggle = listSpec
        userRepository = focusGroup
        viewModel = dismissAction
        scrollState = onDetails
        onNavigate = onShare
        onSubmitAction = onRemove
        onDismissAction = expandedState
        onCloseAction = menuState
        createPasswordHandler = dialogState
    }

    /**
     * p1 is the NavBackStackEntry or LazyItemScope that matches kind, p2 is the Composer, and p3
     * is an integer of changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as NavBackStackEntry
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // App state and playback are read through the same helper with the composer; their
                // holders are read later through .value, so each composition uses the values they
                // hold at that point.
                val state = m5.i_2.W0(appState as StateFlow<*>, composer)
                val playback = m5.i_2.W0(playbackState as StateFlow<*>, composer)
                val monitor = networkMonitor as DefaultNetworkMonitor
                // Passes the monitor's flow together with its current status; the result's value
                // is cast to NetworkStatus further down. The feature toggle below follows the same
                // pattern with isEnabled on its preferences.
                val networkStatus = m5.i_2.V0(monitor.statusFlow, monitor.currentStatus(), composer)
                val toggle = featureToggle as DefaultFeatureToggle
                val featureEnabled =
                    m5.i_2.V0(toggle.enabledFlow, DefaultFeatureToggle.isEnabled(toggle.preferences), composer)
                val repository = userRepository as UserRepository
                val profile = m5.i_2.W0(repository.profileFlow, composer)
                // The main screen is only drawn once the app state is usable.
                if ((state.value as AppState).status != ApplicationStatus.NO_OP
                    && (state.value as AppState).status != ApplicationStatus.ERROR
                    && !(state.value as AppState).pages.isEmpty()
                    && (state.value as AppState).navigation != null
                ) {
                    // Runs only when the guard above holds. A state whose status is ERROR, or
                    // whose pages list is empty, draws nothing for this entry and still returns
                    // Unit.
                    val mainViewModel = viewModel as MainViewModel
                    // A new MainActionHandler wrapping the view model is created on each
                    // composition that reaches this point.
                    val handler = MainActionHandler(mainViewModel)
                    val status = (state.value as AppState).status
                    val isRefreshing = (state.value as AppState).isRefreshing
                    val lastUpdated = (state.value as AppState).lastUpdated
                    // The non-null assertion depends on the navigation check in the guard above.
                    val navigation = (state.value as AppState).navigation!!
                    val pages = (state.value as AppState).pages
                    val secondaryPages = (state.value as AppState).secondaryPages
                    val userProfile = profile.value as UserProfile
                    val overlayState = mainViewModel.overlayState
                    val currentNetworkStatus = networkStatus.value as NetworkStatus
                    val isFeatureEnabled = featureEnabled.value as Boolean
                    val currentPlayback = playback.value as PlaybackState
                    val isSignedIn = (state.value as AppState).isSignedIn
                    val isSubscribed = (state.value as AppState).isSubscribed
                    val profileName = (state.value as AppState).profileName
                    val specialPages = (state.value as AppState).specialPages
                    val navigationEvents = mainViewModel.navigationEvents
                    // Mostly resolved values are passed, but bannerState, titleState and
                    // themeState go in as StateFlow, and scrollState as State, together with the
                    // view model's overlayState and navigationEvents. The five callbacks are
                    // forwarded unchanged.
                    MainScreen(
                        handler, isFeatureEnabled, status, isRefreshing, lastUpdated, navigation, pages,
                        secondaryPages, repository, userProfile, bannerState as StateFlow<*>, overlayState,
                        scrollState as State<*>, titleState as StateFlow<*>, currentNetworkStatus, currentPlayback,
                        onNavigate as Function1<*, *>, onSubmitAction as Function1<*, *>,
                        onDismissAction as Function1<*, *>, onBackAction, createPasswordHandler as Function2<*, *, *>,
                        onCloseAction as Function1<*, *>, isSignedIn, isSubscribed, profileName, specialPages,
                        themeState as StateFlow<*>, navigationEvents, composer,
                        NavigationConfig.`$stable` shl 15 or 0x49200000, 266312,
                        SpecialPagesEntries.`$stable` shl 15 or 0x1200000
                    )
                }
                // Returns Unit whether or not MainScreen was called.
                return Unit
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The group is skipped only when the masked changed flags equal 16 and the
                // composer reports it is skipping. In that case no node is emitted and the earlier
                // content stays.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val verticalAlignment = eh.i_2.T
                val modifierCompanion: Modifier.Companion = Modifier
                val positionState = playbackState as MutableState<*>
                // positionState is captured both by this PositionCallback and later by
                // ItemRowContent, so the row and the modifier share one MutableState.
                val modifier = aj.g0_2.z1(
                    androidx.compose.foundation.layout.d_2.c,
                    PositionCallback(11, appState as FocusTarget, positionState)
                )
                val itemState = bannerState as ItemUiState
                val onBack = onBackAction
                val itemConfig = titleState as ItemConfig
                val onItemClick = themeState as Function0<*>
                val onSelect = networkMonitor as Function0<*>
                val listSpec = featureToggle as ListSpec
                val focusGroup = userRepository as FocusGroup
                val onDismiss = viewModel as Function0<*>
                val onDetails = scrollState as Function0<*>
                val onShare = onNavigate as Function0<*>
                val onRemove = onSubmitAction as Function0<*>
                val expandedState = onDismissAction as MutableState<*>
                val menuState = onCloseAction as MutableState<*>
                val dialogState = createPasswordHandler as MutableState<*>
                // Building the layout node needs a fixed order: open the node, create or reuse it,
                // set the measure policy, locals, key hash and modifier, emit the children, then
                // end the node.
                val measurePolicy = a0.a0_2.a(a0.o_2.c, verticalAlignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = jm.b_2.T(composer, modifier)
                val factory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier<*>) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                // startReusableNode opens the node that endNode at the bottom closes; everything
                // emitted in between becomes its children.
                composerImpl.startReusableNode()
                // A new node is created from the ComposeUiNode constructor only while inserting;
                // on recomposition the existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                sb.a.K1(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                sb.a.K1(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                val keyHashComposer = composer as ComposerImpl
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged hash is not set again on each recomposition.
                if (keyHashComposer.inserting || keyHashComposer.rememberedValue() != keyHash) {
                    l0.i_2.y(keyHash, keyHashComposer, keyHash, setKeyHash)
                }
                sb.a.K1(composer, materializedModifier, ComposeUiNode.SetModifier)
                // The replaceable group encloses the conditional background. Its slots stay apart
                // when hideBackground changes, and the group must end on both paths, as the
                // endReplaceableGroup after the if does.
                composerImpl.startReplaceableGroup(1846979136)
                // Gradient background behind the row unless the item hides it.
                if (!itemState.hideBackground) {
                    val fillModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                    // Builds a two-entry color array read from the composer and turns it into the
                    // background of a filling modifier, which is drawn together with onBack and
                    // itemConfig.
                    val colors = arrayOfNulls<o1.v_2>(2)
                    val startColor = g2.z0_2.s(composer).c()
                    colors[0] = o1.v_2(startColor)
                    val endColor = g2.z0_2.s(composer).c()
                    colors[1] = o1.v_2(endColor)
                    ag.e_2.j(
                        onBack,
                        itemConfig,
                        androidx.compose.foundation.a.d(
                            fillModifier,
                            ki.t_2.h1(qg.i0_2.h1(colors), 0.0f, 0.0f, 14),
                            null,
                            6
                        ),
                        composer,
                        0,
                        0
                    )
                }
                composerImpl.endReplaceableGroup()
                // The row body receives the item state, six callbacks, list spec, focus group and
                // four MutableStates, and is keyed by a fixed integer with the composer.
                ym.f_2.i(
                    g2.z1_2.l.c(itemConfig),
                    d1.c_2.c(
                        919616084,
                        ItemRowContent(
                            itemState, onItemClick, onSelect, listSpec, focusGroup, onDismiss, onDetails,
                            onShare, onRemove, positionState, expandedState, menuState, dialogState
                        ),
                        composer
                    ),
                    composer,
                    56
                )
                // Closes the node opened by startReusableNode; the background and row above are
                // its children.
                composerImpl.endNode()
                return Unit
            }
        }
    }
}
