/*
 * Builds the app's navigation host by resolving two flow descriptions from Koin and handing
 * AppNavigation a start destination and a configure block. The block first registers the
 * onboarding and activation flows under their identifiers. It then maps each destination to the
 * composable content that renders it, and every lambda receives the value AppNavigation passes in
 * as it. All FlexDestination objects are registered here, along with three debug destinations
 * declared on Destination itself.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.get

/**
 * Must be called from composition, because it calls Koin's composable get and AppNavigation.
 */
@Composable
fun FlexNavigation() {

    // Both descriptions come from Koin definitions. If either type has no definition, resolution
    // throws here, before AppNavigation is ever called.
    val onboarding = get<OnboardingFlowDescription>()
    val activation = get<ActivationFlowDescription>()

    // Start serves as the start destination and is also registered below with RootScreenContent
    // like any other destination.
    val start = FlexDestination.Start

    // Within configure, flows are registered before destinations. The activation flow gets a
    // literal identifier, while onboarding takes its identifier from onboardingFlowIdentifier().
    // Typed destinations such as FaqDetail or ChangeTariffConfirmation are registered the same way
    // as the others, since the argument class travels with the destination object. Some content
    // comes from plain functions and some from an instance(...) call on a screen content type, and
    // in both cases the lambda passes it along unchanged. Destination.Debug, NetworkDebugLog and
    // NetworkDebugLogDetails are registered with no condition in this block.
    AppNavigation(
        startDestination = start,
        configure = {
            registerFlow(onboardingFlowIdentifier(), onboarding)
            registerFlow(FlowIdentifier("activation"), activation)
            register(FlexDestination.Start) { RootScreenContent(it) }
            register(FlexDestination.Login) { LoginScreenContent(it) }
            register(FlexDestination.ForgotPassword) { ForgotPasswordScreenContent(it) }
            register(FlexDestination.ForgotPasswordConfirmation) { ForgotPasswordConfirmationScreenContent.instance(it) }
            register(FlexDestination.Legal) { legalContent(it) }
            register(FlexDestination.Faq) { faqContent(it) }
            register(FlexDestination.FaqForTag) { faqTagContent(it) }
            register(FlexDestination.FaqCategory) { faqCategoryContent(it) }
            register(FlexDestination.FaqDetail) { faqDetailContent(it) }
            register(FlexDestination.OnboardingOverview) { OnboardingRootScreenContent(it) }
            register(FlexDestination.TariffSelection) { TariffSelectionScreenContent.instance(it) }
            register(FlexDestination.NumberSelection) { NumberSelectionIntroScreenContent.instance(it) }
            register(FlexDestination.NumberSelectionPool) { numberSelectionContent(it) }
            register(FlexDestination.NumberSelectionMNP) { mnpContent(it) }
            register(FlexDestination.NumberSelectionMNPTan) { mnpConfirmationContent(it) }
            register(FlexDestination.NumberSelectionMNPHint) { mnpHintContent(it) }
            register(FlexDestination.SignupIntro) { signupIntroContent(it) }
            register(FlexDestination.Signup) { SignupScreenContent(it) }
            register(FlexDestination.EmailConfirmation) { SignupConfirmationScreenContent(it) }
            register(FlexDestination.MarketingPermission) { AdConsentScreenContent(it) }
            register(FlexDestination.Setup) { SetupScreenContent(it) }
            register(FlexDestination.PersonalData) { PersonalDataNameScreenContent(it) }
            register(FlexDestination.AddressPostalCode) { PersonalDataPostcodeScreenRoute(it) }
            register(FlexDestination.AddressStreet) { PersonalDataStreetScreenRoute(it) }
            register(FlexDestination.AddressHouseNumber) { PersonalDataHouseNumberScreenRoute(it) }
            register(FlexDestination.IdentificationCountryList) { IdentificationCountryListScreenContent(it) }
            register(FlexDestination.IdentificationDocumentList) { IdentificationPickerScreenContent(it) }
            register(FlexDestination.IdentificationDocumentNumber) { IdentificationVerificationScreenContent(it) }
            register(FlexDestination.DeliveryDetails) { DeliveryOptionsScreenContent(it) }
            register(FlexDestination.PaymentSelection) { PaymentMethodSelectionScreenContent(it) }
            register(FlexDestination.ICCIDPicker) { ICCIDPickerScreenContent(it) }
            register(FlexDestination.ICCIDEntry) { ICCIDEntryScreenContent(it) }
            register(FlexDestination.ICCIDScan) { ICCIDScannerScreenContent.instance(it) }
            register(FlexDestination.SimActivation) { SimActivationScreenContent.instance(it) }
            register(FlexDestination.SimActivationSuccess) { SimActivationSuccessScreenContent.instance(it) }
            register(FlexDestination.ChangeTariff) { TariffChangeScreenContent.instance(it) }
            register(FlexDestination.ChangeTariffConfirmation) { ConfirmTariffChangeScreenContent.instance(it) }
            register(FlexDestination.ContractDetails) { ContractDetailsScreenContent.instance(it) }
            register(FlexDestination.SIMLock) { SimLockScreenContent.instance(it) }
            register(FlexDestination.OrderReplacementSIM) { OrderReplacementSIMScreenContent.instance(it) }
            register(FlexDestination.PUK) { PukScreenContent.instance(it) }
            register(FlexDestination.Terminate) { ContractTerminationScreenContent.instance(it) }
            register(FlexDestination.MNPProviderList) { MNPProvidersScreenContent.instance(it) }
            register(FlexDestination.MNPContractDetails) { MNPNewContractScreenContent.instance(it) }
            register(FlexDestination.InvoiceList) { InvoiceScreenContent.instance(it) }
            register(FlexDestination.ChangeEmail) { ChangeEmailScreenContent.instance(it) }
            register(FlexDestination.ChangePassword) { ChangePasswordScreenContent.instance(it) }
            register(FlexDestination.MNPExportInfo) { MNPInformationScreenContent.instance(it) }
            register(FlexDestination.DeleteAccount) { deleteAccountContent(it) }
            register(FlexDestination.Security) { appLockContent(it) }
            register(Destination.Debug) { debugContent(it) }
            register(Destination.NetworkDebugLog) { networkDebugLogContent(it) }
            register(Destination.NetworkDebugLogDetails) { networkDebugLogDetailsContent(it) }
            register(FlexDestination.PdfFromUrl) { urlDocumentContent(it) }
            register(FlexDestination.PdfFromBase64) { base64DocumentContent(it) }
        }
    )
}
