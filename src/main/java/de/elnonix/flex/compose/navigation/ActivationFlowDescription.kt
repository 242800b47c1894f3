/*
 * Describes an activation flow as three steps added in order, each guarded by a condition read
 * from the customer state through the app state provider.
 */
package de.elnonix.flex.compose.navigation

import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.models.appstate.replacementSIM
import de.elnonix.flex.models.appstate.isLineActivationNeeded
import de.elnonix.flex.repositories.appstatestore.AppStateProvider

class ActivationFlowDescription(provider: AppStateProvider) : AppStateFlowDescription(provider) {

    override fun defineSteps(builder: StepListBuilder) {
        // A replacement SIM, if present, must also have an ICCID.
        builder.addStep(FlexDestination.ICCIDPicker) {
            // True only when the line has an ICCID and any replacement SIM also has one.
            customerState.line?.iccid != null &&
                (customerState.replacementSIM == null || customerState.replacementSIM?.iccid != null)
        }
        builder.addStep(FlexDestination.SimActivation) {
            // With no replacement SIM the right side is null != false, which is true, so only the
            // line activation check decides.
            !customerState.isLineActivationNeeded &&
                customerState.replacementSIM?.activationState?.hasStarted != false
        }
        // Added without a condition, after the two guarded steps.
        builder.addUnconditionalStep(FlexDestination.SimActivationSuccess)
    }
}
