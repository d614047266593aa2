package app.page.viewmodel

import android.support.v4.media.session.FlowHolder
import androidx.lifecycle.viewModelScope
import app.account.usecase.AccountRepositoryAdapter
import app.account.usecase.AssetDetailsSource
import app.account.usecase.ContentStoreAdapter
import app.account.usecase.WatchProgressUseCase
import app.account2.ContentRepositoryImpl
import app.account2.FavoriteRepositoryImpl
import app.auth.AuthRepository
import app.flows.ScopeHolder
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
) : ScopeHolder() {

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
            val containers = coroutineScope {
                page.containers.map { async { loadItems(it) } }.awaitAll()
            }
            // Only a page whose every container failed is an error; an empty container is not.
            val failed = containers.isNotEmpty() && containers.all { it == null }
            uiState.update { state ->
                state.copy(
                    content = page.copy(containers = containers.mapIndexed { i, c -> c ?: page.containers[i] }),
                    isLoading = false,
                    isError = failed,
                    morePages = containers.indices.filter { i -> containers[i]?.let(::mayHaveMore) == true }.toSet(),
                )
            }
        }
    }

    /**
     * Appends the next page of the container at [index] (see-all and category grids); a page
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
    }

    /**
     * The container with its items from the source it names, or null when they could not be
     * loaded; a container naming no source keeps the items the CMS gave it (categories).
     */
    private suspend fun loadItems(container: Container): Container? {
        val items: Result<List<Asset>> = when {
            container.template.itemType == Container.ItemType.ContinueWatching -> runCatching {
                val favorites = contentStore.contentApi as FavoriteRepositoryImpl
                val loggedIn = favorites.accountRepository.getUserCredentials().userId.isNotEmpty()
                favorites.localDataSource.observeWatchedAssets(loggedIn).first()
            }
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
