/*
 * Describes the onboarding flow as an ordered list of screens, each paired with a check on the app
 * state that decides whether that screen counts as done. The checks read locally picked values
 * (localState), the customer's stored data (customerState) and the sign-in status (isSignedIn).
 * StatefulFlowDescription takes the first step that is neither marked complete nor passes its
 * check as the current screen.
 */
package de.elnonix.flex.compose.navigation

import de.elnonix.flex.models.appstate.delivery
import de.elnonix.flex.repositories.appstatestore.AppStateProvider

fun onboardingFlowIdentifier(): FlowIdentifier = FlowIdentifier("onboarding")

/**
 * Built once, so every reference shares one identifier instance.
 */
val onboardingFlowIdentifier = onboardingFlowIdentifier()

class OnboardingFlowDescription(provider: AppStateProvider) : AppStateFlowDescription(provider) {

    override fun defineSteps(list: StepListBuilder) = with(list) {
        // Done once a tariff is picked locally or the customer already has tariffs.
        addStep(FlexDestination.TariffSelection) { (localState.pickedTariff != null || customerState.tariffs.isNotEmpty()) }
        addStep(FlexDestination.NumberSelection) { (localState.pickedPhoneNumber != null || customerState.mobileNumber?.number != null) }
        addStep(
            FlexDestination.SignupIntro,
        ) { (isSignedIn || localState.unconfirmedUser != null) }
        // With no unconfirmed user held, this step already passes.
        addStep(FlexDestination.EmailConfirmation) { (isSignedIn || localState.unconfirmedUser == null) }
        // Passes only after both local picks are null again.
        addStep(FlexDestination.Setup) { (localState.pickedPhoneNumber == null && localState.pickedTariff == null) }
        // The `!!` is reached only when `details` was read through a non-null customer, because
        // `&&` stops early otherwise.
        addStep(FlexDestination.PersonalData) { (customerState.customer?.details != null && customerState.customer!!.address != null) }
        // A missing customer counts as not identified.
        addStep(FlexDestination.IdentificationCountryList) { (customerState.customer?.isIdentified ?: false) }
        addStep(FlexDestination.DeliveryDetails) { customerState.delivery?.selectedProvider != null }
        addStep(FlexDestination.PaymentSelection) { (customerState.paymentMethod != null) }
    }
}
