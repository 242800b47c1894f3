/*
 * Draws a change-tariff-now label aligned inside a caller's Box, only while a MutableState
 * supplied by the caller holds true.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.getTextColorForTheme

class ProductScreenContentTemplate(private val visible: MutableState<Boolean>) {

    /**
     * scope must be the enclosing BoxScope, because Modifier.align is only reachable inside it;
     * the with call borrows that receiver.
     */
    @Composable operator fun invoke(scope: BoxScope, innerPadding: PaddingValues) {
        // Reading visible.value during composition lets Compose recompose when the state changes,
        // so toggling it shows or hides the label.
        if (visible.value) {
            Text(
                text = stringResource(R.string.com_freenet_flex_mobileproduct_changeActualTariffNow),
                modifier = with(scope) { Modifier.align(Alignment.Companion.e()) },
                color = MaterialTheme.colors.getTextColorForTheme(),
                style = MaterialTheme.typography.k()
            )
        }
    }
}
