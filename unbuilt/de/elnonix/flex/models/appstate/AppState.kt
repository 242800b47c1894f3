package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.flex.models.appstate.product_services.FeeProductService
import de.elnonix.flex.models.appstate.product_services.TariffProductService

/**
 * Every field has a default, so AppState() is a signed-out state with no tariffs, fees or sign-up
 * mail and the default app config.
 */
data class AppState(
    val customerState: CustomerState = CustomerState(),
    val localState: LocalAppState = LocalAppState(),

    val isSignedIn: Boolean = false,

    val availableTariffs: List<TariffProductService> = emptyList(),
    val activationFee: FeeProductService? = null,
    val orderFee: FeeProductService? = null,

    val signUpMail: String? = null,

    val appConfig: AppConfig = AppConfig.Defaults.default,
) {
    // Receiver for example states, see AppStateExamples.kt
    companion object Examples
}
