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
    val colorsMap: Map<String, Int> = emptyMap(),
    /** Further values of the CMS entry; the mappers leave it empty and no screen reads it yet. */
    val extras: Map<String, String> = emptyMap(),
) {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        id: String?,
        title: String?,
        template: Template?,
        contentText: String?,
        navigationMenus: List<TopNavigationMenu>?,
        containers: List<Container>?,
        colorsMap: Map<String, Int>?,
        extras: Map<String, String>?,
        mask: Int,
        marker: Any?,
    ) : this(
        if (mask and 1 != 0) "" else id!!,
        if (mask and 2 != 0) "" else title!!,
        if (mask and 4 != 0) Template.EMPTY else template!!,
        if (mask and 8 != 0) "" else contentText!!,
        if (mask and 16 != 0) emptyList() else navigationMenus!!,
        if (mask and 32 != 0) emptyList() else containers!!,
        if (mask and 64 != 0) emptyMap() else colorsMap!!,
        if (mask and 128 != 0) emptyMap() else extras!!,
    )

    companion object {
        /** A page with nothing in it, for screens before their page has loaded. */
        val EMPTY = Page()
    }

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
