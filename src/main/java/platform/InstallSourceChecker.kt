package platform

import domain.SideloadCheckUseCase

/**
 * Tells whether the app was installed from outside the store.
 */
interface InstallSourceChecker : SideloadCheckUseCase
