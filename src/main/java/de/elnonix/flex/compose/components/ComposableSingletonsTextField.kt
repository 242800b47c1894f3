/*
 * Defines reusable composable lambdas for text fields: two render TextFieldPreviewContent, three
 * show a "Label" text and one shows "Password".
 */
package de.elnonix.flex.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val textFieldLambda1: @Composable (() -> Unit) = @Composable {
    TextFieldPreviewContent()
}

@Suppress("ktlint")
internal val textFieldLambda2: @Composable (() -> Unit) = @Composable {
    TextFieldPreviewContent()
}

@Suppress("ktlint")
internal val textFieldLabelLambda: @Composable (() -> Unit) = @Composable {
    // Shows the same text as textFieldLambda4 and textFieldLambda5, but each value is its own
    // lambda instance, so every caller gets identical output whichever name it picks.
    Text( "Label")
}

@Suppress("ktlint")
internal val textFieldLambda4: @Composable (() -> Unit) = @Composable {
    Text("Label")
}

@Suppress("ktlint")
internal val textFieldLambda5: @Composable (() -> Unit) = @Composable {
    Text("Label")
}

@Suppress("ktlint")
internal val textFieldPasswordLambda: @Composable (() -> Unit) = @Composable {
    Text( "Password")
}
