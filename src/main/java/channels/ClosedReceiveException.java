package channels;

import java.util.NoSuchElementException;

/**
 * Signals that the channel was closed.
 */
public final class ClosedReceiveException extends NoSuchElementException {
    public ClosedReceiveException() {
        super("Channel was closed");
    }
}
