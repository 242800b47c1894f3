/*
 * Shows the onboarding step that asks for first name, last name and birth date, then moves on to
 * the postal code step. PersonalDataNameScreen gets its view model and tracker through Koin,
 * collects the view model's state and hands each value to the stateless
 * PersonalDataNameScreenContent. Each user callback is routed back to a view model method. The
 * Next button only calls updateCustomerRemotely; navigation happens later, only when the view
 * model emits on its events flow.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.datePickerField
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataNameViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun PersonalDataNameScreen() {
    // Injected here so the start event below can be sent from a composable without passing a
    // tracker in.
    val adjustTracker = koinInject<AdjustTracker>()
    val navigation = LocalNavigationAccess.current

    val viewModel = koinViewModel<PersonalDataNameViewModel>()
    // Each new state from the view model triggers recomposition, so the fields, error box and
    // button always reflect the latest state.
    val viewState by viewModel.state.collectAsState()

    // Keyed on Unit, so collection starts once while the screen stays in composition. Every
    // emitted event, whatever its value, navigates to the postal code step.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigation.navigate(FlexDestination.AddressPostalCode)
        }
    }

    TrackScreen(screenName = ScreenName("name_age"))

    // Runs once each time the screen enters composition, not on recomposition, so the start event
    // is not repeated while the user types.
    LaunchedEffect(Unit) {
        adjustTracker.trackEvent(AdjustTracker.AdjustTrackingEvent.PERSONAL_DATA_START)
    }

    // A null error, or an error whose message is null, yields a null errorMessage, which hides the
    // error box.
    PersonalDataNameScreenContent(
        firstName = viewState.firstName,
        lastName = viewState.lastName,
        birthDate = viewState.birthday,
        loading = viewState.isLoading,
        errorMessage = viewState.error?.message,
        canSubmit = viewState.isValid,
        onFirstNameChange = { viewModel.onFirstNameChange(it) },
        onLastNameChange = { viewModel.onLastNameChange(it) },
        onBirthDateChange = { viewModel.onDateOfBirthChange(it) },
        onNext = { viewModel.updateCustomerRemotely() },
    )
}

/**
 * Holds no state of its own apart from the focus manager. Every value comes in as a parameter and
 * every change goes out through a callback, so the caller owns all data.
 */
@Composable
internal fun PersonalDataNameScreenContent(
    canSubmit: Boolean,
    birthDate: CustomDate?,
    errorMessage: String?,
    firstName: String,
    loading: Boolean,
    lastName: String,
    onBirthDateChange: (CustomDate) -> Unit,
    onNext: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
) {
    // Used by the keyboard actions below to move from the first name field to the last name field
    // and to end editing after the last field.
    val focusManager = LocalFocusManager.current
    ScreenTemplate(
        topBar = ComposableSingletonsPersonalDataNameScreenKt.`lambda-4`,
        content = {
            ScreenHeader(
                titleResId = R.string.personalDataNameScreen_title,
                subtitleResId = R.string.personalDataNameScreen_subtitle
            )

            Column(verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.personalDataNameScreen_nameHeading),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                // Input is disabled while loading so values cannot change during a submission. The
                // keyboard's Next action moves focus down to the last name field.
                EditableTextField(
                    value = firstName,
                    enabled = !loading,
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    label = { Text(stringResource(R.string.field_firstName_label)) },
                    singleLine = true,
                    onValueChange = { onFirstNameChange(it) }
                )

                // Declares ImeAction.Done, whose action clears focus, so editing ends on this
                // field instead of moving on.
                EditableTextField(
                    value = lastName,
                    enabled = !loading,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    label = { Text(stringResource(R.string.field_lastName_label)) },
                    singleLine = true,
                    onValueChange = { onLastNameChange(it) }
                )
            }

            Column(verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.personalDataNameScreen_birthdayHeading),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                Column(verticalArrangement = Arrangement.Top) {
                    // maxDate is recomputed on each recomposition as today minus eighteen years.
                    // For example, if today is the 10th of a month in year Y, maxDate is the 10th
                    // of that month in year Y−18.
                    datePickerField(
                        value = birthDate,
                        enabled = !loading,
                        onValueChange = onBirthDateChange,
                        label = stringResource(R.string.field_dateOfBirth_label),
                        maxDate = CustomDate
                            .today()
                            .minusEighteenYears()
                    )

                    // Caption shown under the picker, aligned to the start edge and separated from
                    // it by the tiny spacing.
                    Text(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(top = localAppDimens.current.spacingTiny),
                        text = stringResource(R.string.personalDataNameScreen_birthdayRequirement),
                        style = MaterialTheme.typography.caption
                    )
                }
            }

            if (errorMessage != null) {
                // Shown only when errorMessage is non-null, so it disappears as soon as the
                // state's error, or that error's message, becomes null.
                Errorbox(text = errorMessage)
            }

            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.general_next),
                enabled = canSubmit,
                isLoading = loading,
                onClick = onNext
            )
        }
    )
}

@Preview(device = Devices.PIXEL_4, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CustomerDetailsScreenContentPreview() {
    AppTheme {
    }
}
