package de.elnonix.flex.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Close callback is a no-op, so clicking close changes no state here.
 */
val infoDialogContent: @Composable () -> Unit =
    {
        InfoDialog(
            titleTextRes = "Relevant information",
            contentText = "This is an information to the user",
            onCloseButtonClicked = {},
        )
    }

private val infoTextContent: @Composable () -> Unit =
    { Text("This is an information the user needs to decide upon") }

/**
 * Unlike InfoDialog's plain string, OkCancelDialog takes its body as a composable lambda.
 */
val decisionDialogContent: @Composable () -> Unit =
    {
        OkCancelDialog(
            titleTextRes = "Decision needed",
            contentText = infoTextContent,
            onCancelButtonClicked = {},
            onOKButtonClicked = {}
        )
    }

val decisionTextContent: @Composable () -> Unit =
    { Text("This is an information the user needs to decide upon") }

/**
 * Overrides the default button labels with longer texts; both callbacks are no-ops.
 */
val longDecisionDialogContent: @Composable () -> Unit =
    {
        OkCancelDialog(
            titleTextRes = "Decision needed",
            contentText = decisionTextContent,
            okButtonText = "Longer text Yes",
            cancelButtonText = "Longer text No",
            onCancelButtonClicked = {},
            onOKButtonClicked = {}
        )
    }
