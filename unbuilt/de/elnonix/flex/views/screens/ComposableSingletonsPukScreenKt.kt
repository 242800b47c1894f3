/*
 * Keeps four composable lambdas for the PUK screen: three show localized texts, and one renders
 * the content with empty callbacks.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

internal val PukScreenLambda1 = @Composable { Text(stringResource(R.string.simlock_screen_enter_puk_message)) }

internal val PukScreenLambda2 = @Composable { Text(stringResource(id = R.string.action_ok)) }

internal val PukScreenLambda3 = @Composable { Text(stringResource(id = R.string.puk_screen_invalid_puk)) }

/**
 * Both callbacks do nothing, so interactions here have no effect.
 */
internal val PukScreenLambda4 = @Composable {
    PukScreenContent({}, {})
}
