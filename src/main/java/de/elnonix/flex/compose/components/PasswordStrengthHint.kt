/*
 * Renders a checklist of password rules followed by a strength verdict, both driven by one
 * PasswordValidator.PasswordCharacteristics value. PasswordStrengthHint places four HintItem calls
 * inside flowLayout, and each call pairs a prefix and a rule label with one flag from
 * characteristics. A rule that is met is drawn bold with a check icon. Below the checklist, a
 * Crossfade shows the strength row only while characteristics is not empty. The color parameter
 * tints the prefixes, labels and icons, while the verdict text uses the theme's primary or error
 * colour.
 */
package de.elnonix.flex.compose.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import de.elnonix.flex.R
import de.elnonix.flex.compose.layouts.flowLayout
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.localAppShapes
import de.elnonix.flex.viewmodels.utils.PasswordValidator

@Composable
fun PasswordStrengthHint(
    modifier: Modifier = Modifier,
    characteristics: PasswordValidator.PasswordCharacteristics,
    color: Color = MaterialTheme.colors.onSurface,
) {
    Column(modifier = modifier) {
        // Each HintItem emits two sibling composables into this layout: a prefix Text and a Row
        // holding the label.
        flowLayout {
            HintItem(
                stringResource(id = R.string.change_password_hint_the),
                stringResource(R.string.change_password_hint_length),
                characteristics.isLongEnough,
                color
            )
            HintItem(
                stringResource(id = R.string.change_password_hint_contain),
                stringResource(R.string.change_password_hint_lowercase),
                characteristics.isContainsLowerCase,
                color
            )
            HintItem(
                stringResource(id = R.string.change_password_hint_contain_uppercase),
                stringResource(R.string.change_password_hint_uppercase),
                characteristics.isContainsUpperCase,
                color
            )
            // isLast drops the trailing ", " separator, so the sentence ends cleanly after the
            // digit rule.
            HintItem(
                stringResource(id = R.string.change_password_hint_contain_digit),
                stringResource(R.string.change_password_hint_digit),
                characteristics.isContainsNumber,
                color,
                isLast = true
            )
        }
        // When the target is false the lambda draws nothing, so the verdict row fades out entirely
        // once the input becomes empty.
        Crossfade(targetState = !characteristics.isEmpty) {
            if (it) {
                Row(
                    modifier = Modifier
                        .padding(top = localAppDimens.current.spacingMedium)
                ) {
                    Text(
                        text = stringResource(id = R.string.change_password_hint_strength),
                        color = color,
                        fontSize = MaterialTheme.typography.body1.fontSize,
                        modifier = Modifier.padding(end = localAppDimens.current.spacingMedium)
                    )
                    Text(
                        modifier = Modifier
                            .clip(localAppShapes.current.smallShape)
                            .background(MaterialTheme.colors.surface),
                        text = stringResource(id = if (characteristics.isValid)
                            R.string.change_password_hint_strength_good
                        else
                            R.string.change_password_hint_strength_bad
                        ),
                        fontSize = MaterialTheme.typography.body1.fontSize,
                        color = if (characteristics.isValid)
                            MaterialTheme.colors.primary
                        else
                            MaterialTheme.colors.error
                    )
                }
            }
        }

    }
}

@Composable
private fun HintItem(
    prefix: String,
    label: String,
    highlighted: Boolean,
    color: Color,
    isLast: Boolean = false
) {
    // The result is, for example, "lowercase[icon], " for a met rule that is not last, or just
    // "digit" for an unmet last rule. appendInlineContent uses label as the id looked up in
    // inlineContentMap, and "[icon]" is the alternate text for the placeholder.
    val annotatedText = buildAnnotatedString {
        append(label)
        if (highlighted) {
            appendInlineContent(label, "[icon]")
        }
        if (!isLast) {
            append(", ")
        }
    }
    // The key must equal the id passed to appendInlineContent, which is why label serves as both.
    // The map is built on every call, but it is only used when highlighted inserted the
    // placeholder.
    val inlineContentMap = mapOf(
        label to InlineTextContent(
            Placeholder(
                width = 12.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Icon(
                imageVector = Icons.Outlined.CheckCircle,
                contentDescription = "",
                tint = color
            )
        }
    )
    // The prefix is a separate Text with a trailing space and never turns bold, so only the label
    // changes weight.
    Text(
        text = "$prefix ",
        color = color,
        fontSize = MaterialTheme.typography.body1.fontSize,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = annotatedText,
            inlineContent = inlineContentMap,
            color = color,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal
        )
    }
}
