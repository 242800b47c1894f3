package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Returns a [State] that is updated when
 * the completion state of the flow corresponding to the given identifier changes.
 *
 * @param identifier The identifier of the flow to observe.
 * @return A [State] object representing the completion state of the flow.
 */
@Composable
fun rememberFlowState(identifier: FlowIdentifier?): State<Boolean> {
    val flowDescriptions = LocalFlowDescriptions.current
    val flowDescription: FlowDescription? = flowDescriptions[identifier]
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the description and scope, so the flow is built once and kept across recompositions
    // instead of being recreated each time.
    val stateFlow = remember(flowDescription, coroutineScope) {
        if (flowDescription is AppStateFlowDescription) {
            flowDescription.isCompleteFlow(coroutineScope)
        } else {
            // This value is read once when remembered and does not update afterwards. A null
            // identifier or unregistered flow yields false.
            MutableStateFlow(flowDescription?.isComplete() ?: false)
        }
    }
    return stateFlow.collectAsState()
}

/**
 * Returns a [State] that is updated when
 * the state of the given step in the flow corresponding to the given identifier changes.
 *
 * @param step The step to observe.
 * @param identifier The identifier of the flow to observe.
 * @return A [State] object representing the state of the step.
 */
@Composable
fun rememberFlowStateForStep(step: Destination.NoArguments, identifier: FlowIdentifier?): State<Boolean> {
    val flowDescriptions = LocalFlowDescriptions.current
    val flowDescription: FlowDescription? = flowDescriptions[identifier]
    val coroutineScope = rememberCoroutineScope()
    val stateFlow = remember(step, flowDescription, coroutineScope) {
        if (flowDescription is AppStateFlowDescription) {
            flowDescription.isStepCompleteFlow(step, coroutineScope)
        } else {
            // Same one-time snapshot as the flow-state version. It is false when no description is
            // found.
            MutableStateFlow(flowDescription?.contains(step) ?: false)
        }
    }
    return stateFlow.collectAsState()
}
