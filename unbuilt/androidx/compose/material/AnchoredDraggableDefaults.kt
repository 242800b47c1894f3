package androidx.compose.material

import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Stable

/**
 * The spring keeps SpringSpec's default damping ratio and stiffness.
 */
@ExperimentalMaterialApi
@Stable
object AnchoredDraggableDefaults {

    /**
     * The default [AnimationSpec] that should be used when animating to a new anchor.
     */
    val AnimationSpec =
        SpringSpec<Float>()
}
