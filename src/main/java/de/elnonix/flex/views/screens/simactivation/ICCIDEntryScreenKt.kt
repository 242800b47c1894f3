/*
 * Shows the screen where the user types an ICCID by hand during SIM activation. The public
 * composable gets the view model from Koin, collects its state, and passes plain values and
 * callbacks to a stateless content composable, which the previews also render with fixed data.
 * Each edit goes through the view model's change listener. The button or the keyboard's Done
 * action sends the current code for validation, and each activation event the view model emits
 * closes the navigation flow.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import org.koin.androidx.compose.koinViewModel
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iccid
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel

@Composable
fun ICCIDEntryScreen() {
  val navigationAccess = LocalNavigationAccess.current
  val viewModel: SimActivationViewModel = koinViewModel()

  val uiState by viewModel.state.collectAsState()

  // Keyed on Unit, so collection starts once when the screen enters composition and survives
  // recompositions; it is cancelled when the screen leaves, so no event can finish the flow after
  // that.
  LaunchedEffect(Unit) {
    viewModel.activationEvents.collect {
      navigationAccess.finishFlow()
    }
  }

  TrackScreen(ScreenName("iccid_manually"))

  // The code is wrapped in Iccid only on submit, while typing passes raw strings; the field is
  // disabled and the button shows progress while isLoading is true.
  ICCIDEntryScreenContent(
    enteredCode = uiState.enteredCode,
    errorMessage = uiState.error?.message,
    onNextClick = { viewModel.validateAndUpdateIccid(Iccid(uiState.enteredCode)) },
    onCodeChanged = viewModel.simNumberChangedListener,
    isEnteredCodeValid = uiState.isEnteredCodeValid,
    isLoading = uiState.isLoading
  )
}

@Composable
private fun ICCIDEntryScreenContent(
  enteredCode: String,
  onCodeChanged: (String) -> Unit,
  isEnteredCodeValid: Boolean,
  isLoading: Boolean,
  errorMessage: String?,
  onNextClick: () -> Unit
) {
  val focusRequester = remember { FocusRequester() }
  // Remembered flag, because onGloballyPositioned runs on every layout pass and without it focus
  // would be pulled back to the field on each one; requesting focus here also waits until the
  // requester is attached, since requesting earlier throws.
  val isFocusRequestPending = remember { mutableStateOf(true) }

  ScreenTemplate(
    topBar = {},
    content = {
      ScreenHeader(
        titleResId = R.string.sim_activation_iccid_title,
        subtitleResId = R.string.sim_activation_iccid_text
      )

      EditableTextField(
        modifier = Modifier
          .focusRequester(focusRequester)
          .onGloballyPositioned {
            // Request focus only once, on the first layout pass
            if (isFocusRequestPending.value) {
              // Cleared before the request so later layout passes skip this block even if focus
              // moves away.
              isFocusRequestPending.value = false
              focusRequester.requestFocus()
            }
          },
        keyboardActions = KeyboardActions(onDone = {
          if (isEnteredCodeValid) {
            onNextClick()
          } else {
            // An invalid code on Done keeps focus in the field instead of submitting, so the user
            // can keep editing.
            focusRequester.requestFocus()
          }
        }),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        label = { Text(text = "Enter ICCID") },
        value = enteredCode,
        maxLength = 20,
        onValueChange = onCodeChanged,
        enabled = !isLoading
      )

      if (errorMessage != null) {
        Errorbox(text = errorMessage)
      }

      PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.sim_activation_iccid_cta),
        onClick = onNextClick,
        isLoading = isLoading,
        enabled = isEnteredCodeValid
      )
    }
  )
}

/**
 * Valid 19-digit code with no error, so the button is enabled.
 */
@Preview
@Composable
private fun ICCIDEntryScreenPreview() {
  AppTheme {
    ICCIDEntryScreenContent(
      enteredCode = "1234567890123456789",
      errorMessage = null,
      onNextClick = {},
      onCodeChanged = {},
      isEnteredCodeValid = true,
      isLoading = false
    )
  }
}

/**
 * A one-digit invalid code with a two-line message shows the error box and a disabled button.
 */
@Preview
@Composable
private fun ICCIDEntryScreenErrorPreview() {
  AppTheme {
    ICCIDEntryScreenContent(
      enteredCode = "1",
      errorMessage = "This is not a valid ICCID number.\nPlease try again.",
      onNextClick = {},
      onCodeChanged = {},
      isEnteredCodeValid = false,
      isLoading = false
    )
  }
}
