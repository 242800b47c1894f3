/*
 * Collects composable lambdas for the FAQ list screen: a header item, a top bar title, and three
 * variants of FAQScreenContentEntry fed the shared categories list with loading off and showDialog
 * on. The variants differ only in title, opened category and error message. Every callback passed
 * to them is an empty lambda, so reload, contact and browse do nothing here.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.theme.localAppDimens

object ComposableSingletonsFAQScreenKt {
  /**
   * The spacer height is read from localAppDimens.current, so it follows whatever dimensions are
   * provided at the point of composition.
   */
  public val headerItem: @Composable LazyItemScope.() -> Unit = {
    ScreenHeader(titleResId = R.string.faq_title)
    Spacer(modifier = Modifier.height(localAppDimens.current.spacingSmall))
  }

  /**
   * Unlike the detail screen's topBar, this one takes no padding and only shows the title text.
   */
  public val topBar: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.faq_title_detail))
  }

  /**
   * With title and errorMessage both null and no opened category, this is the plainest dialog
   * case.
   */
  public val dialog: @Composable () -> Unit = {
    FAQScreenContentEntry(title = null, isLoading = false, categories = categories,
        openedCategory = null, onReload = {
        }, onNavigateToContact = {
        }, onBrowse = {
        }, errorMessage = null, showDialog = true)
  }

  /**
   * Differs from dialog only by the title; errorMessage stays null.
   */
  public val errorDialog: @Composable () -> Unit = {
    FAQScreenContentEntry(title = "Unexpected error", isLoading = false, categories =
        categories, openedCategory = null, onReload = {
        }, onNavigateToContact = {
        }, onBrowse = {
        }, errorMessage = null, showDialog = true)
  }

  /**
   * first() throws if categories returns an empty list. This is the only variant with both an
   * opened category and an errorMessage set.
   */
  public val errorDialogCategory: @Composable () -> Unit = {
    FAQScreenContentEntry(title = "Unexpected error", isLoading = false, categories =
        categories, openedCategory = categories.first().items, onReload = {
        }, onNavigateToContact = {
        }, onBrowse = {
        }, errorMessage = "Some Text", showDialog = true)
  }
}
