/*
 * Wraps one callback so a single one-argument lambda class can serve many call sites, with the
 * integer kind chosen at construction deciding both the cast applied to the incoming value and the
 * event object handed to the callback. invoke handles kinds that map straight to one event and
 * forwards groups of kinds that share an argument type to dispatchDownload, dispatchString or
 * dispatchEvent, which switch on the same kind again. The caller must pass a value of the type its
 * kind expects, or the cast throws ClassCastException. Kinds listed nowhere fall through to
 * dispatchString and end up as ActivateVoucher.
 */
package app.bootstrap

import app.allavel.BcovResult
import app.subscription.ui.ActivateVoucher
import app.code.OnCodeChanged
import app.content.details.SelectSeason
import app.download.viewmodel.OnDeleteDownload
import app.download.viewmodel.OnHandleDownload
import app.download.viewmodel.OnSetFilteringShowDownloads
import app.home.viewmodel.CheckSubscriptionStatusAndNavigate
import app.home.viewmodel.SetCastStateError
import app.home.viewmodel.SubmitRating
import app.input.OnInputChanged
import app.listing.OnAssetSelected
import app.listing.OnIndexSelected
import app.listing.OnTextChanged
import app.login2.CountryCodeChange
import app.otp.OnUpdateOTPCode
import app.password.PasswordChanged
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.PasswordChanged as ResetPasswordChanged
import app.guide.DateSelected as OnDateSelected
import app.subscription.ui.UpdateSelectedPlan
import app.toggle.OnToggle
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Media
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.rating.Rating
import java.time.LocalDate
import androidx.compose.ui.text.input.TextFieldValue

internal class ActionCallbackAdapter(
    private val callback: (Any) -> Unit,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> callback(SetCastStateError(it as BcovResult))
            1 -> callback(CheckSubscriptionStatusAndNavigate(it as Media))
            2 -> callback(SubmitRating(it as Rating))
            3 -> callback(SelectSeason(it as Season))
            4, 7 -> dispatchDownload(it as DownloadItem)
            // Kind 10 with "1234" goes through dispatchString and is sent as
            // OnUpdateOTPCode("1234").
            5, 6, 8, 10, 11, 13 -> dispatchString(it as String)
            // These kinds share the TextFieldValue cast; dispatchEvent picks the event by kind.
            9, 12, 14, 15, 18 -> dispatchEvent(it as TextFieldValue)
            16 -> callback(OnToggle(it as Boolean))
            17 -> callback(OnDateSelected(it as LocalDate))
            // Casting to Number accepts any boxed numeric type, so 3L becomes 3, while a Long
            // beyond Int range is truncated by toInt.
            19 -> callback(OnIndexSelected((it as Number).toInt()))
            20 -> callback(OnAssetSelected(it as Asset))
            21 -> callback(UpdateSelectedPlan(it as Option))
            else -> dispatchString(it as String)
        }
    }

    /**
     * Kinds 4 and 7 both arrive here and produce the same OnHandleDownload event.
     */
    fun dispatchDownload(item: DownloadItem) {
        callback(OnHandleDownload(item))
    }

    /**
     * Besides the kinds routed from invoke's list, any kind above 21 reaches this else and becomes
     * ActivateVoucher.
     */
    fun dispatchString(value: String) {
        when (kind) {
            5, 8 -> callback(OnDeleteDownload(value))
            6 -> callback(OnSetFilteringShowDownloads(value))
            10 -> callback(OnUpdateOTPCode(value))
            11 -> callback(OnCodeChanged(value))
            13 -> callback(CountryCodeChange(value))
            else -> callback(ActivateVoucher(value))
        }
    }

    /**
     * From invoke's list only kind 18 reaches the else branch and becomes OnTextChanged.
     */
    fun dispatchEvent(event: TextFieldValue) {
        when (kind) {
            9 -> callback(PasswordChanged(event))
            12 -> callback(OnInputChanged(event))
            14 -> callback(ResetPasswordChanged(event))
            15 -> callback(ConfirmPasswordChanged(event))
            else -> callback(OnTextChanged(event))
        }
    }
}
