/*
 * Renders one of seven Compose screen fragments from a single reusable class, picked by an integer
 * variant. Five untyped slots (state, primary, secondary, tertiary, onAction) hold each variant's
 * inputs, and invoke casts them to the types that variant expects. The three secondary
 * constructors fill those slots in the order their variants read them and fix the variant number.
 * Callers that use the primary constructor must put objects of the right types in the right slots,
 * or the casts in invoke throw at composition time.
 */
package app.navigation

import a3.k_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.DateSelectedAction
import app.datepicker.DateRangeSelector
import app.daterange.DateRangeComposables
import app.otp.OtpInputChange
import app.otp.OtpValidationState
import app.payment.PaymentStatusAction
import app.payment.PaymentStatusComposables
import app.subscription.ui.SubscriptionSheetState
import app.player.VideoTitleClickAction
import app.verification.OtpState
import app.textfield.AppTextField
import app.textfield.TextFieldStyle
import app.theme.AppColors
import theme.AppTheme
import app.ui.components.AppButton
import app.ui.components.TopCloseBar
import app.video.BaseViewModel
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.PackageType
import f2.d1_2
import java.time.LocalDate
import kotlin.reflect.KFunction
import tv.app1001.android.R

/**
 * The slot names say nothing about their role; their meaning depends on variant. For example,
 * state holds a callback in variants 0, 1, 2, 3 and 5, a resource-id holder in 4, and a nullable
 * sheet state in the default branch.
 */
