package app.episodes.viewmodel

import android.support.v4.media.session.m_2
import androidx.lifecycle.viewModelScope
import app.account.usecase.AssetDetailsSource
import app.account.usecase.ConfigurationProvider
import app.account.usecase.ContentProviderAdapter
import app.account.usecase.WatchProgressUseCase
import app.flow.emit.PreferencesRepository
import app.flows.BaseListViewModel
import app1001.common.domain.model.cms.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The see-all grid of a row (a section), as SectionViewModelFactory builds it from the route's
 * title, query ([urlPath]), what the list holds ([sectionType]: a row's query, CONTINUE_WATCHING or
 * RECOMMENDATIONS) and its item layout ([containerType]). LoadSectionLambda picks the load: the
 * user's continue watching (RemoteSourceLoader through [watchProgressUseCase], AssetsCollector),
 * the asset's recommendations (SeriesDetailLoader, ListCollector), or the query's pages from the
 * catalog ([loadPage]: UrlPageLoader through [dataSource], RemoteSourceCollector), the next one on
 * FetchAssetsFromQuery. Its state is the grids' CategoryDataState; [stringValue] follows the
 * app's language (SetStringLambda), in which the recommendations are asked for ([contentId]).
 */
class SeriesViewModel(
    val page: Page,
    sectionTitle: String,
    @JvmField val urlPath: String,
    @JvmField val sectionType: String,
    @JvmField val containerType: String,
    @JvmField val dataSource: ContentProviderAdapter,
    @JvmField val assetDetails: AssetDetailsSource,
    @JvmField val watchProgressUseCase: WatchProgressUseCase,
    private val configurationProvider: ConfigurationProvider,
    private val preferencesRepository: PreferencesRepository,
    languageHolder: m_2,
) : BaseListViewModel() {

    // The title shown while the first page loads, as CategoryViewModel starts (mask 250).
    @JvmField
    val uiState = MutableStateFlow(CategoryDataState(sectionTitle, true, 250))

    /** The app's language, as SetStringLambda writes it. */
    @JvmField
    var stringValue: String? = preferencesRepository.getLocale()

    /** The language the recommendations are asked for in. */
    val contentId: String get() = stringValue?.takeIf { it.isNotEmpty() } ?: "en"

    init {
        @Suppress("UNCHECKED_CAST")
        (languageHolder as android.support.v4.media.session.FlowHolder).flow
            .onEach(SetStringLambda(this, null) as suspend (String?) -> Unit)
            .launchIn(viewModelScope)
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = LoadSectionLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun getUiState(): StateFlow<CategoryDataState> = uiState

    /** Loads the query's page that starts at the item [offset] (0 first, then the state's offset). */
    fun loadPage(offset: Int) {
        viewModelScope.launch { UrlPageLoader(this@SeriesViewModel, offset / PAGE_SIZE, PAGE_SIZE).load() }
    }

    /** The grid screen's actions: FetchAssetsFromQuery loads the page at its offset. */
    fun onAction(action: AssetsAction) {
        if (action is FetchAssetsFromQuery) loadPage(action.offset)
    }

    companion object {
        /** The items of one page of a see-all grid; a shorter page is the last one. */
        const val PAGE_SIZE = 20
    }
}
