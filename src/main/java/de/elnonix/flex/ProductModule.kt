/*
 * Registers this product's Koin definitions, with flow descriptions and an Adjust event factory as
 * factories plus the screen view models, and exposes them through getProductModule for loading
 * into Koin.
 */
package de.elnonix.flex

import de.elnonix.flex.compose.navigation.ActivationFlowDescription
import de.elnonix.flex.compose.navigation.OnboardingFlowDescription
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.FlexAdjustEventFactory
import de.elnonix.flex.viewmodels.main_app.AccountViewModel
import de.elnonix.flex.viewmodels.main_app.ConfirmTariffChangeViewModel
import de.elnonix.flex.viewmodels.main_app.ContactViewModel
import de.elnonix.flex.viewmodels.main_app.ContractDetailsViewModel
import de.elnonix.flex.viewmodels.main_app.FinancesViewModel
import de.elnonix.flex.viewmodels.main_app.ProductViewModel
import de.elnonix.flex.viewmodels.main_app.TariffSelectionViewModel
import de.elnonix.flex.viewmodels.onboarding.delivery.DeliveryOptionsViewModel
import de.elnonix.flex.viewmodels.onboarding.progress.OrderInProgressViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Constructor references make Koin resolve each constructor parameter from the started graph, so
 * every dependency of these classes must be defined in some loaded module or resolution fails on
 * first request.
 */
private val productModule = module {
    factoryOf(::OnboardingFlowDescription)
    factoryOf(::ActivationFlowDescription)
    // bind also registers this definition under AdjustTracker.AdjustEventFactory, so each request
    // for that interface gets a new FlexAdjustEventFactory.
    factoryOf(::FlexAdjustEventFactory) bind AdjustTracker.AdjustEventFactory::class

    viewModelOf(::AccountViewModel)
    viewModelOf(::ConfirmTariffChangeViewModel)
    viewModelOf(::ContactViewModel)
    viewModelOf(::ContractDetailsViewModel)
    viewModelOf(::DeliveryOptionsViewModel)
    viewModelOf(::FinancesViewModel)
    viewModelOf(::OrderInProgressViewModel)
    viewModelOf(::ProductViewModel)
    viewModelOf(::TariffSelectionViewModel)
}

/**
 * Returns the same module object on every call.
 */
fun getProductModule() = productModule
