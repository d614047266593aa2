/*
 * Stateless composable pieces: fixed icons, labels, logos and a casting-status row, plus preview
 * renderings of the number and code input and confirm screens built from fixed sample state with
 * no-op callbacks. None of the functions takes parameters, so each always draws the same layout.
 * The only inputs are resources and the ambient theme read during composition. Colours come from
 * MaterialTheme.colorScheme or Colors, so they follow whatever theme wraps the call site.
 */
package app.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.systemui.Colors
import app.systemui.Dimens
import codeconfirm.CodeConfirmState
import codeinput.CodeInputState
import components.CodeConfirmContent
import components.StatusIndicator
import forms.NumberConfirmContent
import numberconfirm.NumberConfirmState
import numberinput.NumberInputState
import screens.CodeInputContent
import screens.ContentContainer
import screens.NumberInputContent
import spacing.horizontalScreenPadding
import tv.app1001.android.R

@Composable
fun broadCastLoadingDialogcontent() {

}

@Composable
public fun familyModeContent(){
    // wrapContentSize lets the Box shrink to the Row, so the padding adds to its size: 24dp wide
    // icon plus 8dp gap plus text width plus 48dp wide, and the taller of icon or text plus 16dp
    // high.
    Box(modifier = Modifier
        .wrapContentSize()
        .padding(horizontal = 24.dp, vertical = 8.dp)){
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon and label are both tinted with the primary colour so the pair reads as one
            // badge.
            Icon(
                painter = painterResource(R.drawable.ic_family_mode),
                contentDescription = "icon",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(R.string.familyModeFeatureName),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
public fun todLogoContent(){
    // Padding modifiers add up, so putting bottom before horizontal gives the same insets as the
    // reverse order.
    kotlin.jvm.internal.k_2.u(
        Modifier
            .padding(bottom = 4.dp)
            .padding(horizontal = horizontalScreenPadding),
        R.drawable.tod_logo
    )
}

@Composable
public fun castingStartedContent(){
    // The outer Row fills the width with SpaceBetween, but it has only one child, so that child
    // sits at the start edge.
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text beside it.
            Icon(
                painter = painterResource(R.drawable.radio_button_approved),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The 8dp start padding on the Column gives the gap between icon and text that
            // spacedBy gives in familyModeContent.
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(
                    text = stringResource(R.string.castingStarted),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

@Composable
public fun placeholderContent(){
    kotlin.jvm.internal.k_2.h()
}

@Composable
public fun closeIconContent(){
    // With no size or tint, Icon uses its own default sizing and takes its colour from
    // LocalContentColor, so the caller's content colour decides how it looks.
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = stringResource(R.string.close)
    )
}

@Composable
public fun containerContent(){
    ContentContainer(Modifier, io.ktor.utils.io.q_2.W, false)
}

@Composable
public fun deleteConfirmationTitle() {
    Text(
        text = stringResource(R.string.download_delete_confirmation_title),
    )
}

@Composable
public fun statusIndicatorContent(){
    StatusIndicator()
}

@Composable
public fun logoContent() {
    // The logo is forced into an 88 by 37dp box, and Image's default Fit scaling keeps its aspect
    // ratio inside it.
    Image(
        painter = painterResource(R.drawable.logo_1001),
        contentDescription = null,
        modifier = Modifier.size(88.dp, 37.dp)
    )
}

@Composable
public fun phoneNumberHintContent(){
    // The hint uses Colors.divider rather than a theme colour, so it does not change with the
    // Material colour scheme.
    Text(
        text = stringResource(R.string.enterYourPhoneNumber),
        color = Colors.divider,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

@Composable
public fun searchLabelContent(){
    Text(text = stringResource(R.string.search))
}

@Composable
public fun searchIconContent(){
    Icon(
        painter = painterResource(R.drawable.search),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )

}

@Composable
public fun premiumLogoContent(){
    // Only top padding is set, so the image keeps the painter's intrinsic size.
    Image(
        painter = painterResource(R.drawable.premium_1001_logo),
        contentDescription = null,
        modifier = Modifier.padding(top = 32.dp)
    )

}

@Composable
public fun numberInputPreview(){
    // The sample number has eight digits, and TextFieldValue's default selection puts the cursor
    // at position 0.
    NumberInputContent(
        NumberInputState(number = TextFieldValue("12345678")),
        false,
        io.ktor.utils.io.q_2.X,
        {}
    )
}

@Composable
public fun codeInputPreview(){
    // Default CodeInputState and empty lambdas mean nothing typed or tapped in the preview changes
    // state.
    CodeInputContent(
        CodeInputState(),
        false,
        {},
        io.ktor.utils.io.q_2.Y,
        {},
        "12",
        io.ktor.utils.io.q_2.Z
    )
}

@Composable
public fun codeConfirmPreview(){
    // All five callbacks are empty, so the preview renders the initial CodeConfirmState only.
    CodeConfirmContent(
        Modifier,
        CodeConfirmState(),
        false,
        {},
        {},
        {},
        "12",
        {}
    )
}

@Composable
public fun numberConfirmPreview(){
    // This uses the same eight-digit sample as numberInputPreview, so the input and confirm
    // previews show matching data.
    NumberConfirmContent(
        NumberConfirmState(number = TextFieldValue("12345678")),
        false,
        {},
        {},
        {}
    )
}

@Composable
public fun paddedLogoContent(){
    // This draws the same drawable as logoContent, but unsized and with 32dp top padding, like
    // premiumLogoContent.
    Image(
        painter = painterResource(R.drawable.logo_1001),
        contentDescription = null,
        modifier = Modifier.padding(top = 32.dp)
    )
}
