/*
 * Cleanup object for a Compose DisposableEffect. Compose calls dispose when the effect leaves
 * composition or its keys change, and dispose then uses the stored controller to set the status
 * bar visible.
 */
package app.subscription.ui;

import androidx.compose.runtime.DisposableEffectResult;
import com.google.accompanist.systemuicontroller.SystemUiController;

public final class StatusBarVisibilityEffect implements DisposableEffectResult {
    /**
     * Chosen by whoever creates the effect, and read only in dispose to pick a branch.
     */
    public final int kind;
    public final SystemUiController controller;

    public StatusBarVisibilityEffect(SystemUiController systemUiController, int kind) {
        this.kind = kind;
        this.controller = systemUiController;
    }

    // Every kind shows the status bar again when the effect is disposed
    @Override
    public final void dispose() {
        int kind = this.kind;
        SystemUiController controller = this.controller;
        switch (kind) {
            case 0:
                controller.setStatusBarVisible(true);
                return;
            default:
                controller.setStatusBarVisible(true);
                return;
        }
    }
}
