package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.cms.ApplicationStatus
import tv.app1001.android.R

/**
 * The root graph's "init-error?status=" screen: the text for the [status] the start gate routed
 * on, the server's [statusDetails] when it sent any, and a button that hands the status back to
 * [onAction] (the activity reloads the configuration, or accepts a sideloaded install).
 */
@Composable
fun InitErrorContent(status: ApplicationStatus, onAction: (ApplicationStatus) -> Unit, statusDetails: String?) {
    Column(
        Modifier.fillMaxSize().background(Color.Black).padding(24.dp).testTag("init-error"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(statusText(status)), color = Color.White)
        if (!statusDetails.isNullOrEmpty()) {
            Text(statusDetails, color = Color.White, modifier = Modifier.padding(top = 8.dp))
        }
        Button(onClick = { onAction(status) }, modifier = Modifier.padding(top = 24.dp)) {
            Text(stringResource(if (status == ApplicationStatus.SIDELOADED) R.string.init_error_continue else R.string.tryAgain))
        }
    }
}

/** The message shown for each status the start gate sends here. */
fun statusText(status: ApplicationStatus): Int = when (status) {
    ApplicationStatus.OFFLINE -> R.string.init_error_offline
    ApplicationStatus.MAINTENANCE -> R.string.init_error_maintenance
    ApplicationStatus.GEOBLOCKED -> R.string.init_error_geoblocked
    ApplicationStatus.VPN_CONNECTED -> R.string.init_error_vpn_connected
    ApplicationStatus.SIDELOADED -> R.string.init_error_sideloaded
    else -> R.string.init_error_generic
}
