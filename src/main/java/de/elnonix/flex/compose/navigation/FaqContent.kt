/*
 * Shows FAQScreen with a null tag, unlike faqTagContent, which passes one.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.faq.FAQScreen

@JvmField
internal val faqContent: @Composable (Unit) -> Unit =
    {
        FAQScreen(null)
    }
