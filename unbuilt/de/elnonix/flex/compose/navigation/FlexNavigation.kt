package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.get

/**
 * Root navigation graph. Every destination reachable at runtime has to be registered in the block
 * passed to AppNavigation.
 */
@Composable
fun FlexNavigation() {

    // Both flow descriptions are resolved from Koin, so their lifetime and sharing follow the Koin
    // module definitions, not this composable.
    val onboarding = get<OnboardingFlowDescription>()
    // Activation uses a literal identifier, while onboarding obtains its identifier from
    // onboardingFlowIdentifier().
    val activation = get<ActivationFlowDescription>()

    // Start is also registered below, so the start destination has a screen.
    val start = FlexDestination.Start

    // Flows are registered before the individual destinations. Debug, NetworkDebugLog and
    // NetworkDebugLogDetails come from Destination itself rather than FlexDestination, so they are
    // registered alongside the app destinations. Some screens receive the lambda parameter and
    // others ignore it.
    AppNavigation(
        start = start,
        registration = {
            registerFlow(onboardingFlowIdentifier(), onboarding)
            registerFlow(FlowIdentifier("activation"), activation)
            register(FlexDestination.Start) { Start(it) }
            register(FlexDestination.Login) { Login(it) }
            register(FlexDestination.ForgotPassword) { ForgotPassword(it) }
            register(FlexDestination.ForgotPasswordConfirmation) { ForgotPasswordConfirmation(it) }
            register(FlexDestination.Legal) { LegalScreen() }
            register(FlexDestination.Faq) { FAQScreen(it) }
            register(FlexDestination.FaqForTag) { FaqForTag() }
            register(FlexDestination.FaqCategory) { FaqForCategory() }
            register(FlexDestination.FaqDetail) { FaqDetail() }
            register(FlexDestination.OnboardingOverview) { OnboardingOverview(it) }
            register(FlexDestination.TariffSelection) { TariffSelection(it) }
            register(FlexDestination.NumberSelection) { NumberSelection() }
            register(FlexDestination.NumberSelectionPool) { NumberSelectionPool() }
            register(FlexDestination.NumberSelectionMNP) { NumberSelectionMNP() }
            register(FlexDestination.NumberSelectionMNPTan) { NumberSelectionMNPTan() }
            register(FlexDestination.NumberSelectionMNPHint) { NumberSelectionMNPHint() }
            register(FlexDestination.SignupIntro) { SignupIntro() }
            register(FlexDestination.Signup) { SignupScreen(it) }
            register(FlexDestination.EmailConfirmation) { EmailConfirmationScreen(it) }
            register(FlexDestination.MarketingPermission) { MarketingPermission(it) }
            register(FlexDestination.Setup) { SetupScreen(it) }
            register(FlexDestination.PersonalData) { PersonalData(it) }
            register(FlexDestination.AddressPostalCode) { AddressPostalCodeInput() }
            register(FlexDestination.AddressStreet) { AddressStreetInput(it) }
            register(FlexDestination.AddressHouseNumber) { AddressHouseNumberInput(it) }
            register(FlexDestination.IdentificationCountryList) { IdentificationCountryList() }
            register(FlexDestination.IdentificationDocumentList) { IdentificationDocumentList(it) }
            register(FlexDestination.IdentificationDocumentNumber) { IdentificationDocumentNumberInput(it) }
            register(FlexDestination.DeliveryDetails) { DeliveryDetails() }
            register(FlexDestination.PaymentSelection) { PaymentSelection() }
            register(FlexDestination.ICCIDPicker) { ICCIDPickerScreen() }
            register(FlexDestination.ICCIDEntry) { ICCIDEntryScreen() }
            register(FlexDestination.ICCIDScan) { ICCIDScanScreen() }
            register(FlexDestination.SimActivation) { SimActivationScreen(it) }
            register(FlexDestination.SimActivationSuccess) { SimActivationSuccessScreen(it) }
            register(FlexDestination.ChangeTariff) { ChangeTariffScreen() }
            register(FlexDestination.ChangeTariffConfirmation) { ChangeTariffConfirmationScreen(it) }
            register(FlexDestination.ContractDetails) { ContractDetails() }
            register(FlexDestination.SIMLock) { SIMLockScreen(it) }
            register(FlexDestination.OrderReplacementSIM) { OrderReplacementSIMScreen() }
            register(FlexDestination.PUK) { PUKScreen() }
            register(FlexDestination.Terminate) { ProductTermination() }
            register(FlexDestination.MNPProviderList) { MNPProviderList() }
            register(FlexDestination.MNPContractDetails) { MNPContractDetails(it) }
            register(FlexDestination.InvoiceList) { InvoiceList() }
            register(FlexDestination.ChangeEmail) { ChangeEmail() }
            register(FlexDestination.ChangePassword) { ChangePassword() }
            register(FlexDestination.MNPExportInfo) { MNPExportInfo() }
            register(FlexDestination.DeleteAccount) { DeleteAccount() }
            register(FlexDestination.Security) { SecurityScreen() }
            register(Destination.Debug) { DebugHome() }
            register(Destination.NetworkDebugLog) { DebugNetworkLog() }
            register(Destination.NetworkDebugLogDetails) { DebugNetworkLogItem() }
            register(FlexDestination.PdfFromUrl) { PdfFromUrlScreen(it) }
            register(FlexDestination.PdfFromBase64) { PdfFromBase64Screen(it) }
        }
    )
}
