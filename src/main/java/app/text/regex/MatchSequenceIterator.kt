/*
 * Splits the input into the ranges between successive matches, like a lazy split, computing each
 * range only when hasNext or next asks. calculateNext fills range and sets state to 1. next hands
 * that range out and resets state to -1, so each range is computed once. A negative nextIndex
 * marks that the final range has already been produced.
 */
package app.text.regex

internal class MatchSequenceIterator(private val matcher: MatchSequence) : Iterator<IntRange> {
    /** -1 for unknown, 0 for done, 1 for continue */
    private var state = -1
    private var nextIndex: Int
    private var start: Int
    private var range: IntRange? = null
    private var matchCount = 0

    init {
        start = CoroutineUtils.startIndex(matcher.startOffset, 0, matcher.input.length)
        nextIndex = start
    }

    private fun calculateNext() {
        if (nextIndex < 0) {
            state = 0
            range = null
            return
        }

        val limit = matcher.limit
        // With limit 2, the first call counts 1 and searches, and the second counts 2 and returns
        // the rest of the input, so at most limit ranges are produced.
        if (limit > 0 && ++matchCount >= limit || nextIndex > matcher.input.length) {
            range = IntRange(start, matcher.input.lastIndex)
            nextIndex = -1
        } else {
            val match = matcher.nextFunction(matcher.input, nextIndex)

            if (match == null) {
                range = IntRange(start, matcher.input.lastIndex)
                nextIndex = -1
            } else {
                val (index, length) = match
                range = CoroutineUtils.rangeOf(start, index)
                start = index + length
                // An empty match would be found again at the same index, so the search moves one
                // character on while the next range still starts at the match.
                nextIndex = start + if (length == 0) 1 else 0
            }
        }

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()

        if (state == 0)
            throw NoSuchElementException()

        val result: IntRange = range as IntRange
        // Next call will trigger calculation of the next range
        range = null
        state = -1
        return result
    }
}
