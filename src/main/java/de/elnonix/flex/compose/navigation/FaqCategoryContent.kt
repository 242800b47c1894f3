/*
 * Composable lambda that hands the FAQCategory it receives straight to FAQCategoryScreen as its
 * only argument.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.views.screens.faq.FAQCategoryScreen

@JvmField
internal val faqCategoryContent: @Composable (FAQCategory) -> Unit =
    { category: FAQCategory ->
        FAQCategoryScreen(category)
    }
