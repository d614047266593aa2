/*
 * Runs onEvent once for each event the profile view model emits, ignoring the event value, while
 * this composable stays in composition.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app1001.common.feature.profile.ProfileViewModel

@Composable
fun ProfileEventCollector(
    viewModel: ProfileViewModel,
    onEvent: () -> Unit,
) {
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            onEvent()
        }
    }
}
