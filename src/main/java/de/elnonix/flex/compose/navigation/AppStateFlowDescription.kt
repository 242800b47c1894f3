/*
 * Lets a subclass declare an ordered list of flow steps, each with an optional skip condition
 * checked against the current AppState. The steps are built once, lazily, through StepListBuilder.
 * Their insertion order becomes the destinations order, and their conditions drive isSkippable.
 * The Flow functions map the provider's state flow, within the given scope, to completion or
 * next-step values that are recomputed on each state change.
 */
package de.elnonix.flex.compose.navigation

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.CoroutineScope

abstract class AppStateFlowDescription(
    private val provider: AppStateProvider,
) : StatefulFlowDescription() {
    private val completesPreviousSteps = false

    /**
     * Lazy, so the abstract defineSteps runs on first use rather than during construction, before
     * subclass properties are initialized.
     */
    private val stepsWithConditions: Map<Destination<*>, ((AppState) -> Boolean)?> by lazy {
        val steps = StepListBuilder(stepStates)
        defineSteps(steps)
        steps.buildSteps()
    }

    abstract fun defineSteps(list: StepListBuilder)

    class StepListBuilder(states: LinkedHashMap<*, *>) {
        val states: Map<*, *> = states

        private val steps: LinkedHashMap<Destination<*>, ((AppState) -> Boolean)?> =
            linkedMapOf()

        fun addUnconditionalStep(destination: FlexDestination.SimActivationSuccess) {
            // A null condition makes isSkippable use the base class rule.
            steps[destination] = null
        }

        fun addStep(destination: Destination.NoArguments, isSkippable: (AppState.() -> Boolean)?) {
            steps[destination] = isSkippable
        }

        // The copy keeps the order of addition. A destination added twice keeps its first position
        // but takes its last condition.
        fun buildSteps(): Map<Destination<*>, ((AppState) -> Boolean)?> {
            return steps.toMap()
        }
    }

    final override fun completeStep(destination: Destination<*>) {
        super.completeStep(destination)
        if (completesPreviousSteps) {
            // also complete every step that comes before the given one
            for (previous in destinations) {
                if (previous == destination) {
                    return
                }
                super.completeStep(previous)
            }
        }
    }

    final override fun isSkippable(step: Destination<*>): Boolean {
        // Destinations without a condition, and destinations never added, fall back to the base
        // class rule.
        val condition = stepsWithConditions[step] ?: return super.isSkippable(step)
        return condition(provider.state)
    }

    final override val destinations: List<Destination<*>>
        get() = stepsWithConditions.keys.toList()

    fun isCompleteFlow(scope: CoroutineScope) =
        provider.stateFlow.mapState(scope) { isComplete() }

    fun isStepCompleteFlow(step: Destination.NoArguments, scope: CoroutineScope) =
        provider.stateFlow.mapState(scope) { stepsWithConditions[step]?.invoke(it) ?: true }

    fun nextIncompleteStepFlow(scope: CoroutineScope) =
        provider.stateFlow.mapState(scope) { nextIncompleteStep() }
}
