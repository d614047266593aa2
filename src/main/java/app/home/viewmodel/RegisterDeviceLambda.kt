/*
 * Passes the view model's deviceInfo to deviceRepository.registerDevice and does nothing more.
 */
package app.home.viewmodel

internal suspend fun registerDeviceLambda(`$this`: MainViewModel) {
            `$this`.deviceRepository.registerDevice(`$this`.deviceInfo)
        }
