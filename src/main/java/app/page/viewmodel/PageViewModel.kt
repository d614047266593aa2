@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.page.viewmodel

import android.support.v4.media.session.FlowHolder
import androidx.lifecycle.viewModelScope
import app.account.usecase.AccountRepositoryAdapter
import app.account.usecase.AssetDetailsSource
import app.account.usecase.ContentStoreAdapter
import app.account.usecase.WatchProgressUseCase
import app.account.usecase.watchedAssets
import app.account2.ContentRepositoryImpl
import app.account2.FavoriteRepositoryImpl
import app.auth.AuthRepository
import app.account.usecase.ContentListUseCase
import app.account.usecase.FailingFetchLambda
import app.account.usecase.ProgramChannelMerge
import app.account.usecase.ProgramLookupLambda
import app.account.usecase.ProgramLookupUseCase
import details.viewstate.DetailsViewModel
import i7.LocalAnalyticsDataSourceHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A CMS page screen: the [page]'s containers, each filled with its items from the content
 * repository (a configured lane by its recommendation id, a catalog query's first page, the
 * continue-watching row from the local progress; a category row, or a container naming none of
 * these, keeps the items the CMS gave it). The page is loaded again when the app language
 * changes and on the screen's retry; a container whose items fail to load keeps what the CMS gave
 * it while the others show.
 *
 * A program page (ProgramDetailScreen's: [title] the channel id, [section] the program's media id,
 * empty for the program airing now, [startTime]..[endTime] the window) also loads its channel and
 * program on each load (FailingFetchLambda, ProgramLookupLambda, ProgramChannelMerge) into
 * [uiState] through ChannelStateUpdateLambda, and ActionsStateUpdateLambda writes the program's
 * actions to the details' [contentState] from them, the sign-in state and the package.
 */
