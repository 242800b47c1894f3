/*
 * Draws a full-width shadowed card: an optional header image on top, then a row with an optional
 * leading image, the text and, for clickable boxes, a trailing icon or a loading spinner. Errorbox
 * and the public String Infobox each wrap the card in AppTheme with a copy of the current palette,
 * overriding background and onBackground, then delegate to the overload taking icon, which fills
 * the private slot layout. Text and icon tint read MaterialTheme.colors.onBackground, so the
 * palette chosen by the wrapper colours all content.
 */
package de.elnonix.flex.compose.components

import androidx.compose.ui.tooling.preview.Preview
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.backgroundColor
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.primaryColor
import de.elnonix.flex.compose.theme.smallShape

/**
 * Error variant: the card is white in light theme and a fixed tint in dark theme, with content
 * drawn in backgroundColor. It passes no icon2, so it never shows a header image.
 */
@Composable
public fun Errorbox(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = 2131231014,
    onClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
) {
    AppTheme(
        colors = MaterialTheme.colors.copy(
            background = if (MaterialTheme.colors.isLight) Color.White else Color(0xFFEBBEBE),
            onBackground = backgroundColor,
        ),
    ) {
        // Resolves to the overload with the icon parameter, which supplies a fixed leading image;
        // iconRes becomes the trailing action icon.
        Infobox(
            icon = 2131231010,
            text = text,
            modifier = modifier,
            iconRes = iconRes,
            onClick = onClick,
            isLoading = isLoading,
        )
    }
}

/**
 * Neutral variant with the same palette switch as Errorbox, but content is drawn in primaryColor;
 * icon2, if given, becomes the header image.
 */
@Composable
public fun Infobox(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int = 2131231015,
    @DrawableRes icon2: Int? = null,
    onClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
) {
    AppTheme(
        colors = MaterialTheme.colors.copy(
            background = if (MaterialTheme.colors.isLight) Color.White else Color(0xFFC1C5CF),
            onBackground = primaryColor,
        ),
    ) {
        Infobox(
            text = text,
            iconRes = iconRes,
            modifier = modifier,
            icon = 2131231011,
            icon2 = icon2,
            onClick = onClick,
            isLoading = isLoading,
        )
    }
}

// Slot layout: the header sits above a row of leading icon, text and trailing action.
@Composable
private fun Infobox(
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
    onClick: (() -> Unit)? = null,
    textContent: @Composable RowScope.() -> Unit,
) {
    // Order matters: shadow clips to smallShape by default, so the background after it fills only
    // that shape, and clickable after it keeps its indication inside the shape. The caller's
    // modifier runs first and fillMaxWidth always last.
    Column(
        modifier = modifier
            .shadow(
                elevation = 4.dp,
                shape = smallShape,
            )
            .background(color = MaterialTheme.colors.background)
            .then(
                if (isLoading || onClick == null) {
                    // No-op modifier, so taps are ignored while loading or when no handler is
                    // given.
                    Modifier
                } else {
                    Modifier.clickable(onClick = onClick)
                },
            )
            .fillMaxWidth(),
    ) {
        header?.invoke()

        Row(
            modifier = Modifier
                .padding(localAppDimens.current.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.invoke()

            textContent()

            // The trailing slot exists only for clickable boxes: with onClick set, isLoading swaps
            // the action for a spinner sized like a button icon; with onClick null nothing shows
            // there, even when isLoading is true.
            if (onClick != null) {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                        color = MaterialTheme.colors.onBackground,
                    )
                } else {
                    action?.invoke()
                }
            }
        }
    }
}

/**
 * Maps drawable ids onto slots: icon to the leading image, icon2 to the header, iconRes to the
 * trailing icon tinted with onBackground; a null icon or icon2 leaves that slot empty. The text is
 * the row's only weighted child, so it takes all leftover width and pushes the action to the row's
 * end.
 */
@Composable
public fun Infobox(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int?,
    @DrawableRes iconRes: Int = 2131231015,
    @DrawableRes icon2: Int? = null,
    text: String,
    onClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
) {
    Infobox(
        isLoading = isLoading,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = icon?.let { { Image(painterResource(it), null) } },
        header = icon2?.let { { Image(painterResource(it), null) } },
        action = {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground,
            )
        },
        textContent = {
            Text(
                text = text,
                color = MaterialTheme.colors.onBackground,
                modifier = Modifier.weight(2f, fill = true),
            )
        },
    )
}

@Preview
@Composable
private fun InfoboxPreviews() {
    Column {
        // Renders both variants in light and then dark theme; no onClick is passed, so no trailing
        // icon appears.
        for (isDark in listOf(false, true)) {
            AppTheme(darkTheme = isDark) {
                Infobox(text = "What’s new in the Mobile-App?")

                Errorbox(text = "Fehler bei start flow")
            }
        }
    }
}
