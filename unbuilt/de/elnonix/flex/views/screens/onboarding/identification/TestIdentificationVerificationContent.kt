/*
 * Preview that renders the content inside AppTheme with fixed sample values and no-op callbacks.
 * isLoading is true, so it shows the disabled field, the loading button and the error box
 * together.
 */
package de.elnonix.flex.views.screens.onboarding.identification

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.models.IdentificationDocument

@Preview
@Composable
fun TestIdentificationVerification() {
    AppTheme {
        IdentificationVerificationScreenContent(
            document = IdentificationDocument.MRZ_DRIVER_LICENCE_B1,
            error = "dasdad",
            documentNumber = "123456",
            onDone = { },
            isSubmittable = true,
            onDocumentNumberChange = { },
            isLoading = true
        )
    }
}
