/*
 * After a 100 ms start delay, counts loadingFlow down by 1000 once a second, keeping isLoadingFlow
 * true. It then cancels loadJob and sets isLoadingFlow false.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun SettingsViewModel.pollCountdownJob(): Job {
    return viewModelScope.launch {
        delay(100)
        if (isActive) {
            if (loadingFlow.value > 0) {
                delay(1000)
                while (true) {
                    loadingFlow.value -= 1000
                    isLoadingFlow.value = true
                    // For example, 3000 reaches exactly 0 on the third tick and takes this branch,
                    // while 2500 goes 1500, 500, -500 and leaves by the break instead.
                    if (loadingFlow.value == 0) {
                        loadJob?.cancel()
                        loadingFlow.value = 0
                        isLoadingFlow.value = true
                    }
                    if (!isActive) return@launch
                    if (loadingFlow.value <= 0) break
                    delay(1000)
                }
            }
            loadJob?.cancel()
            isLoadingFlow.value = false
        }
    }
}
