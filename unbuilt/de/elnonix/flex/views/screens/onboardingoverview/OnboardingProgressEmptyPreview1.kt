/*
 * Previews the onboarding progress inside the app theme, using an empty customer state stack and
 * the test product configuration.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.theme.AppTheme

@Preview
@Composable
internal fun OnboardingProgressEmptyPreview() {
    AppTheme {
        OnboardingProgress(
            customerState = emptyCustomerStateStack(),
            productConfig = flexProductConfigDataGsonTest
        )
    }
}
