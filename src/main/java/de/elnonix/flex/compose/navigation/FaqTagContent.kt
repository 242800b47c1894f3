/*
 * Shows FAQScreen for the given FAQTag, while faqContent calls the same screen with null.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.views.screens.faq.FAQScreen

@JvmField
internal val faqTagContent: @Composable (FAQTag) -> Unit =
    { tag: FAQTag ->
        FAQScreen(tag)
    }
