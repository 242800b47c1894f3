/*
 * Holds two composable lambdas as object fields: one shows the FAQ subtitle string inside a lazy
 * list item, the other renders FAQCategoryContent for a single category taken from categories,
 * with a click handler that does nothing.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

object ComposableSingletonsFAQCategoryScreenKt {
  public val item: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.faq_subtitle),
    )
  }

  public val categoryList: @Composable () -> Unit = {
    val category = categories.first { it.name == "Bestellung und Versand" }
    FAQCategoryContent(category = category, onItemClick = {})
  }
}
