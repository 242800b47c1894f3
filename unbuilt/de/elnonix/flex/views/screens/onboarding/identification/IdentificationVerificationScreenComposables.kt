/*
 * Text snippets and a top-bar slot for the document verification step, plus a preview. The slot
 * forwards the caller's padding to TopBar, with messageText as the empty slot.
 */
package de.elnonix.flex.views.screens.onboarding.identification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.models.DocumentType
import de.elnonix.flex.models.IdentificationDocument

internal val titleText: @Composable () -> Unit = {
  Text(text = stringResource(id = R.string.document_uploaded))
}
/**
 * Shows the upload pre-moderation message. It is used as the empty slot of verificationTopBarSlot
 * below.
 */
internal val messageText: @Composable () -> Unit = {
  Text(text = stringResource(id = R.string.identification_overview_upload_premoderation500_text))
}

internal val verificationTopBarSlot: @Composable (PaddingValues) -> Unit = {
  TopBar(
    emptySlot = messageText,
    padding = it,
  )
}

@Preview
@Composable
private fun verificationContent() {
  // Previews a passport document with no info texts. Loading is off, the verification code is
  // empty, errorText is set and hasError is false.
  IdentificationVerificationScreen(
    errorText = "some error",
    onContinue = {},
    onGoBack = {},
    document = IdentificationDocument(
      id = "some-id",
      type = DocumentType.Passport,
      name = "Some document",
      infoTexts = listOf()
    ),
    isLoading = false,
    verificationCodeText = "",
    hasError = false
  )
}
