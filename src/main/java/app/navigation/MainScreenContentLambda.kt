/*
 * Holds every argument of MainScreen, plus its three change masks and an index, so that MainScreen
 * can be called again later with the same values. MainScreen creates one at its early return for
 * an empty menu list and one at its normal end. In both cases it stores the instance in field d of
 * the scope from composerImpl.w(). The Any-typed invoke casts its arguments and forwards them to
 * the typed invoke, which rebuilds the full MainScreen call from the fields.
 */
package app.navigation

import aj.g0_2
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app.flow.s1_2
import kotlin.Function2
import androidx.compose.runtime.Composer
import app.compose2.l3_2

/**
 * The field index is 1 when built at MainScreen's early return and 0 when built at its end. The
 * three changed masks are the values MainScreen itself received.
 */
class MainScreenContentLambda(
    val eventProcessor: jg.k_2,
    val isFirstRun: Boolean,
    val applicationStatus: ApplicationStatus,
    val isNetworkAvailable: Boolean,
    val timestamp: Long,
    val startingNavigationMenu: t6.f_2,
    val navigationMenus: List<t6.f_2>,
    val subNavigationRoutes: List<String>,
    val castDelegate: fn.d_2,
    val castState: hn.d_2,
    val userSubscriptionState: s1_2,
    val ispSubscriptionState: s1_2,
    val intentState: l3_2,
    val authState: s1_2,
    val connectionState: q7.c_2,
    val castError: p8.g_2,
    val updateCastError: jg.k_2,
    val openPlayer: jg.k_2,
    val onNewLanguageSet: jg.k_2,
    val onRetryAppInit: jg.a,
    val updateBookmark: Function2<Any?, Any?, Any?>,
    val onLaunchCastExpandedView: jg.k_2,
    val isLandscape: Boolean,
    val isDarkTheme: Boolean,
    val localeCode: String,
    val specialPagesEntries: SpecialPagesEntries,
    val safeModeActivationState: s1_2,
    val startSubscriptionFlowEffect: dj.g_2,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val index: Int,
) : kotlin.jvm.internal.m_2(2), Function2<Any, Any, Any> {

    /**
     * Casts composer to Composer and flags to a Number converted to Int, so a flags value that is
     * not a Number fails with ClassCastException. After the typed call it returns wf.a0_2.a.
     */
    override fun invoke(composer: Any, flags: Any): Any {
        invoke(composer as Composer, (flags as Number).toInt())
        return wf.a0_2.a
    }

    /**
     * Every argument comes from the stored fields, and the three masks are the ones captured when
     * this instance was built.
     */
    fun invoke(composer: Composer, flags: Int) {
        // The first mask gets its lowest bit set before g0_2.d2 is applied, so for example 6
        // becomes 7. changed1 and changed2 go to g0_2.d2 as they are.
        MainScreen(
                eventProcessor = eventProcessor,
                isFirstRun = isFirstRun,
                applicationStatus = applicationStatus,
                isNetworkAvailable = isNetworkAvailable,
                timestamp = timestamp,
                startingNavigationMenu = startingNavigationMenu,
                navigationMenus = navigationMenus,
                subNavigationRoutes = subNavigationRoutes,
                castDelegate = castDelegate,
                castState = castState,
                userSubscriptionTypeFlow = userSubscriptionState,
                ispSubscriptionFlow = ispSubscriptionState,
                intentState = intentState,
                authStateFlow = authState,
                connectionState = connectionState,
                castError = castError,
                updateCastError = updateCastError,
                openPlayer = openPlayer,
                onNewLanguageSet = onNewLanguageSet,
                onRetryAppInit = onRetryAppInit,
                updateBookmark = updateBookmark,
                onLaunchCastExpandedView = onLaunchCastExpandedView,
                isLandscape = isLandscape,
                isDarkTheme = isDarkTheme,
                localeCode = localeCode,
                specialPagesEntries = specialPagesEntries,
                safeModeActivationStateFlow = safeModeActivationState,
                startSubscriptionFlowEffect = startSubscriptionFlowEffect,
                composer = composer,
                changed = g0_2.d2(changed or 1),
                changed1 = g0_2.d2(changed1),
                changed2 = g0_2.d2(changed2)
            )
    }
}
