/*
 * Registers the sign-in flow's seven destinations on the given builder. Each step pairs a route
 * string with a content object built from the constructor callbacks and passes both to jm.b_2.A.
 * The sign-in destination gets a LoginFlowContent. The other destinations get EventHandlerAction,
 * RouteContent or l0_2 wrappers. Several callbacks are shared, so one action can end more than one
 * screen.
 */
package app.navigation.actions

import app.navigation.AuthRouteAction
import app.navigation.EventHandlerAction
import app.navigation.PasswordRouteAction
import app.navigation.SpecialPagesAction
import app.navigation.UpPressAction

import app1001.common.domain.model.cms.Page

import app.detail.ui.RouteContent

import k5.g0_2

import app.ui.screens.l0_2

import app.login.ui2.CreatePasswordAction

/**
 * onSignInClick goes into four destinations: sign-in, OTP validation, password and reset OTP.
 * onPasswordCreated and onResetSuccess each go into two.
 */
class AuthNavGraph(
    private val page: Page?,
    private val onOtpRequest: AuthRouteAction,
    private val onPasswordSubmit: AuthRouteAction,
    private val onSignInClick: UpPressAction,
    private val onSkip: SpecialPagesAction,
    private val onBack: SpecialPagesAction,
    private val onOtpVerified: PasswordRouteAction,
    private val onPasswordCreated: CreatePasswordAction,
    private val onPasswordReset: AuthRouteAction,
    private val onResetPasswordSubmit: PasswordRouteAction,
    private val onResetSuccess: PasswordRouteAction,
    private val onNewPasswordSubmit: PasswordRouteAction,
) : (g0_2) -> Unit {
    override fun invoke(navGraphBuilder: g0_2) {
        // Sign-in uses the six-argument LoginFlowContent constructor, which fixes variant 0, and
        // registers null in place of an argument list. Its path has no placeholders, so the flags
        // its content reads fall back to false when entry.c is null.
        val loginContent = LoginFlowContent(page, onOtpRequest, onPasswordSubmit, onSignInClick, onSkip, onBack)
        jm.b_2.A(navGraphBuilder, "sign-in_destination", null, null, d1.b_2(1664501675, loginContent, true), 6)
        val otpContent = EventHandlerAction(onOtpVerified, onSignInClick)
        // This path and every later one carry proceed_to_subscription and back_to_content_details
        // as query placeholders, the same keys LoginFlowContent reads for sign-in. OTP validation
        // also puts phone_number in a path segment.
        jm.b_2.A(
            navGraphBuilder,
            "otp-validation/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
            OtpScreenRoute.arguments, null, d1.b_2(1707098786, otpContent, true), 4,
        )
        val createPasswordContent = RouteContent(onPasswordCreated, 19)
        jm.b_2.A(
            navGraphBuilder,
            "create-password/?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
            CreatePasswordRoute.arguments, null, d1.b_2(1196086627, createPasswordContent, true), 4,
        )
        // The password screen and create-password both report through onPasswordCreated.
        val passwordContent = l0_2(onPasswordCreated, onPasswordReset, onSignInClick, 3)
        jm.b_2.A(
            navGraphBuilder,
            "password_screen/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
            PasswordScreenRoute.arguments, null, d1.b_2(685074468, passwordContent, true), 4,
        )
        // The reset OTP screen shares onResetSuccess with the success destination registered last.
        val otpResetContent = l0_2(onResetPasswordSubmit, onSignInClick, onResetSuccess, 4)
        jm.b_2.A(
            navGraphBuilder,
            "otp-reset-password/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
            ResetOtpScreenRoute.arguments, null, d1.b_2(174062309, otpResetContent, true), 4,
        )
        val resetPasswordContent = RouteContent(onNewPasswordSubmit, 20)
        jm.b_2.A(
            navGraphBuilder,
            "reset-password?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
            ResetPasswordRoute.arguments, null, d1.b_2(-336949850, resetPasswordContent, true), 4,
        )
        val successContent = RouteContent(onResetSuccess, 21)
        jm.b_2.A(
            navGraphBuilder,
            "reset-password-success?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}",
            SuccessRoute.arguments, null, d1.b_2(-847962009, successContent, true), 4,
        )
    }
}
