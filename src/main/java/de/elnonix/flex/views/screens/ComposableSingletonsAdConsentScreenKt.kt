/*
 * Builds the ad consent screen's composable pieces once and keeps them for reuse. The top bar
 * takes its title from the title lambda and passes on the padding it receives unchanged, while the
 * body lambda draws the consent text filling its space. All text comes from string resources, so
 * it follows the current locale. The last lambda draws AdConsentScreen itself.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar

@Suppress("LocalVariableName")
@Stable
internal object ComposableSingletonsAdConsentScreenKt {
    /**
     * The signature fits a slot that hands over a column scope and a scroll state, but neither is
     * used, so the text only fills the space it is given.
     */
    val scrollableTextLambda: @Composable (ColumnScope, ScrollState) -> Unit =
        { _: ColumnScope, _: ScrollState ->
            Text(
                modifier = Modifier.fillMaxSize(),
                text = stringResource(id = R.string.data_privacy_ad_consent_text),
            )
        }

    val titleTextLambda: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.data_privacy_ad_consent_title),
            )
        }

    /**
     * Title changes belong in titleTextLambda, since the bar reuses that value rather than
     * building its own text.
     */
    val topBarLambda: @Composable (PaddingValues) -> Unit =
        { paddingValues: PaddingValues ->
            TopBar(
                paddingValues = paddingValues,
                title = titleTextLambda,
            )
        }

    /**
     * AdConsentScreen is called with no arguments, so it runs entirely on its own defaults.
     */
    internal val screenLambda: @Composable () -> Unit =
        @Composable {
            AdConsentScreen()
        }
}
