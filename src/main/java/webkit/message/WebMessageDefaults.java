package webkit.message;

import android.net.Uri;

public abstract class WebMessageDefaults {
    /**
     * Zero means no flag bits are set.
     */
    public static final int DEFAULT_FLAGS = 0;

    static {
        // The parsed origins are not kept.
        Uri.parse("*");
        Uri.parse("");
    }
}
