/*
 * Holds the intro screen's composables: a title text, a top bar built from that title, and a
 * preview. The top bar reuses the title lambda, so changing the string resource in one place
 * updates both.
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
internal object ComposableSingletonsNumberSelectionIntroScreenKt {

    val introTitleTextLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.mobileflex_msisdnselection_infopage_content_title)
        )
    }

    /**
     * Hands the caller's padding to TopBar together with the shared title lambda.
     */
    val introTopBarLambda: @Composable ((paddingValues: PaddingValues) -> Unit) = {
        TopBar(paddingValues = it, title = introTitleTextLambda)
    }


    /**
     * Renders the intro content with two empty callbacks, so interacting with it in the preview
     * triggers nothing.
     */
    val introPreviewLambda: @Composable (() -> Unit) = {
        displayNumberSelectionIntroScreenContent({}, {})
    }
}
