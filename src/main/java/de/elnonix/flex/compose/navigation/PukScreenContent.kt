/*
 * Invoking the shared instance with Unit inside a composition draws PukScreen.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.PukScreen

internal class PukScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        PukScreen()
    }

    companion object
    {
        val instance = PukScreenContent()
    }
}
