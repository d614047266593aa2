/*
 * Mutable record that ties a URLSpan and its URL to start and end positions.
 */
package text.span;

import android.text.style.URLSpan;

public final class LinkSpan {
    public int end;
    public int start;
    public URLSpan span;
    public String url;
}
