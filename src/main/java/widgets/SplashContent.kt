package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tv.app1001.android.R

/**
 * The root graph's "splash" route: the logo on the app's background until the splash has shown
 * for [SPLASH_MILLIS]; then it sets [splashDone], which lets the start gate route on the
 * application status.
 */
@Composable
fun SplashContent(splashDone: MutableState<Boolean>) {
    LaunchedEffect(Unit) {
        delay(SPLASH_MILLIS)
        splashDone.value = true
    }
    Box(Modifier.fillMaxSize().background(Color.Black).testTag("splash"), contentAlignment = Alignment.Center) {
        Image(
            painterResource(R.drawable.splash_logo),
            contentDescription = stringResource(R.string.splash_logo_description),
            modifier = Modifier.size(120.dp),
        )
    }
}

const val SPLASH_MILLIS = 1_000L
