/*
 * Builds a shared screen layout: a Scaffold with optional top and bottom bars whose body stacks
 * several layered content slots, plus a scrolling column or lazy list limited to a readable width.
 * System bar insets are handed to each bar and slot as PaddingValues, or applied as padding to a
 * layer. Each inset goes only to places where no bar is present to take it. The private
 * WindowInsets extension picks which insets a padding value covers, and the public contentPadding
 * wraps it for callers. LocalReadableContentWidth bounds the width of both the column and the
 * list.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import de.elnonix.flex.compose.navigation.Destination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.util.LocalBuildConfigProvider

/**
 * Maximum width of readable content, 480.dp by default.
 */
val LocalReadableContentWidth = compositionLocalOf<Dp> { 480.dp }

/**
 * General screen template: a [Scaffold] with optional bars and layered content slots.
 * Where a bar is missing, the matching system bar insets are applied to the content instead.
 */
@Composable
fun ScreenTemplate(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    backgroundColor: Color = MaterialTheme.colors.background,
    topContent: @Composable BoxScope.(PaddingValues) -> Unit = {},
    backgroundContent: @Composable BoxScope.(PaddingValues) -> Unit = {},
    middleContent: @Composable BoxScope.() -> Unit = {},
    bottomContent: @Composable BoxScope.(PaddingValues) -> Unit = {},
    scrollHeaderContent: @Composable (ColumnScope.(ScrollState) -> Unit)? = null,
    content: @Composable (ColumnScope.(ScrollState) -> Unit)? = null,
    listContent: (LazyListScope.(LazyListState) -> Unit)? = null,
    topBar: @Composable ((PaddingValues) -> Unit)? = null,
    bottomBar: @Composable ((PaddingValues) -> Unit)? = null,
) {

    // The navigation access is read here, in composition, because the long-press callback below
    // runs outside composition and cannot read a composition local itself.
    val navigationAccess = LocalNavigationAccess.current
    // The outer Box lets the debug touch target sit above the whole Scaffold, bars included.
    Box {
        // Each bar gets the inset for its own edge only: top-only padding resolves to status bars
        // and bottom-only padding to navigation bars.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { topBar?.invoke(contentPadding(useBottomInset = false)) },
            bottomBar = { bottomBar?.invoke(contentPadding(useTopInset = false)) },
            backgroundColor = backgroundColor,
            content = { scaffoldPadding ->

                Box(
                    Modifier.padding(scaffoldPadding)
                ) {
                    // Layers in this Box are drawn in call order, so background comes first and
                    // the scrolling column or list last, on top of everything else.
                    backgroundContent(contentPadding())

                    // Without a top bar nothing above has consumed the status bar, so this layer
                    // pads for it itself.
                    val bottomLayerModifier = Modifier.fillMaxSize()
                        .let { if (topBar == null) it.statusBarsPadding() else it }
                    Box(bottomLayerModifier) {
                        // The bottom slot gets navigation bar insets as a value rather than as
                        // padding, so it can decide how to place itself against that edge.
                        bottomContent(contentPadding(useTopInset = false))
                    }

                    // This mirrors the bottom layer: it pads for the navigation bar only when no
                    // bottom bar exists, and passes status bar insets to the slot.
                    val topLayerModifier = Modifier.fillMaxSize()
                        .let { if (bottomBar == null) it.navigationBarsPadding() else it }
                    Box(topLayerModifier) {
                        topContent(contentPadding(useBottomInset = false))
                    }

                    // The middle layer is padded on both edges wherever a bar is missing, and it
                    // receives no padding value.
                    val middleLayerModifier = Modifier.fillMaxSize()
                        .let { if (topBar == null) it.statusBarsPadding() else it }
                        .let { if (bottomBar == null) it.navigationBarsPadding() else it }
                    Box(middleLayerModifier) {
                        middleContent()
                    }

                    // content and listContent are independent; if both are given, both are
                    // laid out on top of each other.
                    if (content != null) {
                        // The scroll state is shared by the header and the main content, so both
                        // can react to the same scroll position.
                        val scrollState = rememberScrollState()
                        // Only the navigation bar is padded here, and only without a bottom bar.
                        // Status bar padding is not applied to this column.
                        DraggableColumn(
                            modifier = Modifier.fillMaxWidth()
                                .let { if (bottomBar == null) it.navigationBarsPadding() else it },
                            horizontalAlignment = Alignment.CenterHorizontally,
                            state = scrollState,
                        ) {
                            // The header sits outside the readable-width column below, so it can
                            // span the full width and is not padded.
                            if (scrollHeaderContent != null) {
                                Column {
                                    scrollHeaderContent(this, scrollState)
                                }
                            }
                            // readable content: centered and limited to the readable width
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = localAppDimens.current.spacingMedium)
                                    .padding(vertical = localAppDimens.current.spacingMedium)
                                    .sizeIn(maxWidth = LocalReadableContentWidth.current)
                                    .align(Alignment.CenterHorizontally),
                                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingMedium),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Content runs in the inner column's scope, so its children are
                                // spaced by spacingMedium and limited to the readable width.
                                content(this, scrollState)
                            }
                        }
                    }

                    // Unlike content, listContent is not composable itself. It runs in the
                    // LazyListScope builder with the remembered list state.
                    listContent?.let {
                        // The width math centres the items by padding the list instead of
                        // narrowing it. For example, with a 800dp screen and a 480dp width the
                        // padding is (800 - 480) / 2 = 160dp. On a 360dp screen the result is
                        // -60dp, so max falls back to spacingMedium.
                        val listState = rememberLazyListState()
                        // horizontal padding centers the items within the readable width
                        val horizontalPadding = max(
                            ((LocalConfiguration.current.screenWidthDp - LocalReadableContentWidth.current.value) / 2).dp,
                            localAppDimens.current.spacingMedium
                        )
                        // Vertical padding is part of contentPadding rather than a modifier, so
                        // the first and last items can still scroll under the edges.
                        val verticalPadding = localAppDimens.current.spacingMedium
                        DraggableLazyColumn(
                            modifier = Modifier.fillMaxWidth()
                                .let { modifier -> if (bottomBar == null) modifier.navigationBarsPadding() else modifier },
                            state = listState,
                            contentPadding = PaddingValues(
                                horizontal = horizontalPadding,
                                vertical = verticalPadding
                            ),
                            verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) { it(this, listState) }
                    }
                }
            }
        )
        // debug menu entry, only when enabled by the build config
        if (LocalBuildConfigProvider.current.shouldEnableDebugMenu) {
            // invisible touch target that opens the debug menu on long press
            Box(
                modifier = Modifier
                    .padding(WindowInsets.contentPadding(bottom = false))
                    .size(120.dp, 50.dp)
                    .pointerInput(Unit) {
                        // A long press starts the debug destination flow with a null argument. The
                        // target is 120 by 50dp and sits below the status bar inset, at the top
                        // start.
                        detectTapGestures(onLongPress = {
                            navigationAccess.startFlowAt(Destination.Debug, null)
                        })
                    }
            )
        }
    }
}

/**
 * This public wrapper lets callers request the same inset combinations the template hands to its
 * slots.
 */
@Composable
fun contentPadding(
    useTopInset: Boolean = true,
    useBottomInset: Boolean = true,
): PaddingValues = WindowInsets.contentPadding(
    top = useTopInset,
    bottom = useBottomInset
)

/**
 * Top selects the status bar inset and bottom the navigation bar inset. Both together give
 * systemBars.
 */
@Composable
private fun WindowInsets.Companion.contentPadding(
    top: Boolean = true,
    bottom: Boolean = true,
): PaddingValues {
    return when {
        (top && bottom) -> systemBars
        // Every case without top, including both flags false, falls through to navigationBars.
        top -> statusBars
        else -> navigationBars
    }.asPaddingValues()
}
