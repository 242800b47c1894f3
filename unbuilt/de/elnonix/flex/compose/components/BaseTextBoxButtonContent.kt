/*
 * Lays out a text-box button's content as one Row: an optional leading icon, a weighted column of
 * optional texts and custom content, an optional label, then a trailing spinner or icon. Every
 * tinted element takes its alpha from stateToFloat(interactionState), and each one calls it
 * separately. A null field simply drops its element, so any mix of texts can be shown.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.r
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens

class BaseTextBoxButtonContent(
    val iconRes: Int?,
    val label: String?,
    val enabled: Boolean,
    val loading: Boolean,
    val interactionState: State<Float>,
    val topText: String?,
    val annotatedText: AnnotatedString?,
    val bottomText: String?,
    val trailingContent: (@Composable () -> Unit)?,
    val fontWeight: FontWeight?,
    val textAlign: TextAlign?
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Children are separated by the spacingMedium of the current localAppDimens.
        Row(
            horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium),
            verticalAlignment = Alignment.i()
        ) {
            // Main content with leading icon and text
            if (iconRes != null) {
                // Drawn only for a non-null iconRes, and tinted with colors.d() at the shared
                // interaction alpha.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.r(62.dp).f(62.dp),
                    tint = MaterialTheme.colors.d().copy(alpha = stateToFloat(interactionState))
                )
            }

            // weight(1f, true) resolves against the inner Row, so this column fills whatever width
            // the icon, label and trailing indicator leave.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.f(),
                content = {
                    topText?.let {
                        // Only topText gets the fontWeight; the annotated and bottom texts ignore
                        // it, while textAlign applies to all three.
                        Text(
                            text = it,
                            modifier = Modifier.e(),
                            color = MaterialTheme.colors.d().copy(alpha = stateToFloat(interactionState)),
                            fontWeight = fontWeight,
                            textAlign = textAlign,
                            style = MaterialTheme.typography.c()
                        )
                    }
                    annotatedText?.let {
                        // Order in the column is fixed: top text, annotated text, bottom text,
                        // then trailingContent. A null value just skips its element.
                        Text(
                            text = it,
                            modifier = Modifier.e(),
                            color = MaterialTheme.colors.d().copy(
                                alpha = stateToFloat(interactionState)
                            ),
                            textAlign = textAlign,
                            style = MaterialTheme.typography.c(),
                        )
                    }
                    bottomText?.let {
                        // Unlike the two texts above, this one takes its color from
                        // getTextColorForTheme(), matching the label outside the column.
                        Text(
                            text = it,
                            modifier = Modifier.e(),
                            color = MaterialTheme.colors.getTextColorForTheme().copy(
                                alpha = stateToFloat(interactionState)
                            ),
                            textAlign = textAlign,
                            style = MaterialTheme.typography.k()
                        )
                    }
                    trailingContent?.invoke()
                }
            )
            // The label sits after the column, so it stays at the right end next to the trailing
            // indicator.
            label?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.getTextColorForTheme().copy(
                        alpha = stateToFloat(interactionState)
                    ),
                    style = MaterialTheme.typography.k()
                )
            }
            // When disabled, nothing trails the label: neither spinner nor icon is drawn, whatever
            // loading says.
            if (enabled) {
                // When loading is true, a progress spinner built with the same modifier chain
                // replaces the fixed trailing icon.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.r(20.dp).f(20.dp),
                        color = MaterialTheme.colors.i().copy(alpha = stateToFloat(interactionState)),
                    )
                } else {
                    // The trailing icon uses a fixed resource id rather than iconRes, so it does
                    // not change with the leading icon.
                    Icon(
                        painter = painterResource(id = 2131231032),
                        contentDescription = null,
                        modifier = Modifier.r(20.dp).f(20.dp),
                        tint = MaterialTheme
                            .colors
                            .i()
                            .copy(alpha = stateToFloat(interactionState))
                    )
                }
            }
        }
    }
}
