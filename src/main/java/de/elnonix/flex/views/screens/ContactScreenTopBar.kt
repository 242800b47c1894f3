/*
 * Builds the contact screen's top bar by passing the given padding on to TopBar and showing the
 * title text inside it.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import de.elnonix.flex.compose.components.TopBar

@Composable
fun ContactScreenTopBar(values: PaddingValues) =
    TopBar(paddingValues = values) {
        ContactScreenTitleText()
    }
