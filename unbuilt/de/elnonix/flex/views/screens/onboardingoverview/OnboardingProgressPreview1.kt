/*
 * Previews the onboarding progress for a test customer with an app origin and a shipping address,
 * using the test product configuration.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.theme.AppTheme

@Preview
@Composable
internal fun OnboardingProgressPreview() {
    AppTheme {
        OnboardingProgress(
            customerState = emptyCustomerStateStack().apply {
                mutateCurrent {
                    customerState.apply {
                        customer = flexTestCustomer
                        // The safe call is needed because customer is nullable, even though it was
                        // assigned on the line above.
                        customer?.origin = CustomerOrigin.APP
                        shippingAddress = flexTestAddress
                    }
                }
            },
            productConfig = flexProductConfigDataGsonTest
        )
    }
}
