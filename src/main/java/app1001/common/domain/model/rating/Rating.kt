package app1001.common.domain.model.rating

/**
 * The five answers of the rating prompt; index orders them from worst to best.
 */
sealed class Rating(val index: Int) {
    data object Angry : Rating(1)
    data object Sad : Rating(2)
    data object Neutral : Rating(3)
    data object Happy : Rating(4)
    data object Excited : Rating(5)

    companion object {
        fun getRatings(): List<Rating> = listOf(Angry, Sad, Neutral, Happy, Excited)
    }
}
