/*
 * Produces an updated MainActivityState by copying the given one with the captured configuration
 * and values. Most constructor parameters land in differently named state fields, so the mapping
 * must be read pair by pair in invoke. Fields not named in the copy keep their previous values.
 */
package app.home.viewmodel

import app.localization.LayoutDirection
import app.localization.LocalizationState
import app.main.AppError
import app.home.viewmodel.MainActivityState
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import kotlin.jvm.internal.Ref

/**
 * The mapping is by position in invoke, not by name: connectivity→menuItems, screen→buildNumber,
 * accountsEnabled→appVersion, homeScreen→timestamp, shouldAddTopPadding→accountId,
 * buildNumber→isLoading, appVersion→isRefreshing, spacing→shouldAddTopPadding,
 * isDarkMode→hasNoContent.
 */
internal class ToStateLambda(
    private val resolvedResult: Ref.ObjectRef<ApplicationStatus>,
    private val configuration: ApplicationConfiguration,
    private val appError: AppError?,
    private val connectivity: List<Any>,
    private val screen: List<Any>,
    private val accountsEnabled: Boolean,
    private val homeScreen: Boolean,
    private val shouldAddTopPadding: String,
    private val buildNumber: String,
    private val appVersion: Boolean,
    private val spacing: Boolean,
    private val isDarkMode: Long,
    private val isHorizontal: String,
    private val headerSubtitle: String
) : (MainActivityState) -> MainActivityState {
    override fun invoke(it: MainActivityState): MainActivityState {
        // The layout direction is converted by enum name through valueOf. A direction name without
        // a matching LayoutDirection constant throws IllegalArgumentException instead of producing
        // a state.
        return it.copy(
            token = resolvedResult.element,
            configuration = configuration.colorPalette,
            settings = appError,
            entries = LocalizationState(
                layoutDirection = LayoutDirection
                    .valueOf(configuration.localization.layoutDirection.name),
                strings = configuration.localization.strings,
            ),
            menuItems = connectivity,
            buildNumber = screen,
            appVersion = accountsEnabled,
            timestamp = homeScreen,
            accountId = shouldAddTopPadding,
            isLoading = buildNumber,
            isRefreshing = appVersion,
            shouldAddTopPadding = spacing,
            isError = configuration.specialPagesEntries,
            hasNoContent = isDarkMode,
            isHorizontal = isHorizontal,
            headerSubtitle = headerSubtitle,
        )
    }
}
