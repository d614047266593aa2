package app1001.common.domain.model

/**
 * The tabs under a show's or movie's details, in the order they are shown.
 */
enum class ContentDetailsTabType {
    EPISODES,
    RECOMMENDATIONS,
    TRAILER,
}
