/*
 * An immutable set of five logout flags, held in SettingsViewModel's logout state flow and
 * starting there with every flag false. A change is made by building a new value through copy.
 * equals and hashCode cover every flag, so a StateFlow can tell a changed state from an unchanged
 * one and skip equal values.
 */
package app.account;

public final class LogoutState {
    public final boolean isLoading;
    public final boolean isLogoutSuccess;
    public final boolean accountDeleted;
    public final boolean isErrorDeleteAccount;
    public final boolean userIsDeletedOnLogout;

    public LogoutState(boolean isLoading, boolean isLogoutSuccess, boolean accountDeleted, boolean isErrorDeleteAccount, boolean userIsDeletedOnLogout) {
        this.isLoading              = isLoading;
        this.isLogoutSuccess        = isLogoutSuccess;
        this.accountDeleted         = accountDeleted;
        this.isErrorDeleteAccount   = isErrorDeleteAccount;
        this.userIsDeletedOnLogout  = userIsDeletedOnLogout;
    }

    /**
     * Each set bit in i keeps that field from logoutState, and each clear bit takes the argument:
     * 1 isLoading, 2 isLogoutSuccess, 4 accountDeleted, 8 isErrorDeleteAccount, 16
     * userIsDeletedOnLogout. For example, i = 30 keeps every field except isLoading, which takes
     * the argument.
     */
    public static LogoutState copy(LogoutState logoutState, boolean isLoading, boolean isLogoutSuccess, boolean accountDeleted, boolean isErrorDeleteAccount, int i) {
        if ((i & 1) != 0) {
            isLoading = logoutState.isLoading;
        }
        if ((i & 2) != 0) {
            isLogoutSuccess = logoutState.isLogoutSuccess;
        }
        if ((i & 4) != 0) {
            accountDeleted = logoutState.accountDeleted;
        }
        if ((i & 8) != 0) {
            isErrorDeleteAccount = logoutState.isErrorDeleteAccount;
        }
        // userIsDeletedOnLogout has no argument, so without bit 16 it becomes false. For example,
        // i = 15 copies the other four flags and clears this one.
        boolean userIsDeletedOnLogout = false;
        if ((i & 16) != 0) {
            userIsDeletedOnLogout = logoutState.userIsDeletedOnLogout;
        }
        return new LogoutState(isLoading, isLogoutSuccess, accountDeleted, isErrorDeleteAccount, userIsDeletedOnLogout);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoutState)) {
            return false;
        }
        LogoutState logoutState = (LogoutState) other;
        if (this.isLoading != logoutState.isLoading) {
            return false;
        }
        if (this.isLogoutSuccess != logoutState.isLogoutSuccess) {
            return false;
        }
        if (this.accountDeleted != logoutState.accountDeleted) {
            return false;
        }
        if (this.isErrorDeleteAccount != logoutState.isErrorDeleteAccount) {
            return false;
        }
        return this.userIsDeletedOnLogout == logoutState.userIsDeletedOnLogout;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order with multiplier 31. userIsDeletedOnLogout is the final
        // term, added after the sum of the first four is multiplied by 31.
        return Boolean.hashCode(this.userIsDeletedOnLogout) + (((((Boolean.hashCode(this.isLoading) * 31) + Boolean.hashCode(this.isLogoutSuccess)) * 31 + Boolean.hashCode(this.accountDeleted)) * 31) + Boolean.hashCode(this.isErrorDeleteAccount)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogoutState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isLogoutSuccess=");
        sb.append(this.isLogoutSuccess);
        sb.append(", accountDeleted=");
        sb.append(this.accountDeleted);
        sb.append(", isErrorDeleteAccount=");
        sb.append(this.isErrorDeleteAccount);
        sb.append(", userIsDeletedOnLogout=");
        return sb.append(this.userIsDeletedOnLogout).append(")").toString();
    }
}
