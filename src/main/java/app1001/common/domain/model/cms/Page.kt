package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * A CMS page: its template says which screen shows it; modular pages carry containers, menu pages
 * carry their sub menus.
 */
@Serializable
data class Page(
    val id: String = "",
    val title: String = "",
    val template: Template = Template.EMPTY,
    val contentText: String = "",
    val navigationMenus: List<TopNavigationMenu> = emptyList(),
    val containers: List<Container> = emptyList(),
    val colors: Map<String, String> = emptyMap(),
) {
    /**
     * Callers map other enums onto these by ordinal; keep the order.
     */
    enum class Template {
        MODULAR,
        FILTER,
        MY_CONTENT,
        EPG,
        SEARCH,
        SHOW_DETAIL,
        MOVIE_DETAIL,
        PROGRAM_DETAIL,
        PROFILE,
        CATEGORY,
        VIEW_ALL,
        SIGN_IN,
        DOWNLOADS,
        MORE,
        MORE_SETTINGS,
        LANGUAGE_SELECTOR,
        TERMS_AND_COND,
        HELP,
        SUBSCRIPTION,
        EMPTY,
    }
}
