/*
 * Gives a content Uri, a link Uri, a ClipDescription and untyped extras, along with a
 * releasePermission call.
 */
package app.keyboard.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentPayload {
    Uri getContentUri();
    Uri getLinkUri();
    ClipDescription getDescription();
    Object getExtras();
    void releasePermission();
}
