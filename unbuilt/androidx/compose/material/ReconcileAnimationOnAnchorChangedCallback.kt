/*
 * When an anchor-map change moves the previous target's offset, work is launched in the given
 * scope. If the target still has an anchor, reconcileOffset runs with the current offset; if not,
 * the state animates to the anchor that closestAnchor picks from the new map for the current
 * target offset.
 */
package androidx.compose.material

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReconcileAnimationOnAnchorChangedCallback<T>(
    private val state: AnchoredDraggableState<T>,
    private val scope: CoroutineScope
) : AnchoredDraggableState.AnchorChangedCallback<T> {
    override fun onAnchorsChanged(
        previousTarget: T,
        previousAnchors: Map<T, Float>,
        newAnchors: Map<T, Float>
    ) {
        val previousTargetOffset = previousAnchors[previousTarget]
        val newTargetOffset = newAnchors[previousTarget]
        // An unchanged offset, including a target missing from both maps (null equals null),
        // launches nothing.
        if (previousTargetOffset != newTargetOffset) {
            if (newTargetOffset != null) {
                scope.launch {
                    with(state) {
                        reconcileOffset(state.offset, state, previousTarget)
                    }
                }
            } else {
                scope.launch {
                    with(state) {
                        animateTo(state, closestAnchor(newAnchors, state.targetOffset))
                    }
                }
            }
        }
    }
}
