/*
 * Renders text list rows and a lazy list built from them. The two-headline ListItem decides
 * whether a row reacts to clicks and builds the row body once through listItemContent. It then
 * wraps that body in RippleColumn, with a lambda bound to the row's index, or in a plain Column.
 * The one-headline ListItem forwards to it with no second headline. RippleItemsLazyColumn puts an
 * optional header row and one row per entry of items into DraggableLazyColumn, and passes each
 * entry's position to onItemClick.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A list item with one or two headlines, followed by [divider].
 *
 * The item is clickable only when it is not [selected] and [onClick] is set;
 * a click passes [index] to [onClick].
 */
@Composable
public fun ListItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    tint: Color = MaterialTheme.colors.onSurface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    divider: @Composable () -> Unit = {
        Divider(
            color = tint,
            thickness = if (enabled) 3.dp else 1.dp
        )
    },
    headline1: String,
    headline2: String? = null,
    index: Int,
    selected: Boolean = false,
    icon: ImageVector? = null,
    onClick: ((Int) -> Unit)? = null,
    containerColor: Color? = null,
    badgeText: String? = null,
    headline1MaxLines: Int = 5,
    headline2MaxLines: Int = 5,
    painter: Painter = painterResource(2131230977),
    paddingStart: Float = 4f,
    paddingEnd: Float = 24f
) {
    // Recomputed only when selected or onClick changes. For example, selected=false with a handler
    // gives true, while selected=true gives false even with a handler, so a selected row takes no
    // clicks and shows no trailing painter icon.
    val clickable by remember(selected, onClick) {
        mutableStateOf(!selected && onClick != null)
    }

    // listItemContent returns a composable lambda instead of drawing, so the same body can sit
    // inside either container below. Passing clickable in makes the trailing icon appear exactly
    // when the row reacts to clicks.
    val content = listItemContent(
        paddingStart,
        paddingEnd,
        divider,
        icon,
        selected,
        tint,
        clickable,
        painter,
        contentColor,
        badgeText,
        enabled,
        headline1,
        headline1MaxLines,
        headline2,
        headline2MaxLines
    )

    if (clickable) {
        // Remembered per onClick and index so RippleColumn gets the same lambda across recompositions
        // unless one of them changes.
        val onItemClick: () -> Unit = remember(onClick, index) {
            { onClick?.invoke(index) }
        }
        // containerColor is used only in this branch, so a row that is not clickable ignores it.
        RippleColumn(modifier, headline1, onItemClick, containerColor) {
            content()
        }
    } else {
        // modifier goes on the outer container in both branches, while the inner Row always fills
        // the available width.
        Column(modifier = modifier) {
            content()
        }
    }
}

/**
 * One-headline form. It leaves headline2 null, so the second Text is never drawn, and its
 * paddingEnd default is 16 rather than the 24 of the two-headline form.
 */
@Composable
public fun ListItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    tint: Color = MaterialTheme.colors.onSurface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    divider: @Composable () -> Unit = {
        Divider(
            color = tint,
            thickness = if (enabled) 3.dp else 1.dp
        )
    },
    headline: String,
    index: Int,
    selected: Boolean = false,
    icon: ImageVector? = null,
    onClick: ((Int) -> Unit)? = null,
    containerColor: Color? = null,
    badgeText: String? = null,
    headlineMaxLines: Int = 5,
    painter: Painter = painterResource(2131230977),
    paddingStart: Float = 4f,
    paddingEnd: Float = 16f
) {
    ListItem(
        modifier = modifier,
        enabled = enabled,
        tint = tint,
        contentColor = contentColor,
        divider = divider,
        headline1 = headline,
        index = index,
        selected = selected,
        icon = icon,
        onClick = onClick,
        containerColor = containerColor,
        badgeText = badgeText,
        headline1MaxLines = headlineMaxLines,
        painter = painter,
        paddingStart = paddingStart,
        paddingEnd = paddingEnd
    )
}

// Builds the row content shared by the clickable and the plain list item.
@Composable
private inline fun listItemContent(
    paddingStart: Float,
    paddingEnd: Float,
    noinline divider: @Composable () -> Unit,
    icon: ImageVector?,
    selected: Boolean,
    tint: Color,
    clickable: Boolean,
    painter: Painter,
    contentColor: Color,
    badgeText: String?,
    enabled: Boolean,
    headline1: String,
    headline1MaxLines: Int,
    headline2: String?,
    headline2MaxLines: Int
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = paddingStart.dp, end = paddingEnd.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon is tinted with tint, not contentColor, as are the badge and the
        // trailing icon.
        icon?.let {
            Icon(imageVector = it, contentDescription = null, tint = tint)
        }
        // weight(1f) gives the headlines only the width left after the icon, badge and trailing
        // icon, so long text is cut with an ellipsis after the max line count (5 by default)
        // instead of pushing those elements out.
        Column(modifier = Modifier.weight(1f)) {
            // headline1 turns bold when the row is enabled or selected; headline2 never does.
            Text(
                text = headline1,
                color = contentColor,
                maxLines = headline1MaxLines,
                overflow = TextOverflow.Ellipsis,
                fontWeight = if (enabled || selected) FontWeight.Bold else FontWeight.Normal
            )
            headline2?.let {
                Text(
                    text = it,
                    color = contentColor,
                    maxLines = headline2MaxLines,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The badge sits between the headlines and the trailing icon.
        badgeText?.let {
            Text(text = it, color = tint, fontWeight = FontWeight.Bold)
        }
        if (clickable) {
            Icon(painter = painter, contentDescription = null, tint = tint)
        }
    }
    divider()
}

@Composable
public fun RippleItemsLazyColumn(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    header: String? = null,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colors.onSurface,
    dividerColor: Color = MaterialTheme.colors.onSurface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    painter: Painter = painterResource(2131230977),
    divider: @Composable () -> Unit = {
        Divider(color = dividerColor)
    },
    items: List<Any>,
    onItemClick: (Int) -> Unit,
    paddingStart: Float = 4f,
    paddingEnd: Float = 24f
) {
    // Rows are added without keys, so each row's place in the list comes only from the order in
    // which items are added below.
    DraggableLazyColumn(
        modifier = modifier,
        contentPadding = padding
    ) {
        // The header row gets no onClick, so it is never clickable and its index is never passed
        // anywhere. Like every row here, it uses this function's divider, which defaults to
        // dividerColor at the default thickness and does not depend on enabled.
        if (header != null) item {
            ListItem(
                enabled = enabled,
                tint = tint,
                contentColor = contentColor,
                divider = divider,
                headline = header,
                index = -6, // Index doesn't matter here.
                painter = painter,
                paddingStart = paddingStart,
                paddingEnd = paddingEnd
            )
        }

        // Click indices count only entries of items, not the header. With a header, clicking the
        // third visible row calls onItemClick(1). An empty list leaves only the header, or
        // nothing.
        items.forEachIndexed { idx, _ ->
            item {
                // These rows are never selected and always get onItemClick, so each one is
                // clickable and shows the painter icon. Each headline is the entry's toString
                // through the string template.
                ListItem(
                    enabled = enabled,
                    tint = tint,
                    contentColor = contentColor,
                    divider = divider,
                    headline = "${items[idx]}",
                    index = idx,
                    onClick = onItemClick,
                    painter = painter,
                    paddingStart = paddingStart,
                    paddingEnd = paddingEnd
                )
            }
        }
    }
}
