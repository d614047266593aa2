/*
 * Renders one of four detail screens for a navigation back-stack entry: a movie, a program limited
 * to today, a program whose id and time window come from route arguments, or a show. A constructor
 * fixes the variant, the page, the click callbacks and two package-type holders, and invoke passes
 * each entry straight to render. Render reads route arguments, collects the package state with
 * lifecycle awareness, creates or reuses a ViewModel where needed, and composes the chosen screen.
 * The program and show branches then log a screen view. It must run inside composition, and the
 * movie and show branches also need a ViewModelStoreOwner and an Activity context.
 */
package app.details.nav

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.PackageType
import di.ViewModelFactoryProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.LogScreenView
import kotlin.jvm.internal.currentDateTime
import kotlin.jvm.internal.programDetailViewModel
import kotlin.jvm.internal.toEpochTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.movie.MovieDetailViewModelFactory
import moviedetail.MovieDetailScreen
import programdetail.ProgramDetailScreen
import programs.ProgramRoutes
import app.content.details.ShowDetailViewModelFactory
import app.details.ShowPageScreens
import shows.ShowRoutes
import util.EntryPointUtils

/**
 * The arity of three given to super matches the entry, composer and tag parameters of invoke.
 */
class DetailsDestination : Lambda<Unit>, kotlin.Function3<NavBackStackEntry, Composer, Int, Unit> {

    // 0: movie, 1: program of today, 2: program from arguments, otherwise: show
    val variant: Int
    /**
     * The movie and show branches use its id as the ViewModel key, and every branch hands it to
     * its ViewModel or factory.
     */
    val page: Page
    /**
     * The movie and show branches also read an autoPlay route argument; they use this value for
     * the screen itself, and the show factory receives it as episodeType.
     */
    val autoPlay: Boolean
    val onBackClick: () -> Unit
    val onPlayClick: (String) -> Unit
    val onRetryClick: (String) -> Unit
    val onSelectClick: () -> Unit
    val onShareClick: (String) -> Unit
    val onDetailsClick: () -> Unit
    val onExtraClick: () -> Unit

    // PackageType for the show destination, otherwise the flow handed to the screen
    val extra: Any
    /**
     * The movie and program branches collect it into state, while the show branch passes the flow
     * itself to ShowPageScreens.
     */
    val stateHolder: StateFlow<PackageType>

    /**
     * Builds the show destination: variant is fixed at 3, so render takes its else branch, which
     * casts extra to PackageType.
     */
    constructor(
        page: Page,
        autoPlay: Boolean,
        onBackClick: () -> Unit,
        onPlayClick: (String) -> Unit,
        onRetryClick: (String) -> Unit,
        onSelectClick: () -> Unit,
        onShareClick: (String) -> Unit,
        onDetailsClick: () -> Unit,
        onExtraClick: () -> Unit,
        extra: PackageType,
        stateHolder: MutableStateFlow<PackageType>
    ) : super(3) {
        this.variant = 3
        this.page = page
        this.autoPlay = autoPlay
        this.onBackClick = onBackClick
        this.onPlayClick = onPlayClick
        this.onRetryClick = onRetryClick
        this.onSelectClick = onSelectClick
        this.onShareClick = onShareClick
        this.onDetailsClick = onDetailsClick
        this.onExtraClick = onExtraClick
        this.extra = extra
        this.stateHolder = stateHolder
    }

    /**
     * Takes the variant explicitly, with a flow as extra, so it fits the movie and program
     * branches, which cast extra to StateFlow.
     */
    constructor(
        stateHolder: StateFlow<PackageType>,
        page: Page,
        onBackClick: () -> Unit,
        onPlayClick: (String) -> Unit,
        onRetryClick: (String) -> Unit,
        onSelectClick: () -> Unit,
        onShareClick: (String) -> Unit,
        autoPlay: Boolean,
        onDetailsClick: () -> Unit,
        onExtraClick: () -> Unit,
        extra: MutableStateFlow<PackageType>,
        variant: Int
    ) : super(3) {
        this.variant = variant
        this.stateHolder = stateHolder
        this.page = page
        this.onBackClick = onBackClick
        this.onPlayClick = onPlayClick
        this.onRetryClick = onRetryClick
        this.onSelectClick = onSelectClick
        this.onShareClick = onShareClick
        this.autoPlay = autoPlay
        this.onDetailsClick = onDetailsClick
        this.onExtraClick = onExtraClick
        this.extra = extra
    }

