package webkit.message;

import java.util.Objects;

/**
 * Content of a message received through {@link OnPostMessageListener}.
 */
public final class WebMessageData {
    /** Text-encoded message content, or null for byte-encoded messages. */
    public final String mMessageText;

    /**
     * Construct a {@link WebMessageData} with text-encoded message content.
     * @param messageText The text-encoded message to be wrapped.
     */
    public WebMessageData(String messageText) {
        // Text is stored without a null check.
        mMessageText = messageText;
    }

    /** Construct a {@link WebMessageData} with byte-encoded message content; the bytes are not kept. */
    public WebMessageData(byte[] messageData) {
        // Null bytes throw NullPointerException, although the bytes are dropped and the text stays
        // null.
        Objects.requireNonNull(messageData);
        mMessageText = null;
    }
}
