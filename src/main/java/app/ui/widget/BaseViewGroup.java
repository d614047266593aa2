package app.ui.widget;

import android.view.ViewGroup;

/**
 * Subclasses must still implement onLayout, which ViewGroup declares abstract.
 */
public abstract class BaseViewGroup extends ViewGroup {
    protected BaseViewGroup() {
        super(null);
    }
}
