/*
 * Renders the dashboard greeting, centred in a column: the customer's first name in bold as a
 * salutation, with the formatted mobile number below it. The public composable observes customer
 * state for both values and derives the formatted number. It then passes plain nullable strings to
 * the private content composable, which draws only the parts that are present.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.util.rememberCustomerState

@Composable
fun DashboardHeaderSection() {
    val firstNameState = rememberCustomerState { customer?.details?.firstName }
    val phoneNumberState = rememberCustomerState { mobileNumber?.number }

    // remember keeps the derived state across recompositions, and derivedStateOf reruns
    // getFormattedNumber only when the observed phone number changes; a null number yields a null
    // formatted number.
    val formattedPhoneNumberState = remember {
        derivedStateOf {
            phoneNumberState.value?.getFormattedNumber()
        }
    }

    DashboardHeaderContent(firstNameState.value, formattedPhoneNumberState.value)
}

@Composable
private fun DashboardHeaderContent(firstName: String?, formattedPhoneNumber: String?) {
    // If both values are null, no column is emitted at all.
    if (firstName != null || formattedPhoneNumber != null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (firstName != null) {
                Text(
                    text = stringResource(R.string.salutation, firstName),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6,
                )
            }

            if (formattedPhoneNumber != null) {
                Text(
                    text = formattedPhoneNumber,
                    color = MaterialTheme.colors.getTextColorForTheme(),
                )
            }
        }
    }
}
