/*
 * Builds app-styled Material alert dialogs. InfoDialog passes a message to OkCancelDialog with no
 * cancel action. OkCancelDialog maps its arguments onto AlertDialog's slots and draws both buttons
 * through the private DialogButton. Button labels default to localized string resources, and the
 * previews render each variant inside AppTheme.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.labelStyle
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.mediumShape

/**
 * The title parameter follows the defaulted okText, so callers that keep the default must pass
 * title by name.
 */
@Composable
fun InfoDialog(
    message: String,
    onClose: () -> Unit,
    okText: String = stringResource(R.string.flex_dialog_ok),
    title: String
) {
    // Passing null for onCancelClick leaves a single OK button, and no dismiss handler is given,
    // so a back press or outside tap runs nothing.
    OkCancelDialog(
        content = {
            Text(text = message)
        },
        onCancelClick = null,
        onOkClick = onClose,
        okText = okText,
        title = title
    )
}

/**
 * The caller owns whether the dialog is shown. Each callback only reports the user's choice, so
 * the caller must stop composing the dialog to close it.
 */
@Composable
fun OkCancelDialog(
    content: @Composable () -> Unit,
    cancelText: String = stringResource(R.string.flex_dialog_cancel),
    onCancelClick: (() -> Unit)?,
    onDismissRequest: (() -> Unit)? = null,
    onOkClick: () -> Unit,
    okText: String = stringResource(R.string.flex_dialog_ok),
    title: String
) {
    // AlertDialog needs a non-null callback, so a null onDismissRequest becomes a no-op lambda,
    // and dismiss attempts leave the dialog on screen.
    AlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        confirmButton = {
            DialogButton(
                text = okText,
                onClick = onOkClick
            )
        },
        dismissButton = {
            // The cancel button is only shown when a cancel action is given
            if (onCancelClick != null) {
                DialogButton(
                    text = cancelText,
                    onClick = onCancelClick
                )
            }
        },
        title = {
            Text(
                text = title,
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h6
            )
        },
        text = content
    )
}

@Composable
private fun DialogButton(
    text: String,
    onClick: () -> Unit
) {
    // The minimum size comes from the current view configuration, so it follows the platform
    // touch-target size.
    val minimumTouchTargetSize = LocalViewConfiguration.current.minimumTouchTargetSize
    // Modifier order matters. Padding comes before clickable, so the margin does not react to
    // taps. The clip comes before clickable, so the ripple stays inside mediumShape. The size
    // comes after, so the tappable area is at least the platform minimum touch target.
    Box(
        modifier = Modifier
            .padding(end = localAppDimens.current.spacingMedium, bottom = localAppDimens.current.spacingMedium)
            .clip(shape = mediumShape)
            .clickable(onClick = { onClick() })
            .sizeIn(minWidth = minimumTouchTargetSize.width, minHeight = minimumTouchTargetSize.height),
        contentAlignment = Alignment.Center
    ) {
        // The label is centred in a box at least the minimum touch-target size.
        Text(
            text = text,
            color = MaterialTheme.colors.primary,
            style = labelStyle
        )
    }
}

@Preview
@Composable
private fun InfoDialogPreview() {
    // Previews need AppTheme so MaterialTheme colors, typography and localAppDimens resolve as
    // they do in the app.
    AppTheme {
        InfoDialog(
            message = "Message",
            onClose = {},
            title = "Title"
        )
    }
}

@Preview
@Composable
private fun OkCancelDialogPreview() {
    AppTheme {
        OkCancelDialog(
            content = {
                Text(text = "Message")
            },
            onCancelClick = {},
            onOkClick = {},
            title = "Title"
        )
    }
}

@Preview
@Composable
private fun OkCancelDialogLongTextPreview() {
    AppTheme {
        // A long message checks that the body text wraps and the buttons keep their place below
        // it.
        OkCancelDialog(
            content = {
                Text(text = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua.")
            },
            onCancelClick = {},
            onOkClick = {},
            title = "Title"
        )
    }
}
