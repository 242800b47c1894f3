/*
 * Holds composable lambdas for the confirmation screen as object fields: title and subtitle texts,
 * a top bar, and two previews. The two previews differ only in their first argument, a null error
 * text in one and a fixed message in the other, so both states can be compared. Every callback in
 * both previews is an empty lambda.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

/**
 * Contains the composable lambdas for the screen's top bar and previews.
 */
internal object ComposableSingletonsMNPConfirmationScreenKt {

    val confirmationTitleTextLambda: (@Composable () -> Unit) = {
        Text(
            text = stringResource(R.string.mobileflex_msisdnselection_portinformation_expectedflexno_content_title)
        )
    }


    val confirmationSubtitleTextLambda: (@Composable () -> Unit) = {
        Text(
            text = stringResource(R.string.mobileflex_msisdnselection_portinformation_expectedflexno_content_content)
        )
    }


    /**
     * Passes the padding it receives on to TopBar unchanged.
     */
    val confirmationTopBarLambda: (@Composable (paddingValues: PaddingValues) -> Unit) = {
        TopBar(paddingValues = it, title =  confirmationSubtitleTextLambda)
    }


    /**
     * Arguments are positional, so their order must match the parameter list of
     * ShowMNPConfirmationScreenContent. The five empty lambdas make every callback do nothing, and
     * the number is fixed sample display text.
     */
    val confirmationPreviewLambda: @Composable (() -> Unit) = {
        ShowMNPConfirmationScreenContent(null, false, false, {}, {}, {}, {}, {}, "+49 111 1111", null)
    }

    /**
     * Only errorText is named; because it sits in its own position, the remaining arguments can
     * stay positional. It differs from the preview above only in this text.
     */
    val confirmationErrorPreviewLambda: @Composable (() -> Unit) = {
        ShowMNPConfirmationScreenContent(
            errorText = "Unexpected error", false, false, {}, {}, {}, {}, {}, "+49 111 1111", null
        )
    }

}
