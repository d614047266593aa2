/*
 * Parameterless ViewAction behind INSTANCE; equals accepts any OnEnableSafeModeSwitch by type, so
 * all instances are equal, with one constant hash and the class name as text.
 */
package app.home.viewmodel;

public final class OnEnableSafeModeSwitch implements ViewAction {
    public static final OnEnableSafeModeSwitch INSTANCE = new OnEnableSafeModeSwitch();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnEnableSafeModeSwitch) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1232009776;
    }

    @Override
    public final String toString() {
        return "OnEnableSafeModeSwitch";
    }
}
