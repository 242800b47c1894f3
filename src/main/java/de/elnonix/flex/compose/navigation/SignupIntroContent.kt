/*
 * Composable lambda that ignores its Unit argument and shows SignupIntroScreen with no parameters.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.signup.SignupIntroScreen

@JvmField
internal val signupIntroContent: @Composable (Unit) -> Unit =
    {
        SignupIntroScreen()
    }
