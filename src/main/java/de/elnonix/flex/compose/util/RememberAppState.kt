/*
 * Exposes composable readers that map the app-wide AppState, held by a Koin-provided
 * AppStateViewModel, to a derived value and collect it as Compose State. rememberAppState is the
 * base. The config, customer and local-state variants wrap their mapper in an AppState lambda and
 * hand it to rememberAppState.
 */
package de.elnonix.flex.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.viewmodels.main_app.AppStateViewModel

import org.koin.androidx.compose.koinViewModel

// The derived flow is created once; later transforms are ignored.
@Composable
fun <T> rememberAppState(transform: AppState.() -> T) =
    koinViewModel<AppStateViewModel>()
        .let { viewModel -> remember { viewModel.select(transform) } }
        .collectAsState()

/**
 * The wrapper is keyed on transform, so a new lambda is built when transform changes.
 */
@Composable
fun <T> rememberConfig(transform: AppConfig.() -> T) =
    remember<AppState.() -> T>(transform) {
        {
            transform(appConfig)
        }
    }.let { rememberAppState(it) }

/**
 * The wrapper is not keyed, so it keeps the first function it captured while it stays in
 * composition.
 */
@Composable
fun <T> rememberCustomerState(function: CustomerState.() -> T) =
    remember<AppState.() -> T> {
        {
            function(customerState)
        }
    }.let { rememberAppState(it) }

/**
 * Same as rememberCustomerState, but it maps localState.
 */
@Composable
fun <T> rememberLocalState(function: LocalAppState.() -> T) =
    remember<AppState.() -> T> {
        {
            function(localState)
        }
    }.let { rememberAppState(it) }
