/*
 * Renders a full-width toggle row with a text label on the left and a Material switch on the
 * right, over a rounded, bordered background. The caller owns the state: it passes checked and
 * gets each toggle through onCheckedChange. Spacing and corner shape come from the app theme's
 * composition locals.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.localAppShapes

/**
 * The default contentPadding sets only start and end, so vertical padding is zero unless the
 * caller passes it. The enabled flag reaches only the switch, and the label has no disabled
 * styling.
 */
@Composable
fun DebugLabelSwitch(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    borderColor: Color = MaterialTheme.colors.primary,
    contentPadding: PaddingValues = PaddingValues(
        start = localAppDimens.current.spacingMedium,
        end = localAppDimens.current.spacingTiny
    ),
    checked: Boolean,
    enabled: Boolean = true,
    text: String,
    textPadding: Dp = 0.dp,
    textStyle: TextStyle = LocalTextStyle.current,
    textColor: Color = MaterialTheme.colors.onSurface,
    onCheckedChange: ((Boolean) -> Unit)
) {
    // The background and border come before padding, so they cover the whole row while
    // contentPadding insets only its children. The label's weight of 1f takes all leftover width,
    // so a long label wraps instead of pushing the switch out of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, localAppShapes.current.smallShape)
            .border(2.dp, borderColor, localAppShapes.current.smallShape)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(textPadding),
            color = textColor,
            style = textStyle
        )
        // Switch
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(start = localAppDimens.current.spacingSmall),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = Color.White
            )
        )
    }
}
