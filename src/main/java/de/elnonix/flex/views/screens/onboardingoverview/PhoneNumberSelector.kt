package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.PickedNumber

internal object PhoneNumberSelector : (AppState) -> PickedNumber? {
    // Locally picked number first, then the ported (MNP) number, then the assigned pool number.
    override fun invoke(appState: AppState): PickedNumber? =
        appState.localState.pickedPhoneNumber ?: run {
            // A fallback applies only when the previous step yields null. An MNP contract without
            // a mobile number falls through to the pool number.
            appState.customerState.mnp?.sourceContract?.mobileNumber
                ?.let { PickedNumber.PickedMNPNumber(phoneNumber = it) }
        } ?: run {
            appState.customerState.mobileNumber?.number?.let {
                PickedNumber.PickedPoolNumber(phoneNumber = it)
            }
        }
}
