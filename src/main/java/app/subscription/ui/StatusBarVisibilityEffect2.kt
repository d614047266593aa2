/*
 * Disposable-effect body that makes the status bar visible when the effect starts. It then returns
 * a StatusBarVisibilityEffect, built from the same controller and variant, as the effect's
 * disposal result.
 */
package app.subscription.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.accompanist.systemuicontroller.SystemUiController

class StatusBarVisibilityEffect2(
    private val systemUiController: SystemUiController,
    private val variant: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
            systemUiController.isStatusBarVisible = true
            return StatusBarVisibilityEffect(systemUiController, variant)
    }
}
