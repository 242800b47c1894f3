package de.elnonix.flex.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import de.elnonix.flex.models.appstate.AppConfig
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.LocalState
import de.elnonix.flex.viewmodels.main_app.AppStateViewModel

import org.koin.androidx.compose.koinViewModel

// The derived flow is created once; later transforms are ignored.
@Composable
fun rememberAppState(transform: AppState.() -> Any?) =
    koinViewModel<AppStateViewModel>()
        .let { viewModel -> remember { viewModel.select(transform) } }
        .collectAsState()

@Composable
fun rememberConfig(transform: (AppConfig) -> Any?) =
    remember<AppState.() -> Any?>(transform) {
        {
            transform(appConfig)
        }
    }.let { rememberAppState(it) }

/**
 * Not keyed on function, so the lambda from the first composition stays in use. rememberAppState
 * would ignore a new one anyway.
 */
@Composable
fun rememberCustomerState(function: (CustomerState) -> Any?) =
    remember<AppState.() -> Any?> {
        {
            function(customerState)
        }
    }.let { rememberAppState(it) }

/**
 * Same as rememberCustomerState, but it maps localState. The result is Any?, so callers cast it.
 */
@Composable
fun rememberLocalState(function: (LocalState) -> Any?) =
    remember<AppState.() -> Any?> {
        {
            function(localState)
        }
    }.let { rememberAppState(it) }
