/*
 * Builds the main screen and two parts it uses: a framed more button and a bottom navigation bar.
 * MainScreen first registers an initial event effect and returns early when there are no menus.
 * Otherwise it builds sheet state, a bottom-sheet navigator and a nav controller, and bundles them
 * with resources and a coroutine scope into one wj.e_2 helper whose fields the later steps read.
 * From the auth, subscription and safe-mode flows it derives menu routes, bottom menus and a
 * selected index, and hands these to three slots of g0_2.G. It then passes the intent and wires
 * several cast effects. Each stored value follows one pattern: the value from composerImpl.N() is
 * reused unless a g() check returns true or it equals the sentinel i0_2.x, in which case a new
 * value is built and passed to composerImpl.i0.
 */
package app.navigation

import aj.g0_2
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.insets.ui.BottomNavigationKt
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.BottomSheetNavigatorKt
import com.google.android.gms.cast.framework.CastSession
import d0.e1_2
import d0.f1_2
import app.flow.s1_2
import g2.z0_2
import kotlin.Function2
import k5.x0_2
import app.ui.screens.t3_2
import app.ui.screens.t5_2
import app.ui.screens.v5_2
import app.ui.screens.y6_2
import qh.i0_2
import app.ui.a1_2
import androidx.compose.runtime.Composer
import app.compose2.e2_2
import app.compose2.i1_2
import app.compose2.l3_2
import app.compose2.m3_2
import app.compose2.v1_2

/**
 * Fixed menu entry built only from literals, with its Page set to the MORE template, so every read
 * gets the same values.
 */
val moreNavigationMenu: t6.f_2 = t6.f_2(
    "more",
    "hamburger",
    Page(template = Page.Template.MORE),
    false,
    false,
    "more",
)

/**
 * Draws t3_2.b with onClick, a shape of radius 16, the .d() value of z0_2.s and
 * MainScreenSingletons.moreButtonIcon. Its modifier is wrapped with width 1.5, the .c() value and
 * a second shape of the same radius.
 */
fun MoreMenuButton(
    onClick: jg.a,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as v0.o_2
    composerImpl.a0(-1437229642)
    // When the 0xe bits of changed are zero, dirty adds 4 if composerImpl.i(onClick) is true and 2
    // otherwise. For example, changed 0 gives dirty 4 or 2, while changed 6 leaves dirty at 6.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.i(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // It calls S() instead of building the button only when dirty's 0xb bits are exactly 2 and
    // composerImpl.D() is true. Dirty 4 gives (4 and 0xb) = 0, so in that case the button is
    // built.
    if ((dirty and 0xb) == 2 && composerImpl.D()) {
        composerImpl.S()
    } else {
        // One radius feeds both the shape passed to t3_2.b and the separate shape inside the
        // modifier, so changing it changes both.
        val cornerRadius = 16f
        val shape = h0.g_2.a(cornerRadius)
        val backgroundColor = z0_2.s(composerImpl).d()
        // The first flag argument keeps dirty's 0xe bits for onClick and adds 0xc00000. The last
        // argument is the constant 100.
        t3_2.b(
            onClick,
            androidx.compose.foundation.a.h(
                androidx.compose.foundation.layout.d_2.u(h1.k_2.b, null, 3),
                1.5f,
                z0_2.s(composerImpl).c(),
                h0.g_2.a(cornerRadius),
            ),
            null,
            shape,
            backgroundColor,
            0L,
            null,
            MainScreenSingletons.moreButtonIcon,
            composerImpl,
            (dirty and 0xe) or 0xc00000,
            100,
        )
    }
    // The restart lambda captures the original changed mask, not dirty, together with onClick.
    val scope: v1_2? = composerImpl.w()
    if (scope != null) {
        scope.d = ButtonRecomposeLambda(changed, 0, onClick)
    }
}

/**
 * Of the three masks, only changed is inspected here, to decide whether eventProcessor changed.
 * All three are stored for the restart lambdas.
 */