    /**
     * Builds the movie destination with variant 0; autoPlay comes before onShareClick here, the
     * reverse of the constructor above, so positional calls must follow each signature exactly.
     */
    constructor(
        stateHolder: StateFlow<PackageType>,
        page: Page,
        onBackClick: () -> Unit,
        onPlayClick: (String) -> Unit,
        onRetryClick: (String) -> Unit,
        onSelectClick: () -> Unit,
        autoPlay: Boolean,
        onShareClick: (String) -> Unit,
        onDetailsClick: () -> Unit,
        onExtraClick: () -> Unit,
        extra: MutableStateFlow<PackageType>
    ) : super(3) {
        this.variant = 0
        this.stateHolder = stateHolder
        this.page = page
        this.onBackClick = onBackClick
        this.onPlayClick = onPlayClick
        this.onRetryClick = onRetryClick
        this.onSelectClick = onSelectClick
        this.autoPlay = autoPlay
        this.onShareClick = onShareClick
        this.onDetailsClick = onDetailsClick
        this.onExtraClick = onExtraClick
        this.extra = extra
    }

    /**
     * Selects a branch on variant, and the branch must stay the same for a given instance across
     * recompositions, because each branch calls different composables.
     */
    fun render(backStackEntry: NavBackStackEntry, composer: Composer) {
        when (variant) {
            0 -> {
                // Collects only while the lifecycle is at least STARTED, so the screen does not
                // receive updates while stopped.
                val subscriptionDetailsState = stateHolder.collectAsStateWithLifecycle()
                val appRoutes = MovieRoutes

                // When the entry has no arguments, the asset id falls back to an empty string and
                // autoPlay to false.
                val assetId = backStackEntry.arguments?.getString("assetId") ?: ""
                val autoPlay = backStackEntry.arguments?.getBoolean("autoPlay") ?: false

                // Reading value here subscribes this composition, so each new emission recomposes
                // and passes the latest package state to the screen.
                val backState = subscriptionDetailsState.value
                // The ViewModel is keyed by page id, so the factory and its assetId and autoPlay
                // values are used only when no ViewModel exists yet for that key; later
                // compositions reuse the existing instance.
                MovieDetailScreen(
                    viewModel = viewModel(
                        viewModelStoreOwner = LocalViewModelStoreOwner.current
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                        key = page.id,
                        factory = MovieDetailViewModelFactory(
                            assistedFactory = EntryPointUtils.entryPointOf(
                                ViewModelFactoryProvider::class.java,
                                LocalContext.current as Activity
                            ).movieDetailProvider, page, assetId, autoPlay
                        )
                    ),
                    onBackClick = onBackClick,
                    onPlayClick = onPlayClick,
                    onRetryClick = onRetryClick,
                    onSelectClick = onSelectClick,
                    onShareClick = onShareClick,
                    autoPlay = this.autoPlay,
                    onHeaderClick = onDetailsClick,
                    viewAllInfo = onExtraClick,
                    packageState = backState,
                    isPaidUser = extra as StateFlow<PackageType>
                )
            }
            1 -> {
                // Only the date part of this timestamp is used, to build a window for the current
                // day.
                val time = currentDateTime()
                val programDetailState = stateHolder.collectAsStateWithLifecycle()

                val channelId = backStackEntry.arguments?.getString("channelId") ?: ""
                // The window runs from midnight of the current day to midnight of the next, so a
                // call at 14:30 gives a start at 00:00 that day and an end 24 hours later, both
                // converted by toEpochTime.
                val startTimeExt = toEpochTime(time.toLocalDate().atStartOfDay())
                val endTimeExt = toEpochTime(time.toLocalDate().atStartOfDay().plusDays(1))
                // A null programId tells the ViewModel to use the channel and the day window
                // without naming a program.
                ProgramDetailScreen(
                    detailViewModel = programDetailViewModel(
                        page = page,
                        channelId = channelId,
                        programId = null,
                        startTimeExt = startTimeExt,
                        endTimeExt = endTimeExt,
                    ),
                    onBackClick = onBackClick,
                    onPlayClick = onPlayClick,
                    onRetryClick = onRetryClick,
                    onSelectClick = onSelectClick,
                    onShareClick = onShareClick,
                    autoPlay = autoPlay,
                    packageState = programDetailState.value,
                    onHeaderClick = onDetailsClick,
                    viewAllInfo = onExtraClick,
                    isPaidUser = extra as StateFlow<PackageType>
                )
                // Logged on every composition of this branch, after the screen is composed.
                LogScreenView("Program Details", "details")
            }
            2 -> {
                val subscriptionDetailsState = stateHolder.collectAsStateWithLifecycle()
                val appRoutes = ProgramRoutes

                // Missing channel or program ids become empty strings rather than null, unlike the
                // null programId in the branch above.
                val channelId = backStackEntry.arguments?.getString("channelId") ?: ""
                val programId = backStackEntry.arguments?.getString("programId") ?: ""
                // Reading the time fails soft: missing arguments, or an exception thrown while
                // reading, both leave a time of 0.
                val startTime = runCatching { backStackEntry.arguments?.getLong("start") ?: 0L }.getOrElse { 0L }
                val endTime = runCatching { backStackEntry.arguments?.getLong("end") ?: 0L }.getOrElse { 0L }

                ProgramDetailScreen(
                    detailViewModel = programDetailViewModel(
                        page = page,
                        channelId = channelId, programId = programId,
                        startTimeExt = startTime,
                        endTimeExt = endTime,
                    ),
                    onBackClick = onBackClick,
                    onPlayClick = onPlayClick,
                    onRetryClick = onRetryClick,
                    onSelectClick = onSelectClick,
                    onShareClick = onShareClick,
                    autoPlay = autoPlay,
                    packageState = subscriptionDetailsState.value,
                    onHeaderClick = onDetailsClick,
                    viewAllInfo = onExtraClick,
                    isPaidUser = extra as StateFlow<PackageType>
                )
                // Logs the same screen name and category as the program-of-today branch.
                LogScreenView("Program Details", "details")
            }
            else -> {
                val appRoutes = ShowRoutes

                // Each id falls back to an empty string when absent, and autoPlay falls back to
                // false.
                val assetId = backStackEntry.arguments?.getString("assetId") ?: ""
                val seasonId = backStackEntry.arguments?.getString("seasonId") ?: ""
                val episodeId = backStackEntry.arguments?.getString("episodeId") ?: ""
                val autoPlay = backStackEntry.arguments?.getBoolean("autoPlay") ?: false

                // The show branch gets the package type as a plain value through extra, along with
                // the raw flow.
                ShowPageScreens(
                    backState = extra as PackageType,
                    stateHolder = stateHolder,
                    onBackClick = onBackClick,
                    onPlayClick = onPlayClick,
                    onRetryClick = onRetryClick,
                    onSelectClick = onSelectClick,
                    onShareClick = onShareClick,
                    onHeaderClick = onDetailsClick,
                    onViewAllClick = onExtraClick,
                    autoPlay = this.autoPlay,
                    detailViewModel = viewModel(
                        viewModelStoreOwner = LocalViewModelStoreOwner.current
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                        key = page.id,
                        factory = ShowDetailViewModelFactory(
                            assistedFactory = EntryPointUtils.entryPointOf(
                                ViewModelFactoryProvider::class.java,
                                LocalContext.current as Activity
                            ).purchaseProvider,
                            page = page,
                            assetId = assetId,
                            seasonId = seasonId,
                            episodeId = episodeId,
                            autoPlay = autoPlay,
                            episodeType = this.autoPlay
                        )
                    ),
                )
                // Logged after ShowPageScreens is composed, under a different screen name from the
                // program branches.
                LogScreenView("Show Details", "details")
            }
        }
    }

    /**
     * The tag argument is ignored; only the entry and composer are passed on to render.
     */
    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, tag: Int) {
        render(backStackEntry, composer)
    }
}
