/*
 * Abstract ViewGroup base built from a Context alone; concrete subclasses must still implement
 * onLayout.
 */
package app.ui.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {
    protected BaseViewGroup(Context context) {
        super(context);
    }
}