fun MainScreen(
    eventProcessor: jg.k_2,
    isFirstRun: Boolean,
    applicationStatus: ApplicationStatus,
    isNetworkAvailable: Boolean,
    timestamp: Long,
    startingNavigationMenu: t6.f_2,
    navigationMenus: List<t6.f_2>,
    subNavigationRoutes: List<String>,
    castDelegate: fn.d_2,
    castState: hn.d_2,
    userSubscriptionTypeFlow: s1_2,
    ispSubscriptionFlow: s1_2,
    intentState: l3_2,
    authStateFlow: s1_2,
    connectionState: q7.c_2,
    castError: p8.g_2,
    updateCastError: jg.k_2,
    openPlayer: jg.k_2,
    onNewLanguageSet: jg.k_2,
    onRetryAppInit: jg.a,
    updateBookmark: Function2<Any?, Any?, Any?>,
    onLaunchCastExpandedView: jg.k_2,
    isLandscape: Boolean,
    isDarkTheme: Boolean,
    localeCode: String,
    specialPagesEntries: SpecialPagesEntries,
    safeModeActivationStateFlow: s1_2,
    startSubscriptionFlowEffect: dj.g_2,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    val composerImpl = composer as v0.o_2
    composerImpl.a0(907084311)
    g0_2.V(null, z0_2.s(composerImpl).d(), z0_2.s(composerImpl).d(), false, false, 0.0f, false, composerImpl, 0, 121)
    // A constant key, so the initial effect passed with it to ag.e_2.H keeps the same key on every
    // run.
    val unitKey = wf.a0_2.a
    composerImpl.Y(782651581)
    // True when changed's bits say so or g(eventProcessor) reports a change. With changed 4, (4
    // xor 6) = 2 skips the g() check, but (4 and 6) = 4 makes it true. With changed 6, both parts
    // give false. With changed 0, 6 > 4, so g() decides.
    val eventProcessorChanged =
        ((changed and 0xe) xor 6) > 4 && composerImpl.g(eventProcessor) || (changed and 6) == 4
    var rememberedInitialEffect: Any? = composerImpl.N()
    val empty: e1_2 = i0_2.x
    // A new InitialEventEffect replaces the stored one only when eventProcessor changed or nothing
    // has been stored yet.
    if (eventProcessorChanged || rememberedInitialEffect === empty) {
        rememberedInitialEffect = InitialEventEffect(eventProcessor, null)
        composerImpl.i0(rememberedInitialEffect)
    }
    val initialEffect = rememberedInitialEffect as Function2<Any?, Any?, Any?>
    composerImpl.s(false)
    ag.e_2.H(unitKey, initialEffect, composerImpl)

    // With no menus, everything after the initial effect is skipped: a restart lambda marked with
    // index 1 is stored and the function returns.
    if (navigationMenus.isEmpty()) {
        val scope: v1_2? = composerImpl.w()
        if (scope != null) {
            scope.d = MainScreenContentLambda(
                eventProcessor, isFirstRun, applicationStatus, isNetworkAvailable, timestamp,
                startingNavigationMenu, navigationMenus, subNavigationRoutes, castDelegate, castState,
                userSubscriptionTypeFlow, ispSubscriptionFlow, intentState, authStateFlow, connectionState,
                castError, updateCastError, openPlayer, onNewLanguageSet, onRetryAppInit, updateBookmark,
                onLaunchCastExpandedView, isLandscape, isDarkTheme, localeCode, specialPagesEntries,
                safeModeActivationStateFlow, startSubscriptionFlowEffect, changed, changed1, changed2, 1,
            )
        }
        return
    }

    composerImpl.Y(1403662832)
    val sheetState: v5_2 = t5_2.d(composerImpl)
    val bottomSheetNavigator: BottomSheetNavigator =
        BottomSheetNavigatorKt.rememberBottomSheetNavigator(null, composerImpl, 0, 1)
    // The navigation pieces are built on every run. Whether the helper built from them is replaced
    // depends on the g() checks further down.
    val navController: k5.i0_2 = kotlin.jvm.internal.k_2.H1(arrayOf<x0_2>(), composerImpl)
    val moreNavigatorEntryPoint = k8.e_2.a
    composerImpl.l(AndroidCompositionLocals_androidKt.a_2)
    val localContext: m3_2 = AndroidCompositionLocals_androidKt.b
    // Resources come from the Context read through localContext and are one of the six inputs
    // checked before the command helper is rebuilt.
    val localResources: Resources = (composerImpl.l(localContext) as Context).resources
    val rememberedScope: Any? = composerImpl.N()
    // Reuses the stored value unless it is the sentinel, in which case l0.i_2.w builds one from
    // ag.e_2.q1. The scope used is the a_2 field of that v0.a0_2.
    val coroutineScope: aj.f0_2 = (
        (if (rememberedScope === empty) l0.i_2.w(ag.e_2.q1(composerImpl), composerImpl) else rememberedScope)
            as v0.a0_2
        ).a_2
    composerImpl.Y(-102433183)
    // Uses non-short-circuit or, so all six g() checks run on every pass even when an earlier one
    // is already true.
    val commandHelperChanged = composerImpl.g(sheetState) or composerImpl.g(bottomSheetNavigator) or
        composerImpl.g(navController) or composerImpl.g(moreNavigatorEntryPoint) or
        composerImpl.g(localResources) or composerImpl.g(coroutineScope)
    var rememberedCommandHelper: Any? = composerImpl.N()
    if (commandHelperChanged || rememberedCommandHelper === empty) {
        // The helper bundles sheet state, navigator, nav controller, k8.e_2.a, resources and
        // scope. Its b field feeds the current destination and its a_2 field goes to g0_2.G.
        rememberedCommandHelper = wj.e_2(
            sheetState,
            bottomSheetNavigator,
            navController,
            moreNavigatorEntryPoint,
            localResources,
            coroutineScope,
        )
        composerImpl.i0(rememberedCommandHelper)
    }
    val commandHelper = rememberedCommandHelper as wj.e_2
    composerImpl.s(false)
    // These two s(false) calls match the two Y calls made above them, Y(1403662832) and
    // Y(-102433183).
    composerImpl.s(false)
    // Each of the four flows is read through m5.i_2.W0. The results, not the raw flows, feed the
    // derived states and the bottom bar slot.
    val authState = m5.i_2.W0(authStateFlow, composerImpl)
    val updatedUserSubscriptionState = m5.i_2.W0(userSubscriptionTypeFlow, composerImpl)
    val safeModeActivationState = m5.i_2.W0(safeModeActivationStateFlow, composerImpl)
    val updatedIspSubscriptionState = m5.i_2.W0(ispSubscriptionFlow, composerImpl)

    // The current auth value serves only as the check for g(). The derived state it gates still
    // wraps authState itself.
    val authValue = authState.value as AuthState
    composerImpl.Y(782667896)
    val authChanged = composerImpl.g(authValue)
    var rememberedAuthDerived: Any? = composerImpl.N()
    if (authChanged || rememberedAuthDerived === empty) {
        rememberedAuthDerived = ym.f_2.D0(b0.p_2(authState, 8))
        composerImpl.i0(rememberedAuthDerived)
    }
    val authDerivedState = rememberedAuthDerived as l3_2
    composerImpl.s(false)

    val currentAuthValue = authState.value as AuthState
    composerImpl.Y(782671460)
    val menusChanged = composerImpl.g(currentAuthValue) or composerImpl.g(navigationMenus)
    var rememberedRoutes: Any? = composerImpl.N()
    // Routes are rebuilt when either the auth value or the menu list changes, so an auth change
    // alone rebuilds them even with the same menus.
    if (menusChanged || rememberedRoutes === empty) {
        rememberedRoutes = ym.f_2.D0(tg.g0_2(25, navigationMenus, authState))
        composerImpl.i0(rememberedRoutes)
    }
    val navigationRoutes = rememberedRoutes as l3_2
    composerImpl.s(false)

    // Passes startSubscriptionFlowEffect both as the first argument and inside
    // SubscriptionFlowEffect, together with the command helper.
    ag.e_2.H(
        startSubscriptionFlowEffect,
        SubscriptionFlowEffect(startSubscriptionFlowEffect, commandHelper, null),
        composerImpl,
    )

    composerImpl.Y(782706729)
    var rememberedCastPlayerState: Any? = composerImpl.N()
    // There is no g() check here, so the cast player state is created once from hn.a.f and kept.
    // Only the sentinel comparison decides.
    if (rememberedCastPlayerState === empty) {
        rememberedCastPlayerState = ym.f_2.S1(hn.a.f)
        composerImpl.i0(rememberedCastPlayerState)
    }
    val castPlayerState = rememberedCastPlayerState as i1_2
    // miniControllerVisible starts as false and is likewise created only when the sentinel is
    // found.
    var rememberedControllerVisible: Any? = a0.a.f(composerImpl, false, 782709083)
    if (rememberedControllerVisible === empty) {
        rememberedControllerVisible = ym.f_2.S1(false)
        composerImpl.i0(rememberedControllerVisible)
    }
    val miniControllerVisible = rememberedControllerVisible as i1_2
    composerImpl.s(false)

    val context = composerImpl.l(localContext) as Context
    val navigationRoutesValue = navigationRoutes.value as List<*>
    composerImpl.Y(782714675)
    val routesChanged = composerImpl.g(navigationRoutesValue)
    var rememberedBottomMenus: Any? = composerImpl.N()
    if (routesChanged || rememberedBottomMenus === empty) {
        // Bottom menus come from the routes state and startingNavigationMenu and are rebuilt only
        // when the routes list value changes. A new startingNavigationMenu alone does not rebuild
        // them.
        rememberedBottomMenus = ym.f_2.D0(BottomMenusCalculation(navigationRoutes, startingNavigationMenu))
        composerImpl.i0(rememberedBottomMenus)
    }
    val bottomMenus = rememberedBottomMenus as l3_2
    composerImpl.s(false)

    val destinationName = kotlin.jvm.internal.k_2.y0(commandHelper.b, composerImpl)

    // Falls back from the current entry's route to the f field of the menu returned by xf.u_2.u2,
    // then to "noop". With no entry and a null from u2, the result is "noop".
    val selectedItem = (destinationName.value as k5.l_2?)?.b?.route
        ?: (xf.u_2.u2(bottomMenus.value as List<*>) as t6.f_2?)?.f
        ?: "noop"

    (bottomMenus.value as List<*>).any { (it as t6.f_2).f == selectedItem }

    val currentEntry = destinationName.value as k5.l_2?
    composerImpl.Y(782762166)
    val entryChanged = composerImpl.g(currentEntry)
    var rememberedSelectedIndex: Any? = composerImpl.N()
    if (entryChanged || rememberedSelectedIndex === empty) {
        // Rebuilt only when the current entry changes. It captures selectedItem as computed on
        // that run, together with the bottom menus state.
        rememberedSelectedIndex = ym.f_2.E0(e2_2.a, tg.g0_2(26, bottomMenus, selectedItem))
        composerImpl.i0(rememberedSelectedIndex)
    }
    val selectedMenuIndex = rememberedSelectedIndex as l3_2
    composerImpl.s(false)

    // The three slots built through d1.c_2.c receive, in order: the connection and cast pieces;
    // MainBottomBar with the auth, safe-mode, selected index and ISP states; and MainScreenBody
    // with nearly every input. commandHelper.a_2 is the second argument.
    g0_2.G(
        jm.b_2.B(androidx.compose.foundation.layout.d_2.c, a0.s1_2(2)),
        commandHelper.a_2,
        null,
        d1.c_2.c(
            -948112449,
            a1_2(
                connectionState,
                applicationStatus,
                castDelegate,
                onLaunchCastExpandedView,
                commandHelper,
                eventProcessor,
                bottomMenus,
            ),
            composerImpl,
        ),
        MainScreenSingletons.scaffoldSlot,
        d1.c_2.c(
            -783305279,
            MainBottomBar(
                eventProcessor,
                authDerivedState,
                safeModeActivationState,
                selectedMenuIndex,
                updatedIspSubscriptionState,
                0,
            ),
            composerImpl,
        ),
        1,
        false,
        null,
        null,
        0.0f,
        0L,
        0L,
        0L,
        0L,
        d1.c_2.c(
            624246197,
            MainScreenBody(
                commandHelper,
                connectionState,
                isFirstRun,
                isNetworkAvailable,
                timestamp,
                castError,
                updateCastError,
                eventProcessor,
                startingNavigationMenu,
                navigationMenus,
                subNavigationRoutes,
                castDelegate,
                openPlayer,
                isDarkTheme,
                userSubscriptionTypeFlow,
                ispSubscriptionFlow,
                isLandscape,
                onNewLanguageSet,
                onRetryAppInit,
                authStateFlow,
                localeCode,
                specialPagesEntries,
                safeModeActivationStateFlow,
                bottomMenus,
                updatedUserSubscriptionState,
                updatedIspSubscriptionState,
                context,
                safeModeActivationState,
            ),
            composerImpl,
        ),
        composerImpl,
        12807168,
        196608,
        32516,
    )
    // The current intent, which may be null, is handed over together with the command helper on
    // each run.
    kotlin.jvm.internal.k_2.r(intentState.value as Intent?, commandHelper, composerImpl, 8)

    val castSessionHolder = castState.c
    // Each cast effect is paired with a different cast value: the holder's a_2, then the cast
    // session, then castState.b with the session and the holder's b, and finally castState.b alone
    // for the controller visibility effect.
    ag.e_2.H(castSessionHolder.a_2, CastStateEffect(castState, castPlayerState, null), composerImpl)
    val sessionEffect = CastSessionEffect(castState, updateBookmark, null)
    val castSession: CastSession = castState.a_2
    ag.e_2.H(castSession, sessionEffect, composerImpl)
    val playbackEffect = CastPlaybackEffect(castState, castPlayerState, null)
    val castPlayback = castState.b
    ag.e_2.F(castPlayback, castSession, castSessionHolder.b, playbackEffect, composerImpl)
    ag.e_2.H(castPlayback, CastControllerVisibilityEffect(castState, miniControllerVisible, null), composerImpl)

    // The visibility value read here goes to k_2.g along with a dismiss callback built from the
    // same state.
    val controllerVisible = miniControllerVisible.value as Boolean
    val modifier = androidx.compose.foundation.layout.a.q(
        androidx.compose.foundation.layout.a.v(h1.k_2.b),
        bm.c_2.d,
        bm.c_2.g,
    )
    composerImpl.Y(783590130)
    val rememberedDismiss: Any? = composerImpl.N()
    // The dismiss callback is built from miniControllerVisible only when the sentinel is found,
    // and is reused afterwards.
    val onDismiss = (if (rememberedDismiss === empty) l0.i_2.n(miniControllerVisible, 2, composerImpl) else rememberedDismiss) as jg.a
    composerImpl.s(false)
    kotlin.jvm.internal.k_2.g(384, 0, composerImpl, modifier, onDismiss, controllerVisible)

    // Restarts this composable with the same arguments on recomposition.
    val scope: v1_2? = composerImpl.w()
    if (scope != null) {
        // Index 0 marks the restart lambda from the normal end, unlike the 1 used at the early
        // return.
        scope.d = MainScreenContentLambda(
            eventProcessor, isFirstRun, applicationStatus, isNetworkAvailable, timestamp,
            startingNavigationMenu, navigationMenus, subNavigationRoutes, castDelegate, castState,
            userSubscriptionTypeFlow, ispSubscriptionFlow, intentState, authStateFlow, connectionState,
            castError, updateCastError, openPlayer, onNewLanguageSet, onRetryAppInit, updateBookmark,
            onLaunchCastExpandedView, isLandscape, isDarkTheme, localeCode, specialPagesEntries,
            safeModeActivationStateFlow, startSubscriptionFlowEffect, changed, changed1, changed2, 0,
        )
    }
}

