package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Shared composable lambdas of the next steps screen, created once instead of per call
internal object ComposableSingletonsNextStepsScreenKt {

    val lambda1: @Composable () -> Unit = {
        Text(stringResource(2131886990))
    }

    /**
     * Both callbacks are no-ops, so actions on this screen do nothing; lambda3 renders it the same
     * way.
     */
    val lambda2: @Composable () -> Unit = {
        NextStepsContent({}, {})
    }

    val lambda3: @Composable () -> Unit = {
        NextStepsContent({}, {})
    }
}
