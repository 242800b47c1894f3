/*
 * Holds two composable lambdas for the FAQ detail screen: a top bar whose title comes from a
 * string resource, and a detail view that fills FAQDetailContent with a fixed sample FAQItem.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.FAQItem

object ComposableSingletonsFAQDetailScreenKt {
  /**
   * The incoming PaddingValues are passed straight through to TopBar, so whoever invokes this
   * lambda decides the padding.
   */
  public val topBar: @Composable (PaddingValues) -> Unit = {
    TopBar(
        paddingValues = it,
        title = {
          Text(
              text = stringResource(id = R.string.faq_title_detail),
          )
        },
    )
  }

  /**
   * Surface paints the theme's surface color behind FAQDetailContent, so the sample text is drawn
   * on the same background as in the app theme.
   */
  public val detailPreview: @Composable () -> Unit = {
    Surface(
        color = MaterialTheme.colors.surface,
        content = {
          FAQDetailContent(
              item = FAQItem(
                  title = "Child 1",
                  content = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae sapien orci. \n" +
                      "Phasellus aliquet nulla ut facilisis gravida. Morbi gravida dolor nec mollis interdum. \n" +
                      "Vestibulum fringilla volutpat ultricies. Mauris laoreet turpis vitae rhoncus malesuada. \n" +
                      "Praesent vestibulum rutrum diam, eget pharetra leo convallis sodales. \n" +
                      "Quisque id odio vel ante tincidunt blandit.",
              ),
          )
        },
    )
  }
}
