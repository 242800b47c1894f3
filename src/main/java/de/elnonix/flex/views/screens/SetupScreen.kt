/*
 * Shows a wait screen while a product setup runs, connecting a view model obtained through Koin to
 * a stateless content composable. SetupScreen turns the view model's state into error text and a
 * loading flag, starts setup once when first composed, and ends the navigation flow when the view
 * model emits an event. SetupScreenContent draws the header, an error box whose click retries
 * setup, and a centered spinner while loading.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.productsetup.ProductSetupViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun SetupScreen() {
    val navigation = LocalNavigationAccess.current
    // Fails at once with error() when the composition provides no ViewModelStoreOwner, so the view
    // model is never resolved without one.
    val productSetupViewModel: ProductSetupViewModel = koinViewModel(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    )

    val productSetupState by productSetupViewModel.state.collectAsState()

    // Keyed on Unit, so the collector starts once and keeps running across recompositions; every
    // emitted event, whatever its value, finishes the flow.
    LaunchedEffect(Unit) {
        productSetupViewModel.events.collect {
            navigation.finishFlow()
        }
    }

    TrackScreen(ScreenName("setup_product"))
    // Starts setup once per entry into composition; later attempts go only through onRetryClick.
    LaunchedEffect(Unit) {
        productSetupViewModel.startProductSetup()
    }

    SetupScreenContent(
        errorMessage = productSetupState.error?.message,
        onRetryClick = { productSetupViewModel.startProductSetup() },
        showProgress = productSetupState.isLoading,
    )
}

@Composable
internal fun SetupScreenContent(
    errorMessage: String?,
    showProgress: Boolean,
    onRetryClick: () -> Unit,
) {
    // The header is always shown; the Infobox appears only when errorMessage is non-null, and the
    // bottom slot stays empty.
    ScreenTemplate(
        topBar = SetupScreenLambda2,
        content = {
            ScreenHeader(
                titleResId = R.string.flex_please_wait,
            )

            errorMessage?.let { errorMessage ->
                Infobox(
                    modifier = Modifier.fillMaxWidth(),
                    text = errorMessage,
                    // drawable resource id
                    icon = 2131230988,
                    onClick = onRetryClick,
                )
            }
        },
        middleContent = {
            if (showProgress) {
                // Modifier.align is usable here because middleContent runs in a scope that
                // provides it.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        },
        bottomContent = { },
    )
}

@Composable
@Preview(showBackground = true)
private fun SetupPreview() {
    // Renders the loading state with no error.
    AppTheme {
        SetupScreenContent(
            errorMessage = null,
            onRetryClick = { },
            showProgress = true,
        )
    }
}
