/*
 * Composable lambda that hands the received FAQItem to FAQDetailScreen as its only argument.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.views.screens.faq.FAQDetailScreen

@JvmField
internal val faqDetailContent: @Composable (FAQItem) -> Unit =
    { item: FAQItem ->
        FAQDetailScreen(item)
    }
