/*
 * Holds composable lambdas as object-level values, so each is built once and the same instance is
 * handed out on every use instead of a fresh lambda per recomposition. Each nested object groups
 * the lambdas for one screen: title texts, a top bar, a share icon and screen content called with
 * fixed arguments. All but one are made with composableLambdaInstance with tracking off, which
 * fits since none captures changing state. Object properties initialize in declaration order, and
 * one lambda reads another, so that order matters.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

class ComposableSingletonsAccountAndFinanceScreens{
    object DeleteAccountScreenKt{
        val `lambda-1` = composableLambdaInstance(1462965422, false) @Composable {
            Text(text = stringResource(id = R.string.delete_account_screen_page_title))
        }
        val `lambda-2` = composableLambdaInstance(-564733949, false) @Composable {
            Text(
                text = stringResource(id = R.string.delete_account_screen_title)
            )
        }
        /**
         * Takes the padding supplied by its caller and forwards it to TopBar, reusing lambda-2 as
         * the title. This works only because lambda-2 is declared above; moved below, it would
         * still be null when this line runs.
         */
        val `lambda-3` = composableLambdaInstance(848071541, false) @Composable { paddingValues: PaddingValues ->
            TopBar(
                title = `lambda-2` as @Composable () -> Unit,
                parentPaddingValues = paddingValues
            )
        }
        /**
         * Fixed error case: every loading error flag is set, a message is given and the switch and
         * dialog are off.
         */
        val `lambda-4` = composableLambdaInstance(-287798939, false) @Composable {
            DeleteAccountScreenContentEntry(
                isFetchingData = false,
                loadingError = "Something went wrong",
                loadingSharesError = true,
                loadingFeatureError = true,
                onRequestFetchSubscriptionData = {},
                viewSwitchState = false,
                onSuccess = {},
                onFailure = {},
                showConfirmationDialog = false,
                deleteAccountDetails = {},
                onDeleteAccountDetailsChange = {}
            )
        }
        /**
         * Opposite case: no errors, null message, switch on and confirmation dialog shown.
         */
        val `lambda-5` = composableLambdaInstance(-1647005206, false) @Composable {
            DeleteAccountScreenContentEntry(
                isFetchingData = false,
                loadingError = null,
                loadingSharesError = false,
                loadingFeatureError = false,
                onRequestFetchSubscriptionData = {},
                viewSwitchState = true,
                onSuccess = {},
                onFailure = {},
                showConfirmationDialog = true,
                deleteAccountDetails = {},
                onDeleteAccountDetailsChange = {}
            )
        }
    }
    object DocumentScreenKt{
        /**
         * The icon has no content description and takes its tint from the onSurface color of the
         * current MaterialTheme.
         */
        val `lambda-1` = composableLambdaInstance(-1862563930, false) @Composable {
            Icon(
                imageVector = Icons.Filled.Share,
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
     object FinancesScreenKt{
         val `lambda-1` = composableLambdaInstance(-449640662, false) @Composable {
             Text(
                 text = stringResource(id = R.string.finances_page_title)
             )
         }
         val `lambda-2` = composableLambdaInstance(651470451, false) @Composable {
             showFinancesScreenContent(
                 onProductSelected = {},
                 onDocumentSelected = {},
                 isFlsgActive = true,
                 isFlpActive = true,
                 isErsActive = "user@mail.example",
                 areSecurityDocumentsLoading = false,
                 isSepaAllowed = false,
                 securityDocument = null
             )
         }
     }

    object ForgotPasswordConfirmationScreenKt{
        /**
         * Unlike the others, this is a plain lambda, not wrapped by composableLambdaInstance.
         */
        val `lambda-1`: @Composable () -> Unit = {
            Text(text = stringResource(id = R.string.date_last_cancellation_date))
        }

    }

}
