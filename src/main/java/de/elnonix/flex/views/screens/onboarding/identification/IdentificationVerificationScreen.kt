/*
 * Shows the identity-document number entry step and wires it to a view model.
 * IdentificationVerificationScreen collects the view model's state, passes it into the stateless
 * IdentificationVerificationScreenContent and ends the navigation flow when the view model emits
 * an event. The content lays out a header, the document loader with its label, a text field that
 * takes focus once, an optional error box and a submit button. Both the keyboard Done action and
 * the button call onDone with the current number, which the wrapper turns into viewModel.updateId.
 */
package de.elnonix.flex.views.screens.onboarding.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.IdentificationDocumentLoader
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckDocumentVerificationViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun IdentificationVerificationScreen(document: IdentificationDocument) {
    // Read during composition, so the lambdas below capture this navigation instance.
    val navigationAccess = LocalNavigationAccess.current

    // Koin provides the view model scoped to the current owner, so recompositions reuse the same
    // instance and its state.
    val viewModel = koinViewModel<IdCheckDocumentVerificationViewModel>()

    // collectAsState turns the view model's state flow into Compose state, so each read of
    // state.value below triggers recomposition when a new state arrives.
    val state = viewModel.state.collectAsState()

    TrackScreen(
        screenName = ScreenName("identification_identity")
    )

    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            // The emitted value is not inspected; any event finishes the flow.
            navigationAccess.finishFlow()
        }
    }

    // Every field comes from the same state snapshot; error is reduced to its message, so a null
    // error or a null message hides the error box.
    IdentificationVerificationScreenContent(
        document = document,
        error = state.value.error?.message,
        documentNumber = state.value.documentNumber,
        isSubmittable = state.value.isSubmittable,
        isLoading = state.value.isLoading,
        onDone = {
            viewModel.updateId(document.documentTypeId)
        },
        onDocumentNumberChange = { viewModel.onDocumentNumberChange(it) },
    )
}

/**
 * Holds no business state: inputs arrive as parameters and edits go out through callbacks, so it
 * can be rendered with fixed values.
 */
@Composable
fun IdentificationVerificationScreenContent(
    document: IdentificationDocument,
    error: String?,
    documentNumber: String,
    isSubmittable: Boolean,
    isLoading: Boolean,
    onDone: (String) -> Unit,
    onDocumentNumberChange: (String) -> Unit,
) {
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // onGloballyPositioned runs on every layout, so this remembered flag limits the focus request
    // to a single call.
    val focusFirstRender = remember { mutableStateOf(true) }

    ScreenTemplate(
        topBar = {
            Text(
                text = stringResource(id = R.string.id_check_container_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1,
                color = MaterialTheme.colors.onBackground,
                modifier = Modifier.fillMaxWidth()
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)
            ) {
                // Title and loader share one column so spacingSmall separates them.
                ScreenHeader(titleResId = R.string.identification_step_text_1)

                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The trailing lambda is the slot content shown inside the loader, here the
                    // document's label.
                    IdentificationDocumentLoader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = localAppDimens.current.spacingSmall
                            ),
                        document = document
                    ) {
                        Text(
                            text = document.label,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.getTextColorForTheme(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }

            EditableTextField(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onGloballyPositioned {
                        // Request focus only once, on the first layout pass
                        if (focusFirstRender.value) {
                            // Cleared before requestFocus, so any later positioning callback,
                            // including one caused by the focus change, skips this branch.
                            focusFirstRender.value = false
                            focusRequester.requestFocus()
                        }
                    },

                value = documentNumber,
                onValueChange = onDocumentNumberChange,
                label = {
                    Text(text = stringResource(id = R.string.identification_document_number))
                },

                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onDone(documentNumber) }
                ),
                singleLine = true,
                enabled = !isLoading
            )

            error?.let {
                // Shown only while a message is present and placed between the field and the
                // button.
                Errorbox(
                    text = it
                )
            }

            val bottomText = stringResource(id = R.string.id_check_container_btn)
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onDone(documentNumber) },
                text = bottomText,
                isLoading = isLoading,
                enabled = isSubmittable
            )
        }
    )
}
