/*
 * Holds a reusable composable lambda that renders EECCView for whatever binding it receives.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.components.EECCView
import de.elnonix.flex.compose.components.EECCViewBinding

internal val eeccViewContent: @Composable (EECCViewBinding) -> Unit = { binding ->
    EECCView(binding)
}
