/*
 * Shows the user's registered phone number and, when present, their email in a padded column that
 * fills the screen and scrolls vertically. The number is parsed with libphonenumber using no
 * default region, so only numbers written with a leading plus and country code parse. A parsed
 * number is reformatted in international style. A number that fails to parse is logged and shown
 * as stored. All of the contact text is forced left to right whatever the app's layout direction.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.SettingsViewState as AccountViewState
import theme.StatusColors as Colors
import theme.AppTheme
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber
import tv.app1001.android.R

@Composable
fun ContactInfo(
    data: AccountViewState,
) {
    // The column pads 16dp on every side and puts 14dp between each of its children, including the
    // texts and spacer emitted inside the layout-direction provider.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Contact details are always laid out left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = stringResource(R.string.registeredPhoneNumber),
                    style = TextStyle(
                        color = AppTheme.colors.colorOnBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )

                val mobilePhoneNumber = data.userPhoneNumber
                val phoneUtil = PhoneNumberUtil.getInstance()
                val number = try {
                    // With a null region, "+14155552671" parses and formats as "+1 415-555-2671",
                    // while "4155552671" throws NumberParseException.
                    val phoneNumber = phoneUtil.parse(mobilePhoneNumber, null)
                    phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                } catch (e: NumberParseException) {
                    // The exception is only logged at debug level, and the raw string is shown in
                    // place of a formatted number.
                    Timber.d(e)
                    mobilePhoneNumber
                }

                Text(
                    text = number,
                    style = TextStyle(
                        color = Colors.success,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )

                // Together with the 14dp arrangement spacing on both sides, this puts 36dp between
                // the phone number and the email heading.
                Spacer(Modifier.height(8.dp))

                // An empty email string hides both the email heading and its value.
                if (data.userEmail.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.registeredEmail),
                        style = TextStyle(
                            color = AppTheme.colors.colorOnBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )

                    Text(
                        text = data.userEmail,
                        style = TextStyle(
                            color = Colors.success,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                    )
                }
            }
        }
    }
}
