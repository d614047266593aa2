/*
 * Fieldless ViewAction; equality is by type only, so every OnExitFamilyModeDialog matches
 * INSTANCE, consistent with its fixed hashCode, and toString prints only the class name.
 */
package app.home.viewmodel;

public final class OnExitFamilyModeDialog implements ViewAction {
    public static final OnExitFamilyModeDialog INSTANCE = new OnExitFamilyModeDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnExitFamilyModeDialog) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -957761578;
    }

    @Override
    public final String toString() {
        return "OnExitFamilyModeDialog";
    }
}
