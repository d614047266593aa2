/*
 * Stateless ViewAction reached through INSTANCE; equals treats every
 * OnSuperCellRemindMeLaterDialog as the same value, consistent with its fixed hashCode, and
 * toString returns the class name.
 */
package app.home.viewmodel;

public final class OnSuperCellRemindMeLaterDialog implements ViewAction {
    public static final OnSuperCellRemindMeLaterDialog INSTANCE = new OnSuperCellRemindMeLaterDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnSuperCellRemindMeLaterDialog) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -411307837;
    }

    @Override
    public final String toString() {
        return "OnSuperCellRemindMeLaterDialog";
    }
}