/**
 * Casts the state's value to a non-null PackageType, so a null value or a value of another type
 * throws.
 */
fun currentPackageType(subscriptionFlow: l3_2): PackageType {
    return subscriptionFlow.value as PackageType
}

/**
 * Same non-null cast as above, for the ISP subscription state.
 */
fun currentIspSubscriptionState(subscriptionFlow: l3_2): IspSubscriptionState {
    return subscriptionFlow.value as IspSubscriptionState
}

/**
 * Reads the destination from the helper's b field in the same way MainScreen does, and draws the
 * bar only for routes that match navigationMenus.
 */
fun BottomNavigationBar(
    subscriptionFlow: wj.e_2,
    navigationMenus: List<t6.f_2>,
    navigate: jg.k_2,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as v0.o_2
    composerImpl.a0(-1183840728)
    val context = composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context
    val currentDestinationState = kotlin.jvm.internal.k_2.y0(subscriptionFlow.b, composerImpl)
    // Same fallback chain as MainScreen: the entry's route, then the f field of the menu from
    // xf.u_2.u2, then "noop".
    val currentRoute = (currentDestinationState.value as k5.l_2?)?.b?.route
        ?: (xf.u_2.u2(navigationMenus) as t6.f_2?)?.f
        ?: "noop"

    val currentEntry = currentDestinationState.value as k5.l_2?
    composerImpl.Y(-305321195)
    val entryChanged = composerImpl.g(currentEntry)
    var rememberedSelectedIndex: Any? = composerImpl.N()
    val empty: e1_2 = i0_2.x
    if (entryChanged || rememberedSelectedIndex === empty) {
        // Rebuilt when the current entry changes. The value compared with -1 below comes from this
        // state.
        rememberedSelectedIndex = ym.f_2.E0(e2_2.a, tg.g0_2(27, navigationMenus, currentRoute))
        composerImpl.i0(rememberedSelectedIndex)
    }
    val selectedIndex = rememberedSelectedIndex as l3_2
    composerImpl.s(false)

    composerImpl.Y(-305303479)
    val routeChanged = composerImpl.g(currentRoute)
    var rememberedRouteMatcher: Any? = composerImpl.N()
    if (routeChanged || rememberedRouteMatcher === empty) {
        // Rebuilt when currentRoute changes, so the matcher given to the bar's content always
        // holds the latest route.
        rememberedRouteMatcher = ph.h_2(currentRoute, 3)
        composerImpl.i0(rememberedRouteMatcher)
    }
    val routeMatcher = rememberedRouteMatcher as jg.k_2
    composerImpl.s(false)

    // The bar is shown only while the current route belongs to one of the menus.
    if ((selectedIndex.value as Number).toInt() != -1) {
        // The bar receives the d() and e() values of z0_2.s and a content slot y6_2 built from the
        // menus, the route matcher, the helper, navigate and context.
        BottomNavigationKt.BottomNavigation__UMDTes(
            h1.k_2.b,
            null,
            z0_2.s(composerImpl).d(),
            z0_2.s(composerImpl).e(),
            0.0f,
            d1.c_2.c(
                -931047780,
                y6_2(navigationMenus, routeMatcher, subscriptionFlow, navigate, context, 1),
                composerImpl,
            ),
            composerImpl,
            196614,
            18,
        )
    }
    val scope: v1_2? = composerImpl.w()
    if (scope != null) {
        // The restart lambda keeps the original changed mask along with the three arguments.
        scope.d = f1_2(subscriptionFlow, navigationMenus, navigate, changed, 9)
    }
}
