/*
 * File-private callable singleton returning five Rating values sorted by their index.
 */
package app1001.common.domain.model.rating

private data object RatingsList : () -> List<Rating> {

    /**
     * A new list is built and sorted on every call.
     */
    override fun invoke(): List<Rating> = listOf(
        Rating.Happy,
        Rating.Excited,
        Rating.Neutral,
        Rating.Sad,
        Rating.Angry
    ).sortedBy { it.index }
}
