package channels;

/**
 * Strategy applied when a channel buffer is full.
 */
public enum BufferOverflow {
    /**
     * Constants keep declaration order, so ordinal() and values() follow it.
     */
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}