class PageViewModel(
    val page: app1001.common.domain.model.cms.Page,
    val title: String,
    val section: String,
    val startTime: Long,
    val endTime: Long,
    private val assetDetailsSource: AssetDetailsSource,
    private val contentStore: ContentStoreAdapter,
    private val languageHolder: FlowHolder,
    private val watchProgressUseCase: WatchProgressUseCase,
    private val accountRepository: AccountRepositoryAdapter,
    private val contentRepository: ContentRepositoryImpl,
    private val authRepository: AuthRepository,
    localAnalyticsDataSourceHelper: LocalAnalyticsDataSourceHelper,
) : DetailsViewModel(languageHolder, watchProgressUseCase, accountRepository, localAnalyticsDataSourceHelper, languageHolder.preferencesRepository) {

    @JvmField
    val uiState = MutableStateFlow(PageState(content = page, isLoading = true))

    override val state: StateFlow<PageState> = uiState.asStateFlow()

    private var loading: Job? = null

    /** The running next-page loads, by container index, so one container loads one page at a time. */
    private val paging = mutableMapOf<Int, Job>()

    init {
        // The first value is the stored language, so this also makes the first load.
        viewModelScope.launch {
            languageHolder.flow.distinctUntilChanged().collect { load() }
        }
        if (isProgramPage()) {
            @Suppress("UNCHECKED_CAST")
            combine(
                uiState.map { it.channel }.filterNotNull().distinctUntilChanged(),
                uiState.map { it.program }.filterNotNull().distinctUntilChanged(),
                combine(packageStateFlow, accessState) { signedIn, packageType -> signedIn to packageType },
                ActionsStateUpdateLambda(this, null) as suspend (Any, Any, Any) -> Unit,
            ).launchIn(viewModelScope)
        }
    }

    /** A program or channel page: the detail destinations give a channel id as the title. */
    private fun isProgramPage() = title.isNotEmpty() && endTime > startTime

    /**
     * The channel and the program of the window (the one with the media id [section], else the one
     * airing now) as one result, written to [uiState] by ChannelStateUpdateLambda.
     */
    private suspend fun loadChannelAndProgram() {
        val useCase: ProgramLookupUseCase = ContentListUseCase(contentRepository)
        val channels = flow { FailingFetchLambda(useCase, title, startTime, endTime)(this) }.first()
        val program = flow { ProgramLookupLambda(useCase, title, startTime, endTime, section.ifEmpty { null })(this) }.first()
        val channel = channels.mapCatching { list -> list.first { it.id == title } }
        // Channel's enabled default: the stream may be opened.
        val merged = ProgramChannelMerge()(channel, program, true)
        ChannelStateUpdateLambda(this, null).invoke(core.Result(merged.fold({ it }, { createFailure(it) })), null)
    }

    /** The screen's events (its start and its retry) load the page again. */
    fun processEvent(event: Any?) {
        load()
    }

    /** Loads every container's items at once; a newer load replaces a running one. */
    fun load() {
        loading?.cancel()
        paging.values.forEach { it.cancel() }
        paging.clear()
        uiState.update { it.copy(isLoading = true, isError = false) }
        loading = viewModelScope.launch {
            if (isProgramPage()) loadChannelAndProgram()
            val containers = coroutineScope {
                page.containers.map { async { loadItems(it) } }.awaitAll()
            }
            // Only a page whose every container failed is an error (or a program page whose program
            // failed); an empty container is not.
            val failed = containers.isNotEmpty() && containers.all { it == null }
            uiState.update { state ->
                state.copy(
                    content = page.copy(containers = containers.mapIndexed { i, c -> c ?: page.containers[i] }),
                    isLoading = false,
                    isError = state.isError || failed,
                    morePages = containers.indices.filter { i -> containers[i]?.let(::mayHaveMore) == true }.toSet(),
                )
            }
        }
    }

    /**
     * Appends the next page of the container at [index] (a page's grid; see-all and category grids page on their own view models); a page
     * shorter than [PAGE_SIZE] is the last one.
     */
    fun loadNextPage(index: Int) {
        if (index !in uiState.value.morePages || paging[index]?.isActive == true) return
        val container = uiState.value.content.containers[index]
        val nextPage = container.items.size / PAGE_SIZE
        paging[index] = viewModelScope.launch {
            val result = contentRepository.fetchPagedItems(container.query, nextPage, PAGE_SIZE)
            uiState.update { state ->
                val items = result.getOrNull()
                val containers = state.content.containers.toMutableList()
                if (items != null) containers[index] = containers[index].copy(items = containers[index].items + items)
                state.copy(
                    content = state.content.copy(containers = containers),
                    morePages = if (items != null && items.size >= PAGE_SIZE) state.morePages else state.morePages - index,
                )
            }
        }
    }

    /** The user's favourites on this device, following sign-in and sign-out (My Content). */
    fun favorites(): Flow<List<Asset>> {
        val favorites = contentStore.contentApi as FavoriteRepositoryImpl
        return favorites.accountRepository.userCredentialsState
            .map { it.userId.isNotEmpty() }
            .distinctUntilChanged()
            .flatMapLatest { loggedIn -> favorites.localDataSource.observeFavoriteAssets(loggedIn) }
    }

    /** Marks or unmarks [asset] as a favourite of the user. */
    fun updateFavorite(asset: Asset, isFavorite: Boolean) {
        viewModelScope.launch { contentStore.contentApi.updateFavorite(asset, isFavorite) }
        // A program page's favourite is its channel's: its flag follows, and with it the actions.
        uiState.update { state -> if (state.channel?.id == asset.id) state.copy(channel = state.channel.copy(isFavorite = isFavorite)) else state }
    }

    /**
     * The container with its items from the source it names, or null when they could not be
     * loaded; a container naming no source keeps the items the CMS gave it (categories).
     */
    private suspend fun loadItems(container: Container): Container? {
        val items: Result<List<Asset>> = when {
            container.template.itemType == Container.ItemType.ContinueWatching ->
                runCatching { (contentStore.contentApi as FavoriteRepositoryImpl).watchedAssets() }
            // A category row (kept by PageToDomainMapper through its lane id) shows the categories the
            // CMS gave it: no catalog or lane request serves Category assets.
            container.template.itemType == Container.ItemType.Category && container.items.isNotEmpty() -> Result.success(container.items)
            container.recommendationId.isNotEmpty() ->
                contentRepository.fetchUserAssets(container.recommendationId, language()).map { it.items }
            container.query.isNotEmpty() -> contentRepository.fetchPagedItems(container.query, 0, PAGE_SIZE)
            else -> Result.success(container.items)
        }
        return items.map { container.copy(items = it) }.getOrNull()
    }

    /**
     * A full first page of a paged catalog query may be followed by more; lanes and continue
     * watching come whole.
     */
    private fun mayHaveMore(container: Container) = container.isPaginationEnabled && container.items.size >= PAGE_SIZE &&
        container.recommendationId.isEmpty() && container.template.itemType != Container.ItemType.ContinueWatching

    private fun language(): String = languageHolder.preferencesRepository.getLocale()?.takeIf { it.isNotEmpty() } ?: "en"

    companion object {
        /** The items of a container's first page; further pages are loaded by see-all. */
        const val PAGE_SIZE = 20
    }
}
