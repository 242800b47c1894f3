package de.elnonix.flex.compose.navigation

import de.elnonix.flex.models.appstate.getLine
import de.elnonix.flex.models.appstate.getReplacementSIM
import de.elnonix.flex.models.appstate.isLineActivationNeeded
import de.elnonix.flex.repositories.appstatestore.AppStateProvider

class ActivationFlowDescription(provider: AppStateProvider) : AppStateFlowDescription(provider) {

    override fun defineSteps(builder: StepListBuilder) {
        // A replacement SIM, if present, must also have an ICCID.
        builder.addStep(FlexDestination.ICCIDPicker) {
            customerState.getLine()?.iccid != null &&
                (customerState.getReplacementSIM() == null || customerState.getReplacementSIM()?.iccid != null)
        }
        builder.addStep(FlexDestination.SimActivation) {
            !customerState.isLineActivationNeeded() &&
                customerState.getReplacementSIM()?.activationState?.hasStarted != false
        }
        // Last step, added without a condition.
        builder.addUnconditionalStep(FlexDestination.SimActivationSuccess)
    }
}
