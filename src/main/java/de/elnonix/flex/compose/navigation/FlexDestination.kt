/*
 * Lists every screen the app can navigate to as a singleton object of one sealed class, so the set
 * of destinations is closed and a when over them can be exhaustive. Each typed object fixes,
 * through its type parameter and the KClass it passes up, the argument type its screen receives,
 * and a compositional flag is handed on to Destination. Objects built from NoArguments pass only a
 * boolean literal. FlexNavigation registers a content lambda for each object declared here.
 */
package de.elnonix.flex.compose.navigation

import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.TanReference
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.views.screens.Base64Document
import de.elnonix.flex.views.screens.UrlDocument
import kotlin.reflect.KClass

/**
 * Takes the argument class first and the flag second, but hands them to Destination in the reverse
 * order. The compositional flag defaults to true, and the Any bound keeps every argument type
 * non-null.
 */
sealed class FlexDestination<Argument: Any>(argument: KClass<Argument>, compositional: Boolean = true): Destination<Argument>(compositional, argument) {
    object Start : NoArguments(true)
    object Login : NoArguments(true)
    object ForgotPassword : NoArguments(true)
    /**
     * Receives a String argument. The argument type is written twice, as the type parameter and as
     * the KClass, and both must name the same class or the constructor call will not compile.
     */
    object ForgotPasswordConfirmation : FlexDestination<String>(String::class)
    object Legal: NoArguments(true)
    object TariffSelection : NoArguments(true)
    object NumberSelection : NoArguments(true)
    object NumberSelectionPool : NoArguments(true)
    object NumberSelectionMNP : NoArguments(true)
    object NumberSelectionMNPTan : FlexDestination<TanReference>(TanReference::class)
    object NumberSelectionMNPHint : NoArguments(true)
    object OnboardingOverview : NoArguments(true)
    object SignupIntro: NoArguments(true)
    object Signup: NoArguments(false)
    object EmailConfirmation: NoArguments(false)
    object MarketingPermission: NoArguments(true)
    object PersonalData: NoArguments(true)
    object AddressPostalCode: NoArguments(true)
    /**
     * AddressHouseNumber and AddressStreet both declare Address as their argument type.
     */
    object AddressHouseNumber: FlexDestination<Address>(Address::class)
    object AddressStreet: FlexDestination<Address>(Address::class)
    object IdentificationCountryList: NoArguments(true)
    object IdentificationDocumentList: FlexDestination<IdentificationCountry>(IdentificationCountry::class)
    /**
     * This is the only typed destination that passes false for compositional. The other typed
     * destinations rely on the default of true.
     */
    object IdentificationDocumentNumber : FlexDestination<IdentificationDocument>(IdentificationDocument::class, false)
    object DeliveryDetails: NoArguments(true)
    object PaymentSelection: NoArguments(true)
    object Setup: NoArguments(false)
    object ICCIDEntry : NoArguments(false)
    object ICCIDScan : NoArguments(false)
    object ICCIDPicker : NoArguments(true)
    object SimActivation : NoArguments(false)
    object SimActivationSuccess : NoArguments(false)
    object ChangeTariff : NoArguments(true)
    object ChangeTariffConfirmation : FlexDestination<TariffProductService>(TariffProductService::class)
    object ContractDetails: NoArguments(true)
    object SIMLock : NoArguments(true)
    object OrderReplacementSIM : NoArguments(true)
    object PUK : NoArguments(true)
    object Terminate : NoArguments(true)
    object MNPProviderList : NoArguments(true)
    object MNPContractDetails : FlexDestination<MNPProvider>(MNPProvider::class)
    object InvoiceList: NoArguments(true)
    object ChangeEmail : NoArguments(true)
    object ChangePassword : NoArguments(true)
    object MNPExportInfo : NoArguments(true)
    object DeleteAccount : NoArguments(true)
    object Security : NoArguments(true)
    object Faq : NoArguments(true)
    object FaqForTag : FlexDestination<FAQTag>(FAQTag::class)
    object FaqCategory : FlexDestination<FAQCategory>(FAQCategory::class)
    object FaqDetail : FlexDestination<FAQItem>(FAQItem::class)
    object PdfFromUrl : FlexDestination<UrlDocument>(UrlDocument::class)
    object PdfFromBase64 : FlexDestination<Base64Document>(Base64Document::class)
}
