package app.page.model

/**
 * Screen template of a CMS page. PageToDomainMapper maps these onto the domain Page.Template by
 * ordinal, so the order is that of the domain enum.
 */
enum class PageTemplate {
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
