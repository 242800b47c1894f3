/*
 * Holds the number list screen's composables: a title, a top bar built from it, and a preview fed
 * with generated numbers. The preview builds ten pairs of PhoneNumber and AnnotatedString from the
 * same text. It then passes them, with empty callbacks, to NumberSelectionScreenContent.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.PhoneNumber

/**
 * Contains the composable lambdas for the screen's top bar and previews.
 */
internal object ComposableSingletonsNumberSelectionScreenKt {

    val numberSelectionTitleTextLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.mobileflex_msisdnselection_numberlist_content_title)
        )
    }

    val numberSelectionTopBarLambda: @Composable ((paddingValues: PaddingValues) -> Unit) = {
        TopBar(paddingValues = it, title = numberSelectionTitleTextLambda)
    }


    /**
     * phoneNumbers is named in its own position, so the empty callbacks and trailing values after
     * it stay positional. Both PhoneNumber arguments carry the same digits.
     */
    val  numberSelectionPreviewLambda: @Composable (() -> Unit) = {
        val numberList = (1..10).map {
            // padStart(6) left-pads with spaces to six characters. For example, 1 becomes five
            // spaces then 1, and 10 becomes four spaces then 10. The same padded text feeds both
            // halves of each pair.
            it.toString().padStart(6)
        }.map { Pair(PhoneNumber(it), AnnotatedString(it)) }

        NumberSelectionScreenContent(
            "", false, false, phoneNumbers = numberList, {}, {}, {}, {}, {},
            PhoneNumber("111111"), PhoneNumber("111111"), false
        )
    }

}
