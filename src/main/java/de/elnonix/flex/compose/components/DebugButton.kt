/*
 * Shows caller content in a row, followed by a more-vert button that opens a dropdown of debug
 * actions, but only when the build config enables the debug menu. The generic overload owns only
 * the menu's open state and passes each picked action to its caller. The second overload wraps it
 * for voucher actions. It gets a view model through Koin, watches its UI state for errors and its
 * voucher-added flow for successes, and feeds back an error label and a tint color.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.elnonix.flex.R
import de.elnonix.flex.util.LocalBuildConfigProvider
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun <T : DebugAction> DebugButton(
    modifier: Modifier = Modifier,
    actions: List<T>,
    label: String? = null,
    onActionClick: (T) -> Unit,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit
) {
    // Set by the icon button and cleared either on dismiss or after an action runs, so the menu
    // closes in both cases.
    var isShowingMenu by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()

        // When this flag is false only the content is drawn, so no action can be reached.
        if (LocalBuildConfigProvider.current.shouldEnableDebugMenu) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
            ) {
                Button(
                    onClick = { isShowingMenu = true },
                    elevation = ButtonDefaults.elevation(0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_baseline_more_vert_24),
                        contentDescription = null, tint = color
                    )
                }
                DropdownMenu(
                    expanded = isShowingMenu, onDismissRequest = { isShowingMenu = false },
                ) {
                    // The label row appears only when the label is non-null; its click does
                    // nothing, so it stays as a red header and leaves the menu open.
                    label?.let {
                        DropdownMenuItem(
                            onClick = {},
                            modifier = Modifier.background(Color.Red, RectangleShape),
                            content = {
                                Text(label)
                            }
                        )
                    }
                    actions.forEach { action ->
                        DropdownMenuItem(onClick = { onActionClick(action); isShowingMenu = false }) {
                            Text(action.text)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun DebugButton(
    modifier: Modifier = Modifier,
    actions: List<DebugButtonAction>,
    onActionSuccess: () -> Unit,
    onActionError: (String?) -> Unit,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit
) {
    // A success resets only the color, so an earlier message stays as the menu header.
    var errorMessage: String? by remember { mutableStateOf<String?>(null) }
    // Starts from the color passed on first composition; an error turns it red and each added
    // voucher sets it back.
    var colorState by remember { mutableStateOf(color) }
    val viewModel = koinViewModel<DebugMenuViewModel>()

    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the error object, so this runs again only when that object changes, not on every
    // recomposition.
    LaunchedEffect(uiState.error) {
        if (uiState.error != null) {
            // If the error has no message, the effect returns early, leaving the label, the color
            // and the callback untouched.
            errorMessage = uiState.error?.message ?: return@LaunchedEffect
            colorState = Color.Red
            onActionError(errorMessage)
        }
    }

    // The Unit key starts one collector while this composable stays in composition and cancels it
    // when the composable leaves.
    LaunchedEffect(Unit) {
        viewModel.voucherAdded.collect {
            colorState = color
            onActionSuccess()
        }
    }

    DebugButton(
        modifier = modifier,
        actions = actions,
        label = errorMessage,
        onActionClick = {
            when (it) {
                // Only these three actions reach the view model; any other action value falls to
                // the empty branch.
                DebugButtonAction.DslVoucher -> viewModel.addDslVoucher()
                DebugButtonAction.LteVoucher -> viewModel.addLteVoucher()
                DebugButtonAction.IccIdVoucher -> viewModel.addIccIdVoucher()
                else -> {
                    // no-op
                }
            }
        },
        color = colorState,
        backgroundColor = backgroundColor,
        content = content
    )
}
