/*
 * Draws a document section in Compose: one row per document wrapper, a confirmation switch, a
 * spinner while confirmed, and an error box. EECCView unpacks an EECCViewBinding into
 * EECCViewContent, which renders a DocumentButton for each wrapper in list order. A binding error
 * and per-document failures disable different parts of the screen. The previews build bindings for
 * the initial, fetching, confirmed and failed states.
 */
package de.elnonix.flex.compose.components

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.EECCDocument
import de.elnonix.flex.models.EECCDocumentId
import de.elnonix.flex.models.EECCDocumentWrapper

@Composable
fun EECCView(binding : EECCViewBinding) {
	// Setting enabled from error == null means any binding error greys every title, hides every
	// trailing indicator and disables the switch.
	EECCViewContent(
		errorText = binding.error,
		documents = binding.documents,
		enabled = binding.error == null,
		isConfirmed = binding.isConfirmed,
		onDocumentClick = binding.onDocumentClick,
		onConfirm = binding.onConfirmationChange
	)
}

@Composable
private fun DocumentButton(
	wrapper : EECCDocumentWrapper,
	onClick : () -> Unit,
	enabled : Boolean,
) {
	// Clickability depends only on isInProgress, not on enabled, so a row can still be tapped
	// while a binding error is shown.
	HighlightedBackground(
		modifier = Modifier.fillMaxWidth(),
		isClickable = !wrapper.isInProgress,
		onClick = onClick
	){
		val dimens = localAppDimens.current
		val colors = MaterialTheme.colors
		Row(
			Modifier
				.padding(vertical = dimens.spacingMedium)
				.padding(start = dimens.spacingMedium, end=dimens.spacingSmall),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)
		) {
			Icon(painterResource(id = wrapper.iconResId), contentDescription = null)
			Text(stringResource(id = wrapper.titleResId),
				color = if(enabled) colors.primary else colors.onSurface,
				modifier = Modifier.weight(1f))
			// When disabled, the trailing slot stays empty. Otherwise it shows a small spinner
			// while the document is in progress, or an arrow once it is not.
			if (enabled) {
				if (wrapper.isInProgress) {
					CircularProgressIndicator(
						modifier = Modifier
							.padding(end = dimens.spacingMedium)
							.size(ButtonDefaults.IconSize)
					)
				} else {
					Box(modifier = Modifier.padding(end = dimens.spacingMedium)) {
						Icon(painter = painterResource(R.drawable.ic_arrow_right),
							contentDescription = null)
					}
				}
			}
		}
	}
	// The box sits below the row, outside the clickable background. An exception with a null
	// message shows nothing.
	wrapper.exception?.message?.let { Errorbox(text = it) }
}


@Composable
private fun EECCViewContent(
	errorText : String?, documents : List<EECCDocumentWrapper>,
	enabled: Boolean,
	isConfirmed: Boolean,
	onDocumentClick : (EECCDocumentWrapper) -> Unit,
	onConfirm : (Boolean) -> Unit
) {
	// This flag only disables the switch and does not touch the rows. For example, in the error
	// preview the second wrapper carries "Fetch Failed", so fetchError is true.
	val fetchError = documents.any { it.document == null || it.exception != null }

	Column(
		verticalArrangement = Arrangement.spacedBy(1.dp),
		horizontalAlignment = Alignment.CenterHorizontally) {
		documents.forEach { DocumentButton(it, { onDocumentClick(it) }, enabled) }
		LabelSwitch(label = stringResource(id = R.string.eecc_confirmation_info),
			checked = isConfirmed,
			enabled = enabled && !fetchError,
			textStyle = MaterialTheme.typography.body1,
			onCheckedChange = onConfirm)
		// The spinner appears and disappears with an animation whenever isConfirmed flips.
		AnimatedVisibility(visible = isConfirmed) {
			CircularProgressIndicator()
		}
		errorText?.let { Errorbox(text = it) }
	}
}

@Composable
@Preview
fun EECCComponentInitialStatePreview (
) = AppTheme {
	// With an empty list, any() returns false and error is null, so the switch is enabled even
	// though no document rows are drawn.
	EECCView(binding = EECCViewBinding(emptyList(), null, false, {}, {}))
}


@Composable
@Preview
fun EECCComponentFetchingStatePreview (
) = AppTheme {
	EECCView(binding = EECCViewBinding(
			listOf(EECCDocumentWrapper.FetchingDocument(EECCDocumentId.ContractInformation),
				EECCDocumentWrapper.FetchingDocument(EECCDocumentId.ContractualSummary)
			), null, false, {}, {}
	))
}

@Composable
@Preview
fun EECCComponentConfirmedPreview (
) = AppTheme {
	EECCView(binding = EECCViewBinding(
			listOf(EECCDocumentWrapper.FetchedDocument(EECCDocument(EECCDocumentId.ContractInformation, false, ""), null),
				EECCDocumentWrapper.FetchedDocument(EECCDocument(EECCDocumentId.ContractualSummary, false, ""), null)
			), null, true, {}, {}
	))
}

@Composable
@Preview
fun EECCComponentWithErrorPreview (
) = AppTheme {
	// The "Error" text sets enabled to false and the failed wrapper sets fetchError, so both paths
	// disable the switch here, and "Fetch Failed" appears under its row.
	EECCView(binding = EECCViewBinding(
			listOf(EECCDocumentWrapper.DummyDocument(EECCDocumentId.ContractInformation),
				EECCDocumentWrapper.FetchedDocument(EECCDocument(EECCDocumentId.ContractualSummary, false, ""),
					exception = Exception("Fetch Failed")
				)
			), "Error", false, {}, {}
	))
}
