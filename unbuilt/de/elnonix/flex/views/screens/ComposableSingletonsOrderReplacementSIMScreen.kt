/*
 * Holds fixed composable lambdas for the order-replacement SIM screen. One draws the top bar with
 * a localized title, and three render orderReplacementSimContent in set states with no-op
 * callbacks and the same price of 0.99. The top bar gets its title through textLambda. The three
 * content lambdas differ only in isLoading, isSubmitting, submitTag and text.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.Price

object ComposableSingletonsOrderReplacementSIMScreen {

    /**
     * textLambda is read when this lambda runs, not while the object initializes, so textLambda is
     * already set by then even though it is declared later.
     */
    val topBarLambda: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        TopBar(
            innerPadding = innerPadding,
            topBarTitleLambda = textLambda
        )
    }

    /**
     * Looks up the title from string resources each time it is composed.
     */
    val textLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.order_replacement_sim_topbar))
    }

    /**
     * Submitting state, with a message in text and no submitTag.
     */
    val replacementLambda3: @Composable () -> Unit = {
        orderReplacementSimContent(
            isLoading = false,
            isSubmitting = true,
            submitTag = null,
            text = "Oh noes",
            onNameChange = { },
            onStreetChange = { },
            onZipChange = { },
            onCityChange = { },
            onAgbChecked = { },
            onSubmit = { },
            finalPrice = Price("0.99"),
            mobileNumber = "John Doe\nSample Street 1\n12345 Sample City"
        )
    }

    /**
     * Loading state, with neither text nor submitTag.
     */
    val replacementLambda4: @Composable () -> Unit = {
        orderReplacementSimContent(
            isLoading = true,
            isSubmitting = false,
            submitTag = null,
            text = null,
            onNameChange = { },
            onStreetChange = { },
            onZipChange = { },
            onCityChange = { },
            onAgbChecked = { },
            onSubmit = { },
            finalPrice = Price("0.99"),
            mobileNumber = "John Doe\nSample Street 1\n12345 Sample City"
        )
    }

    /**
     * Idle state, where only submitTag carries the message.
     */
    val replacementLambda5: @Composable () -> Unit = {
        orderReplacementSimContent(
            isLoading = false,
            isSubmitting = false,
            submitTag = "Oh noes",
            text = null,
            onNameChange = { },
            onStreetChange = { },
            onZipChange = { },
            onCityChange = { },
            onAgbChecked = { },
            onSubmit = { },
            finalPrice = Price("0.99"),
            mobileNumber = "John Doe\nSample Street 1\n12345 Sample City"
        )
    }
}
