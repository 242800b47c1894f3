/*
 * Gathers design-time previews for shared button, text box and switch components. Each content
 * preview wraps its component in a centred Column painted with the theme background, padded by the
 * medium spacing and with 1 dp between children. The Light and Dark functions call that content
 * unchanged. Every click and change handler is empty, so the previews show layout only.
 */
package de.elnonix.flex.compose.components

import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.localAppDimens

@Preview
@Composable
private fun ButtonContentPreview() {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(localAppDimens.current.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The trailing lambda is the button's content: an icon, a gap and a label, laid out in
        // that order.
        FullWidthRecessedButton(
            onClick = { },
        ) {
            // Fixed 22 dp size with the primary tint applied over the drawable's own colours.
            Icon(
                modifier = Modifier.size(22.dp),
                painter = painterResource(R.drawable.ic_credit_card_small_white_outline_red),
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
            )
            // Horizontal gap of the small spacing between the icon and the label.
            Spacer(modifier = Modifier.width(localAppDimens.current.spacingSmall))
            Text(
                textAlign = TextAlign.Center,
                text = "Aufladen",
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

@Preview
@Composable
private fun ButtonContentPreviewLight() {
    // Renders the same content as ButtonContentPreview, with no extra preview settings.
    ButtonContentPreview()
}

@Preview
@Composable
private fun ButtonContentPreviewDark() {
    ButtonContentPreview()
}

@Preview
@Composable
private fun TextBoxButtonButtonPreviewContent() {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(localAppDimens.current.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows TextBoxButton with a sample label and a click that does nothing.
        TextBoxButton(
            text = "Bloß nicht KlickMich",
            onClick = { },
        )
    }
}

@Preview
@Composable
private fun TextBoxButtonPreviewLight() {
    // Calls the shared TextBoxButton content as it stands; the dark variant below does the same.
    TextBoxButtonButtonPreviewContent()
}

@Preview
@Composable
private fun TextBoxButtonPreviewDark() {
    TextBoxButtonButtonPreviewContent()
}

@Preview
@Composable
private fun HighlightedTextBoxPreviewContent() {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(localAppDimens.current.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This padding adds to the Column's own medium padding, so the box sits two medium
        // spacings in from the background edge.
        HighlightedTextBox(
            modifier = Modifier.padding(localAppDimens.current.spacingMedium),
            text = "Bloß nicht KlickMich",
            backgroundColor = MaterialTheme.colors.primary
        )
    }
}

@Preview
@Composable
private fun HighlightedTextBoxPreviewLight() {
    // Calls the shared HighlightedTextBox content as it stands, like the dark variant below.
    HighlightedTextBoxPreviewContent()
}

@Preview
@Composable
private fun HighlightedTextBoxPreviewDark() {
    HighlightedTextBoxPreviewContent()
}

@Preview
@Composable
private fun ButtonsPreview7() {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(localAppDimens.current.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An unchecked and a checked LabelSwitch stacked for comparison; toggling changes nothing,
        // because checked is fixed and the callback is empty.
        LabelSwitch(
            checked = false,
            label = "Some text",
            onCheckedChange = { }
        )
        LabelSwitch(
            checked = true,
            label = "Some text",
            onCheckedChange = { }
        )
    }
}

@Preview
@Composable
private fun ButtonsPreview8() {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(localAppDimens.current.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same pair as ButtonsPreview7: one unchecked and one checked switch, both with fixed
        // state.
        LabelSwitch(
            checked = false,
            label = "Some text",
            onCheckedChange = { }
        )
        LabelSwitch(
            checked = true,
            label = "Some text",
            onCheckedChange = { }
        )
    }
}
