/*
 * Holds the hint screen's composable lambdas as fields of one object, so the same lambda instances
 * are reused each time they are read. The fields are a title text, a top bar that wraps that
 * title, and a preview that renders the whole screen.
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
internal object ComposableSingletonsMNPHintScreenKt {

    /**
     * Reads the string resource during composition, so the title follows the current
     * configuration's locale.
     */
    val hintTitleTextLambda: (@Composable () -> Unit) = {
        Text(
            text = stringResource(R.string.mobileflex_msisdnselection_allowexperiental_content_title)
        )
    }


    /**
     * Forwards the padding it receives straight to TopBar and reuses the title lambda above, so
     * the title text is defined in one place.
     */
    val hintTopBarLambda: (@Composable (paddingValues: PaddingValues) -> Unit) = {
        TopBar(paddingValues = it, title = hintTitleTextLambda)
    }


    /**
     * Calls MNPHintScreen with no arguments.
     */
    val hintPreviewLambda: (@Composable () -> Unit) = {
        MNPHintScreen()
    }
}
