/*
 * Stateless NavigationEvent reached through INSTANCE. Any GoToLoginScreen equals any other, the
 * constant hashCode matches that, and toString gives a fixed label.
 */
package app.subscription.ui;

public final class GoToLoginScreen implements NavigationEvent {
    public static final GoToLoginScreen INSTANCE = new GoToLoginScreen();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GoToLoginScreen) && true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 675704752;
    }

    @Override
    public String toString() {
        return "OnGoToLoginScreen";
    }
}
