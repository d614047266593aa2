package app.ui.assets

/**
 * Maps a page of a possibly infinite pager back to an index in [items].
 *
 * @property offset of first element
 * @property items list of items
 * @property infinite whether the pager repeats the items endlessly
 */
class PageIndexMapper(
    private val offset: Int,
    private val items: List<Any>,
    private val infinite: Boolean
) : (Int) -> Int {
    /**
     * With offset 1000 and 3 items, page 1005 gives 5 mod 3 = 2. mod keeps pages before the offset
     * non-negative, so -1 gives 2. Empty items skip mod, which would divide by zero.
     */
    override operator fun invoke(it: Int): Int =
        if (infinite) {
            val shifted = it - offset
            if (items.isEmpty()) shifted else shifted.mod(items.size)
        } else it
}
