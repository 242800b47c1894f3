/*
 * Renders the contact screen's title as a Text whose wording comes from a localized string
 * resource.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.R

@Composable
fun ContactScreenTitleText() =
    Text(text = stringResource(id = R.string.contact_title))
