package entries

/** A named entry of a list; its label on screen comes from formatting.EntryFormatter. */
class Entry(val name: String)
