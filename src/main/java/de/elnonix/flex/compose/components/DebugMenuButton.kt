/*
 * Draws a full-width, rounded, bordered row that acts as a button, showing its text (or a spinner
 * while loading) and an optional trailing icon button. Clicks are allowed only when onClick is
 * set, the button is enabled and it is not loading. The row and the icon both call the same
 * onClick.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.localAppShapes

/**
 * The border and text colour defaults depend on enabled, so passing enabled = false without
 * explicit colours gives Color.Unspecified for both.
 */
@Composable
fun DebugMenuButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    contentPadding: PaddingValues = PaddingValues(
        start = localAppDimens.current.spacingMedium,
        end = localAppDimens.current.spacingTiny
    ),
    enabled: Boolean = true,
    borderColor: Color = if (enabled) MaterialTheme.colors.surface else Color.Unspecified,
    text: String,
    textStyle: TextStyle = LocalTextStyle.current,
    textColor: Color = if (enabled) MaterialTheme.colors.onSurface else Color.Unspecified,
    showIcon: Boolean = true,
    icon: Painter? = null,
    onClick: (() -> Unit)? = null,
    loading: Boolean = false,
) {
    // Only clickable when there is a click handler, the button is enabled and it is not loading
    val modifierWithClick = if (onClick != null && enabled && !loading) {
        modifier.clickable(onClick = onClick)
    } else {
        // Without the clickable modifier the row gets no ripple or click semantics, so a disabled
        // or loading button does nothing when tapped.
        modifier
    }
    Row(
        modifier = modifierWithClick
            .fillMaxWidth()
            .background(backgroundColor, localAppShapes.current.smallShape)
            .border(
                width = 2.dp,
                color = borderColor,
                shape = localAppShapes.current.smallShape
            )
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (loading) {
            // The spinner has no weight, so while loading, Arrangement.Center groups it and any
            // icon in the middle instead of pushing the icon to the end.
            CircularProgressIndicator(
                modifier = Modifier.size(ButtonDefaults.IconSize),
                color = MaterialTheme.colors.onSurface,
            )
        } else {
            // weight(1f) makes the text take all remaining width, which pushes the icon to the
            // row's end. The two vertical paddings add up, giving spacingSmall plus 6.dp above and
            // below.
            Text(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(vertical = localAppDimens.current.spacingSmall)
                    .padding(vertical = 6.dp),
                text = text,
                color = textColor,
                style = textStyle,
            )
        }
        // The icon is left out when there is no onClick, even if an icon painter is passed.
        if (showIcon && icon != null && onClick != null) {
            IconButton(onClick = onClick, enabled = enabled && !loading) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = if (enabled && !loading) {
                        MaterialTheme.colors.onSurface
                    } else {
                        // While disabled or loading, the icon keeps its place but is dimmed to the
                        // disabled alpha.
                        MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                    }
                )
            }
        }
    }
}
