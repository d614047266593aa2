package app.cms.content

import app.data.JsonConfig
import app.elbedor.serializers.MenuSerializer
import app.elbedor.serializers.PageSerializer
import app.mapper.PageToDomainMapper
import app.page.model.ConfigResponse
import app.page.model.NavMenu
import app.page.model.Page2
import app1001.common.domain.model.Localization
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.cms.TopNavigationMenu
import en.d_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Reads the application's configuration and its CMS entries through the Accedo One client
 * ([d_2]) and decodes them with the elbedor serializers. Every call runs on [dispatcher] and
 * gives its failure as a failed Result. Entries come in the app's language, [locale] (the stored
 * one; none gives the CMS's default texts).
 */
class AppConfigRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val locale: () -> String? = { null },
) {

    /** The application's metadata: entry keys and settings. */
    suspend fun fetchConfigResponse(sdk: d_2): Result<ConfigResponse> =
        entry { JsonConfig.json.decodeFromString(ConfigResponse.serializer(), sdk.getMetadata().toString()) }

    /** The service's status; MAINTENANCE while the service is down for maintenance. */
    suspend fun fetchApplicationStatus(sdk: d_2): Result<ApplicationStatus> =
        entry { ApplicationStatus.valueOf(sdk.getApplicationStatus().status.uppercase()) }

    /** The menu entry's items. */
    suspend fun fetchNavMenu(id: String, sdk: d_2): Result<List<NavMenu>> = entry {
        val items = json(sdk, id)["items"]?.jsonArray ?: JsonArray(emptyList())
        JsonConfig.json.decodeFromJsonElement(ListSerializer(MenuSerializer), items)
    }

    /** The translations entry. */
    suspend fun fetchPage(id: String, sdk: d_2): Result<Localization> =
        entry { JsonConfig.json.decodeFromJsonElement(Localization.serializer(), json(sdk, id)) }

    /** The ids of the pages the page-list entry names. */
    suspend fun fetchPageList(id: String, sdk: d_2): Result<List<String>> = entry {
        json(sdk, id)["pages"]?.jsonArray?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
    }

    /** The special-pages entry: a page id for each fixed place (search, terms, privacy, ...). */
    suspend fun fetchSection(id: String, sdk: d_2): Result<Map<String, String>> = entry {
        json(sdk, id).filterKeys { !it.startsWith("_") }.mapNotNull { (key, value) -> (value as? JsonPrimitive)?.let { key to it.content } }.toMap()
    }

    /** One page with its containers and their items. */
    suspend fun fetchContentPage(id: String, sdk: d_2): Result<Page2> =
        entry { JsonConfig.json.decodeFromJsonElement(PageSerializer, json(sdk, id)) }

    /**
     * The whole configuration: the metadata, then the menu, the translations, the special pages
     * and the page list through the loaders (a failed entry gives its empty value), mapped to the
     * domain with [pageMapper].
     */
    suspend fun fetchConfiguration(sdk: d_2, pageMapper: PageToDomainMapper): Result<ApplicationConfiguration> {
        val response = fetchConfigResponse(sdk).getOrElse { return Result.failure(it) }
        return coroutineScope {
            val menu = async { SafeFetchLoader(this@AppConfigRepository, response, sdk).load() }
            val localization = async { LocalizationLoader(this@AppConfigRepository, response, sdk).load() }
            val sections = async { MapLoader(this@AppConfigRepository, response, sdk).load() }
            @Suppress("UNCHECKED_CAST")
            val special = sections.await() as Map<String, String>
            val terms = special["terms"]?.let { fetchContentPage(it, sdk).getOrNull() }
            val privacy = special["privacy"]?.let { fetchContentPage(it, sdk).getOrNull() }
            // The pages of the fixed places (details, see-all, sign-in, ...) are the sub navigation:
            // the graph registers each page's destination.
            val subNavigation = special.values.distinct()
                .map { id -> async { fetchContentPage(id, sdk).getOrNull() } }
                .mapNotNull { it.await()?.let(pageMapper::toDomain) }
                .map { page -> TopNavigationMenu(page.title, "", page) }
            Result.success(response.toConfiguration(
                (menu.await() as List<*>).filterIsInstance<NavMenu>().map {
                    TopNavigationMenu(it.title, it.icon, pageMapper.toDomain(it.page), it.hiddenWhenUserAuthenticated, it.requireAuthentication)
                },
                localization.await(),
                SpecialPagesEntries(
                    privacy?.let(pageMapper::toDomain) ?: SpecialPagesEntries().privacyPage,
                    terms?.let(pageMapper::toDomain) ?: SpecialPagesEntries().termsAndConditionsPage,
                ),
                subNavigation,
            ))
        }
    }

    private fun ConfigResponse.toConfiguration(
        menu: List<TopNavigationMenu>, localization: Localization, special: SpecialPagesEntries, subNavigation: List<TopNavigationMenu>,
    ) =
        ApplicationConfiguration(
            topNavigationRoutes = menu,
            subNavigationRoutes = subNavigation,
            startingPageId = startingPageId,
            specialPagesEntries = special,
            localization = localization,
            searchEnabled = searchEnabled,
            searchMinimumLetterThreshold = searchMinimumLetterThreshold,
            recommendationsEnabled = recommendationsEnabled,
            minRequiredVersionAndroid = minRequiredVersionAndroid,
            storeUrlAndroid = storeUrlAndroid,
            minRequiredVersionAndroidTV = minRequiredVersionAndroidTV,
            storeUrlAndroidTV = storeUrlAndroidTV,
            sideLoadCheckEnabled = sideLoadCheckEnabled,
            sideLoadDialogDismissible = sideLoadDialogDismissible,
            blockVpnConnections = blockVpnConnections,
            enableSafeMode = enableSafeMode,
            vpnErrorBarDisableAfter = vpnErrorBarDisableAfter,
            imageResizerServiceUrl = imageResizerServiceUrl,
            brightcoveAccountId = brightcoveAccountId,
            brightcovePolicyKey = brightcovePolicyKey,
            deliveryRuleId = deliveryRuleId,
            googleImaCustomVast = googleImaCustomVast,
            timeDelayToShowSkipIntro = timeDelayToShowSkipIntro,
            skipIntroDisplayInterval = skipIntroDisplayInterval,
            skipNextEpisodeCountdownTimer = skipNextEpisodeCountdownTimer,
            skipNextEpisodeCountDownDelay = skipNextEpisodeCountDownDelay,
            resendOTPTimer = resendOTPTimer,
            countryDataList = countryDataList,
            androidSubscriptionPlansScreenV2 = androidSubscriptionPlansScreenV2,
        )

    private fun json(sdk: d_2, id: String): JsonObject =
        JsonConfig.json.parseToJsonElement(sdk.getEntry(id, locale()?.takeIf { it.isNotEmpty() }).toString()).jsonObject

    private suspend fun <T> entry(block: () -> T): Result<T> = withContext(dispatcher) { runCatching(block) }
}