class ScreenContentLambda(
    val state: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val onAction: Any?,
    val variant: Int,
) : @Composable () -> Unit {

    /**
     * Builds an OTP text-field fragment. The change callback goes into the state slot and the OTP
     * state object into primary, matching the casts in variants 2 and 3. The variant argument is
     * passed through, so the caller chooses between those two.
     */
    constructor(
        primary: Any?,
        state: (String) -> Unit,
        keyboardController: SoftwareKeyboardController,
        focusManager: FocusManager,
        onComplete: KFunction<Unit>,
        variant: Int,
    ) : this(state, primary, keyboardController, focusManager, onComplete, variant)

    /**
     * Builds the date-range picker (variant 5). The selection callback becomes state, the start,
     * min and max dates fill primary, secondary and tertiary, and the dismiss callback becomes
     * onAction.
     */
    constructor(
        startDate: LocalDate,
        minDate: LocalDate,
        maxDate: LocalDate,
        onDateSelected: (Long?) -> Unit,
        onDismiss: () -> Unit,
    ) : this(onDateSelected, startDate, minDate, maxDate, onDismiss, 5)

    /**
     * Builds the video title bar (variant 1). The reordering places onAction in state and onBack
     * in onAction, so inside invoke the slot named onAction is the back handler.
     */
    constructor(
        videoState: MutableState<BaseViewModel.VideoState>,
        onSelect: KFunction<Unit>,
        onBack: () -> Unit,
        onAction: (Any?) -> Unit,
        packageType: MutableState<PackageType>,
    ) : this(onAction, videoState, packageType, onSelect, onBack, 1)

    @Composable
    override fun invoke() {
        // The casts to generic types such as State<Boolean> check only the raw class at runtime. A
        // wrong type argument therefore fails later, at the point where the value is read, not at
        // the cast.
        @Suppress("UNCHECKED_CAST")
        when (variant) {
            // Shows the more-menu button only when all five checks pass: primary is true, the
            // safe-mode switch is allowed, tertiary's integer value is exactly 0, safe mode is not
            // already active, and the user from loggedInUser is not ISP-premium eligible.
            0 -> {
                // Each bare cast statement smart-casts the property for the rest of the branch, so
                // later lines can use .value and call it without casting again.
                primary as State<Boolean>
                secondary as State<SafeModeActivationState>
                tertiary as State<Number>
                onAction as State<*>
                state as (Any?) -> Unit
                if (primary.value) {
                    if (secondary.value.showSafeModeSwitch &&
                        tertiary.value.toInt() == 0 &&
                        !secondary.value.activateSafeMode &&
                        !loggedInUser(onAction).isEligibleIspPremium
                    ) {
                        // Keying remember on state keeps the same handler object across
                        // recompositions until the callback itself changes.
                        MoreMenuButton(remember(state) { d1_2(1, state) })
                    }
                }
            }

            1 -> {
                primary as State<BaseViewModel.VideoState>
                secondary as State<PackageType>
                tertiary as KFunction<Unit>
                onAction as () -> Unit
                state as (Any?) -> Unit
                // The title text and the full video state are both read from primary.value, so a
                // new VideoState recomposes the bar.
                VideoTitle(
                    primary.value.title,
                    videoState = primary.value,
                    onClick = remember(primary, tertiary) { VideoTitleClickAction(tertiary, primary, 0) },
                    onBack = onAction,
                    onAction = state,
                    packageType = secondary.value,
                )
            }

            2 -> {
                primary as OtpValidationState
                state as (String) -> Unit
                secondary as SoftwareKeyboardController
                tertiary as FocusManager
                onAction as KFunction<Unit>
                // The field's code and error flag come from the validation state. Each keystroke
                // goes to OtpInputChange together with the keyboard controller, focus manager and
                // completion function.
                AppTextField(
                    primary.code,
                    Modifier.fillMaxWidth().heightIn(40.dp, 56.dp).testTag("otp_validation_tf"),
                    6,
                    TextFieldStyle.Outlined,
                    45,
                    onValueChange = OtpInputChange(state, secondary, tertiary, onAction, 0),
                    isError = primary.isError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go),
                    shape = RoundedCornerShape(16.dp),
                    colors = TextFieldDefaults.colors(
                        Color.White,
                        AppColors.grey,
                        AppColors.muted(AppTheme.colors.background),
                        Color(0x00000000),
                        AppTheme.colors.primary,
                        AppColors.grey,
                        Color.Transparent,
                    ),
                )
            }

            // The same OTP field as variant 2, bound to OtpState for the reset-password flow, as
            // its test tag shows.
            3 -> {
                primary as OtpState
                state as (String) -> Unit
                secondary as SoftwareKeyboardController
                tertiary as FocusManager
                onAction as KFunction<Unit>
                AppTextField(
                    primary.code,
                    Modifier.fillMaxWidth().heightIn(40.dp, 56.dp).testTag("otp_reset_password_tf"),
                    6,
                    TextFieldStyle.Outlined,
                    45,
                    onValueChange = OtpInputChange(state, secondary, tertiary, onAction, 1),
                    isError = primary.isError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go),
                    shape = RoundedCornerShape(16.dp),
                    colors = TextFieldDefaults.colors(
                        Color.White,
                        AppColors.grey,
                        AppColors.muted(AppTheme.colors.background),
                        Color(0x00000000),
                        AppTheme.colors.primary,
                        AppColors.grey,
                        Color.Transparent,
                    ),
                )
            }

            // Error dialog body: a message and up to two buttons. Each button's visibility is read
            // from its own MutableState, so changing either flag recomposes the row.
            4 -> {
                state as MutableIntState
                primary as () -> Unit
                secondary as () -> Unit
                tertiary as MutableState<Boolean>
                onAction as MutableState<Boolean>
                Column(
                    Modifier.fillMaxWidth().padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // state holds a string resource id, so the message changes when intValue is
                    // set to another id.
                    Text(
                        stringResource(state.intValue),
                        Modifier.padding(end = 8.dp).align(Alignment.CenterHorizontally),
                        color = AppTheme.colors.onBackground,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                    )
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // Retry appears only while the tertiary flag is true. Close depends on
                        // onAction. If both flags are false, the row is empty.
                        if (tertiary.value) {
                            AppButton(
                                testTag = "video_error_dialog_retry",
                                text = stringResource(R.string.retry),
                                onClick = { primary() },
                            )
                        }
                        if (onAction.value) {
                            AppButton(
                                testTag = "video_error_dialog_close",
                                text = stringResource(R.string.close),
                                onClick = { secondary() },
                            )
                        }
                    }
                }
            }

            // Full-screen date-range picker with a close icon at the top end that calls the
            // dismiss callback.
            5 -> {
                state as (Long?) -> Unit
                primary as LocalDate
                secondary as LocalDate
                tertiary as LocalDate
                onAction as () -> Unit
                Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
                    Box(Modifier.fillMaxWidth().padding(30.dp)) {
                        IconButton(
                            onAction,
                            Modifier.align(Alignment.CenterEnd),
                            content = DateRangeComposables.closeIcon,
                        )
                    }
                    Spacer(Modifier.size(16.dp))
                    // Each LocalDate is converted at the start of its day to epoch milliseconds,
                    // which is the form DateRangeSelector takes for the initial, minimum and
                    // maximum dates.
                    DateRangeSelector(
                        primary.atStartOfDay().toEpochMillis(),
                        secondary.atStartOfDay().toEpochMillis(),
                        tertiary.atStartOfDay().toEpochMillis(),
                        remember(state, onAction) { DateSelectedAction(state, onAction, 3) },
                    )
                    Spacer(Modifier.size(16.dp))
                }
            }

            else -> {
                // Default branch: the payment status sheet. A null state is treated as a failure
                // for the banner, close bar and padding, and the title, icon, message and all
                // action buttons are hidden or blank.
                state as SubscriptionSheetState?
                primary as () -> Unit
                secondary as k_2
                tertiary as () -> Unit
                onAction as () -> Unit
                // SpaceBetween pins the banner box to the top and the actions column to the
                // bottom, with the message column between them.
                Column(
                    Modifier.fillMaxSize().background(AppTheme.colors.surface),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(Modifier) {
                        // The banner takes 24% of the available height and scales to full width. A
                        // successful state selects subscribe_banner; a null or unsuccessful state
                        // selects the error banner.
                        Image(
                            painterResource(
                                if (state != null && state.isSuccess) R.drawable.subscribe_banner
                                else R.drawable.error_subscribe_banner
                            ),
                            "header",
                            Modifier.fillMaxWidth().fillMaxHeight(0.24f),
                            contentScale = ContentScale.FillWidth,
                        )
                        // The close bar overlays the banner only when the payment is not a
                        // success. Its handler pairs state with primary under action code 0.
                        if (!(state != null && state.isSuccess)) {
                            TopCloseBar(
                                remember(state, primary) { PaymentStatusAction(state, primary, 0) },
                                secondary,
                                Modifier.fillMaxWidth().padding(top = 40.dp).background(Color.Transparent),
                            )
                        }
                    }
                    // Top padding is 0dp on success and 24dp otherwise, applied after the uniform
                    // 16dp padding, so the two add up.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp)
                            .padding(top = if (state != null && state.isSuccess) 0.dp else 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A missing titleRes, or a null state, gives an empty string rather than a
                        // resource lookup.
                        Text(
                            state?.titleRes?.let { stringResource(it) } ?: "",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(32.dp))
                        // The status icon comes from state.iconRes and is drawn only when state is
                        // non-null.
                        if (state != null) {
                        Image(
                            painterResource(if (state != null) state.iconRes else R.drawable.subscription_success_icon),
                            "image description",
                            Modifier.size(50.dp),
                            contentScale = ContentScale.Fit,
                        )
                        }
                        Spacer(Modifier.height(32.dp))
                        Text(
                            state?.messageRes?.let { stringResource(it) } ?: "",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Holds the action buttons. On success, the start-watching button calls
                    // tertiary directly.
                    Column(Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp, vertical = 24.dp)) {
                        if (state != null && state.isSuccess) {
                            AppButton(
                                Modifier.fillMaxWidth(),
                                testTag = "payment_status_screen_start_watching",
                                text = state.actionRes?.let { stringResource(it) } ?: "",
                                onClick = tertiary,
                            )
                        }
                        // Retry is offered only for these failed payment status codes
                        if (state != null && !state.isSuccess && listOf(-1, 2, 3, 6, 12, 66).contains(state.statusCode)) {
                            // Retry pairs state with onAction under action code 1. For example, a
                            // failed state with statusCode 12 shows this button, and statusCode 5
                            // does not.
                            AppButton(
                                Modifier.fillMaxWidth(),
                                testTag = "payment_status_screen_retry_payment",
                                text = state.retryRes?.let { stringResource(it) } ?: "",
                                onClick = remember(state, onAction) { PaymentStatusAction(state, onAction, 1) },
                            )
                        }
                        // The dismiss text button is independent of success, so a successful state
                        // with showDismiss set shows both the start button and dismiss. Dismiss
                        // uses primary under action code 2.
                        if (state != null && state.showDismiss) {
                            TextButton(
                                onClick = remember(state, primary) { PaymentStatusAction(state, primary, 2) },
                                content = PaymentStatusComposables.dismissButtonContent,
                            )
                        }
                    }
                }
            }
        }
    }
}
