/*
 * Renders PayPal error boxes only while the customer state reports a broken or missing payment
 * method.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.rememberPaypalAccess
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.hasBrokenOrMissingPaymentMethod

@Composable
fun PayPalSection() {
    // PayPal access offered when the payment method is broken or missing
    val paypalState = rememberPaypalAccess()
    if (rememberCustomerState { hasBrokenOrMissingPaymentMethod }.value) {
        // A click starts the approval challenge, and the loading flag comes from the same
        // remembered PayPal access state.
        Errorbox(
            text = stringResource(R.string.flex_budget_notification_pp_failed),
            onClick = paypalState.value::invokeRequestApprovalChallenge,
            isLoading = paypalState.value.isLoading
        )
        // A second box, with no click action, shows only when the access state holds an error with
        // a non-null message.
        paypalState.value.error?.message?.let {
            Errorbox(
                text = it
            )
        }
    }
}
