package webkit.message;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Listener for messages posted from a {@link WebView}.
 */
public interface OnPostMessageListener {
    /**
     * Invoked when a {@code message} is posted from a {@link WebView}.
     *
     * @param view         the WebView the message comes from.
     * @param message      the message from the WebView.
     * @param sourceOrigin the origin of the sender.
     * @param isMainFrame  whether the message is sent from the main frame.
     * @param replyProxy   the proxy used to reply to the {@link WebView}.
     */
    void onPostMessage(WebView view, WebMessageData message,
            Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
