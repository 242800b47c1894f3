/*
 * Shows one FAQ category as a screen, with a top bar holding the category name and a list of item
 * buttons. The screen entry point records a screen view and passes a click handler that navigates
 * to the detail destination with the tapped item. The content composable only reports clicks, so
 * the preview can render it with the sample categories and an empty handler.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQCategory
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.tracking.ScreenName

@Composable
internal fun FAQCategoryContent(
    category: FAQCategory,
    onItemClick: (item: FAQItem) -> Unit
) {
    ScreenTemplate(
        topBar = {
            TopBar(
                paddingValues = it,
                title = {
                    Text(text = category.name)
                }
            )
        },
        listContent = {
            if (category.items.isEmpty()) {
                // Adds one blank entry so the list is not empty when the category has no items.
                item { }
            }
            items(category.items, key = { it }) { item ->
                TextBoxButton(
                    text = item.title
                ) { onItemClick(item) }
            }
        }
    )
}

@Composable
fun FAQCategoryScreen(
    category: FAQCategory
) {
    val navigator = LocalNavigationAccess.current
    TrackScreen(ScreenName("faq_list"))
    return FAQCategoryContent(category) {
        // The tapped item is passed as the argument to the detail destination.
        navigator.navigateWithArgument(FlexDestination.FaqDetail, it)
    }
}

val defaultIndex = 0
/**
 * mapOf keeps insertion order, so the categories list follows the order written here, and
 * defaultIndex 0 picks the first entry.
 */
internal val categories = mapOf(
    "Bestellung und Versand" to listOf(
        FAQItem("Child 1"),
        FAQItem("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae sapien orci. \nPhasellus aliquet nulla"),
        FAQItem("Child 3"),
        FAQItem("Child 4")
    ),
    "Facts zu Freenet Flex" to listOf(
        FAQItem("Child 1"),
    ),
    "Aktuelles" to listOf(
        FAQItem("Child 1"),
    ),
    "Tarife" to listOf(
        FAQItem("Child 1", "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae sapien orci. \nPhasellus aliquet nulla ut facilisis gravida. Morbi gravida dolor nec mollis interdum. \nVestibulum fringilla volutpat ultricies. Mauris laoreet turpis vitae rhoncus malesuada. \nPraesent vestibulum rutrum diam, eget pharetra leo convallis sodales. \nQuisque id odio vel ante tincidunt blandit."),
    ),
    "Dein Anschluss/ Dein Account" to listOf(
        FAQItem("Child 1"),
    ),
    "Smartphone & Cot" to listOf(
        FAQItem("Child 1"),
    ),
).map { FAQCategory(it.key, it.value) }

@Preview
@Composable
fun FAQItemListPreview() {
    return AppTheme {
        FAQCategoryContent(categories[defaultIndex]) { }
    }
}
