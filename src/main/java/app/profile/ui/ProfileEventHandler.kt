/*
 * Returns a function that passes each ProfileEvent to this view model's processEvent.
 */
package app.profile.ui

import app1001.common.feature.profile.ProfileEvent
import app1001.common.feature.profile.ProfileViewModel

fun ProfileEventHandler(viewModel: ProfileViewModel): (ProfileEvent) -> Unit {
    return viewModel::processEvent
}
