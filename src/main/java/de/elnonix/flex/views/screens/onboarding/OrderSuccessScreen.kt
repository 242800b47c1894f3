/*
 * Renders a screen tracked as "order_successful" that shows an image, a title and subtitle header,
 * and one full-width button. OrderSuccessScreen reads the navigation access and passes the
 * stateless content a callback that goes back, so the content itself holds no navigation logic.
 * The two previews render the same content inside the app theme with a no-op callback.
 */
package de.elnonix.flex.views.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName

@Composable
fun OrderSuccessScreen() {
    // Read during composition, but goBack runs only when the button's callback fires.
    val access = LocalNavigationAccess.current

    TrackScreen(ScreenName("order_successful"))
    OrderSuccessScreenContent(
        onContinue = {
            access.goBack()
        }
    )
}

@Composable
internal fun OrderSuccessScreenContent(
    onContinue: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // screenHeightDp is already in dp, so the scaled value converts straight to dp: an 800 dp tall
    // screen gives a 320 dp image height.
    val screenHeight = configuration.screenHeightDp.toFloat()

    ScreenTemplate(
        topBar = {},
        content = {
            // Image takes 40% of the screen height
            Image(
                bitmap = ImageBitmap.imageResource(2131231065),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((screenHeight * 0.4f).dp),
                contentScale = ContentScale.Fit
            )
            ScreenHeader(
                titleResId = 2131886834,
                subtitleResId = 2131886835
            )
            PrimaryButton(
                text = stringResource(2131886833),
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth()
            )
        }
    )
}

@Preview
@Composable
fun OrderSuccessTabletPreview() {
    AppTheme {
        // The empty callback means tapping the button in preview does nothing.
        OrderSuccessScreenContent(onContinue = {})
    }
}

@Preview
@Composable
fun SimActivationSuccessScreenPreview() {
    AppTheme {
        // Same content and theme as the preview above; only the function name differs.
        OrderSuccessScreenContent(onContinue = {})
    }
}
