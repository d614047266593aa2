/*
 * Routes callbacks to Mobile1001Activity by kind. Kind 0 treats the argument as an Intent,
 * attaches the current media's asset when there is one and starts the activity. Any other kind
 * expects an ApplicationStatus and either updates UI state for SIDELOADED or reloads the
 * configuration.
 */
package app.bootstrap

import android.content.Intent
import android.os.Parcelable
import app.elbedor.serializers.MultiVariantFunction
import app1001.common.domain.model.cms.ApplicationStatus
import mobile.app.Mobile1001Activity

internal class ActivityCallbackAdapter(
    private val activity: Mobile1001Activity,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val intent = it as Intent
                // With no current media or a null asset, the intent is started without the extra.
                activity.viewModel.currentMedia?.asset?.let { asset ->
                    intent.putExtra("KEY_ARG_CAST_EXPANDED_ASSET", asset as Parcelable)
                }
                activity.startActivity(intent)
            }
            else -> when (it as ApplicationStatus) {
                ApplicationStatus.SIDELOADED -> {
                    // Inside this lambda, it is the lambda's own argument, and the result of
                    // ACTIVE_STATE is cast to StartupState, which throws if it has another type.
                    activity.viewModel.updateUiState { MultiVariantFunction.ACTIVE_STATE(it) as startup.StartupState }
                }
                else -> activity.viewModel.reloadConfiguration()
            }
        }
    }
}
