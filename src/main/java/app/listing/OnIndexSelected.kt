package app.listing

/** The item (tab) at [index] of a listing was selected. */
data class OnIndexSelected(val index: Int)
