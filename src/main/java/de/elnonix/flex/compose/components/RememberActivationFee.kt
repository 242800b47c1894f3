/*
 * Combines a product fee's price from app state with the loading, error and reload values of
 * ActivationFeeViewModel into one FeeState. A LaunchedEffect reloads the view model when the fee
 * is missing or the configured cache generation is ahead of the local one.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.product_services.FeeProductService
import de.elnonix.flex.viewmodels.main_app.ActivationFeeViewModel

import org.koin.androidx.compose.koinViewModel

// The product's one-time fee: a product without an activation fee (FLEX) charges an order fee.
@Composable
fun rememberActivationFee(): State<FeeState> = rememberFee { activationFee ?: orderFee }

/**
 * Unlike rememberActivationFee, this has no fallback and yields a null price while orderFee is
 * null.
 */
@Composable
fun rememberOrderFee(): State<FeeState> = rememberFee { orderFee }

/**
 * The fee lambda picks a FeeProductService from AppState as its receiver.
 */
@Composable
fun rememberFee(fee: AppState.() -> FeeProductService?): State<FeeState> {
    // The view model comes from LocalCustomViewModelStoreOwner's store, not the composable's
    // default owner.
    val viewModel = koinViewModel<ActivationFeeViewModel>(
        viewModelStoreOwner = LocalCustomViewModelStoreOwner.current
    )

    val activationFeeProductState = rememberAppState { fee() }
    val viewModelState = viewModel.state.collectAsState()

    val feeCacheGenerationFromConfig by rememberConfig {
        apolloCache.cacheGeneration
    }
    val feeCacheGenerationFromState by rememberLocalState { feeCacheGeneration }

    // Reload when no fee is known yet or the configured cache generation is newer than the one last used
    LaunchedEffect(feeCacheGenerationFromConfig, feeCacheGenerationFromState) {
        if (activationFeeProductState.value == null || feeCacheGenerationFromConfig > feeCacheGenerationFromState) {
            viewModel.reload()
        }
    }


    // Built once; derivedStateOf tracks reads of both states, so a new price or view model state
    // yields a new FeeState.
    return remember {
        derivedStateOf {
            with(viewModelState.value) {
                FeeState(
                    activationFeeProductState.value?.price,
                    isLoading,
                    error,
                    this::reload
                )
            }
        }
    }
}
