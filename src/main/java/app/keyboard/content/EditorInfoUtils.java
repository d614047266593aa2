/*
 * Sets an editor's initial surrounding text by passing the whole text, with start offset 0, to
 * setInitialSurroundingSubText.
 */
package app.keyboard.content;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtils {
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingSubText(text, 0);
    }
}
