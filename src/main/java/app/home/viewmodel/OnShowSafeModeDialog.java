/*
 * Parameterless ViewAction. equals checks only that the other object is an OnShowSafeModeDialog,
 * so instances are interchangeable, matching the constant hashCode; toString gives the class name.
 */
package app.home.viewmodel;

public final class OnShowSafeModeDialog implements ViewAction {
    public static final OnShowSafeModeDialog INSTANCE = new OnShowSafeModeDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnShowSafeModeDialog) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -97705442;
    }

    @Override
    public final String toString() {
        return "OnShowSafeModeDialog";
    }
}
