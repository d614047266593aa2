/*
 * Function object that steps a regex match to the following match, or null when none is left.
 */
package app.text.regex

internal object MatchNextFunction : (MatchResult) -> MatchResult? {
    override fun invoke(p1: MatchResult): MatchResult? = p1.next()
}
