/*
 * Bridges the PayPal billing agreement view model into Compose. It opens each emitted approval URL
 * in a custom tab, forwards each activation completion to the callback, and merges loading, error
 * and the approval request into one derived PaypalAccess.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.models.error.NoCustomTabBrowserException
import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import de.elnonix.flex.views.extensions.openCustomTab
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.compose.koinViewModel

/**
 * Create and remember the state and methods to interact with the PayPal component.
 *
 * @param callback Add a here a callback that will be called on a completed paypal customer flow.
 */
@Composable
fun rememberPaypalAccess(
    callback: () -> Unit = {}
): State<PaypalAccess> {
    // The view model is resolved from the custom store owner, not the default one.
    val viewModelStoreOwner = LocalCustomViewModelStoreOwner.current
    val viewModel = koinViewModel<PaypalBillingAgreementViewModel>(
        viewModelStoreOwner = viewModelStoreOwner
    )
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    // Holds a local failure to open the custom tab, kept apart from view model errors.
    val onError = remember { mutableStateOf<Exception?>(null) }

    // Entering a new loading phase clears the local tab error, so stale failures disappear.
    LaunchedEffect(state.value.isLoading) {
        if (state.value.isLoading) {
            onError.value = null
        }
    }

    // Keyed on Unit, so collection starts once and lasts while this stays composed.
    LaunchedEffect(Unit) {
        viewModel.approvalUrl.onEach {
            try {
                context.openCustomTab(it)
            } catch (exception: NoCustomTabBrowserException) {
                onError.value = exception
            }
        }.collect()
    }

    LaunchedEffect(Unit) {
        viewModel.activationCompleted.onEach {
            callback()
        }.collect()
    }

    return remember {
        // The view model's error wins; the local tab error shows only when the state has none.
        derivedStateOf {
            PaypalAccess(
                isLoading = state.value.isLoading,
                error = state.value.error ?: onError.value,
                requestApprovalChallenge = viewModel::requestPaypalApproval
            )
        }
    }
}
