/*
 * Builds the signup screen in two layers. SignupScreen obtains the tracker, the navigation access
 * and the SignupViewModel, collects the model's state and maps it into plain values and callbacks,
 * and SignupContent renders the form from those values alone. User input flows back through the
 * callbacks into the model's setters, and each new state recomposes the content with new values.
 * Two effects started on first composition send the signup-start event and finish the flow
 * whenever the model emits an event. The two previews call SignupContent directly with fixed
 * values, one showing an idle form and one a loading form with an error.
 */
package de.elnonix.flex.views.screens.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.DebugButton
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.LabelSwitch
import de.elnonix.flex.compose.components.PasswordStrengthHint
import de.elnonix.flex.compose.components.PasswordTextField
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.signup.SignupViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import de.elnonix.flex.views.extensions.isValidEmail
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * This is the signup screen.
 * For views without access to a viewmodel @see [SignupContent]
 */
@Composable
fun SignupScreen() {
    // Used only by the one-time start event below.
    val tracker = get<AdjustTracker>()
    val access = LocalNavigationAccess.current
    val model: SignupViewModel = koinViewModel()
    // collectAsState turns the model's state into Compose State, so reading state.value during
    // composition makes this function recompose on every new state, while lambdas below read
    // state.value when invoked and so see the state current at that moment.
    val state = model.state.collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it. The event's payload is ignored, so any
    // emission finishes the flow.
    LaunchedEffect(Unit) {
        model.events.collect {
            access.finishFlow()
        }
    }
    // Also keyed on Unit, so SIGN_UP_START is sent once per entry into composition, not once per
    // recomposition; coming back to the screen after it left sends it again.
    LaunchedEffect(Unit) {
        tracker.trackEvent(AdjustTracker.AdjustTrackingEvent.SIGN_UP_START)
    }

    TrackScreen(ScreenName("signup_cognito"))

    // The keys are the characteristics object and the Boolean result of isValidEmail, not the
    // email text, so the block reruns only when the characteristics change or the email's validity
    // flips. Typing more characters into an email that already validates keeps both keys equal and
    // reuses the cached result. Submit is enabled only when both checks pass.
    val isFormValid = remember(state.value.characteristics, state.value.email.isValidEmail()) {
        state.value.characteristics.isValid && state.value.email.isValidEmail()
    }
    // Submit has two gates: the button's enabled flag uses isFormValid, while onSubmit checks the
    // model's isSubmittable when it is called, so cognitoSignup runs only when the model agrees
    // too; the keyboard Done path in SignupContent reaches onSubmit without the enabled flag,
    // leaving isSubmittable as its only check.
    SignupContent(
        email = state.value.email,
        errorMessage = state.value.error?.message,
        isAdConsentGranted = state.value.isAdConsentGranted,
        isLoading = state.value.isLoading,
        isSubmitEnabled = isFormValid,
        onAdConsentChange = model.setAdConsentGranted,
        onSecondaryClick = { access.startFlowAt(FlexDestination.MarketingPermission, null) },
        onEmailChange = model.setEmail,
        onLoginClick = { access.startFlowAt(FlexDestination.Login, null) },
        onSubmit = { if (state.value.isSubmittable) model.cognitoSignup() },
        onDebugSkip = model::skipCognito,
        onPasswordChange = model.setPassword,
        password = state.value.password,
        passwordCharacteristics = state.value.characteristics
    )
}

/**
 * This is the implementation for the signup screen.
 * It does not depend on a viewmodel and may be previewed in android studio.
 */
@Suppress("LambdaParameterInRestartableEffect")
@Composable
private fun SignupContent(
    email: String,
    errorMessage: String?,
    isAdConsentGranted: Boolean,
    isLoading: Boolean,
    isSubmitEnabled: Boolean,
    onAdConsentChange: (Boolean) -> Unit,
    onSecondaryClick: () -> Unit,
    onEmailChange: (String) -> Unit,
    onLoginClick: () -> Unit,
    onSubmit: () -> Unit,
    onDebugSkip: () -> Unit,
    onPasswordChange: (String) -> Unit,
    password: String,
    passwordCharacteristics: PasswordValidator.PasswordCharacteristics
) {
    // Composition locals can only be read during composition, so the focus manager is taken here
    // for later use inside the keyboard callback.
    val focus = LocalFocusManager.current
    ScreenTemplate(
        topBar = { },
        content = {
            ScreenHeader(titleResId = R.string.signup_header)
            Column(
                verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)
            ) {
                // Every input is disabled while isLoading is true, so values cannot be edited
                // while a signup is in progress. The Next action moves focus downward, toward the
                // password field laid out below.
                EditableTextField(
                    value = email,
                    label = { Text(text = stringResource(id = R.string.cognito_large_label_email_address)) },
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = { focus.moveFocus(FocusDirection.Down) }),
                    onValueChange = onEmailChange,
                    enabled = !isLoading
                )

                // Done submits only when not loading, matching the disabled state; it does not
                // consult isSubmitEnabled, so any further gating happens inside onSubmit.
                PasswordTextField(
                    label = { Text(text = stringResource(id = R.string.cognito_large_label_password)) },
                    password = password,
                    onValueChange = onPasswordChange,
                    keyboardActions = KeyboardActions(onDone = { if (!isLoading) onSubmit() }),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    enabled = !isLoading,
                    modifier = Modifier.padding(top = localAppDimens.current.spacingSmall)
                )
                // Composed only for a non-null message; with null no Errorbox is composed and it
                // takes no space.
                errorMessage?.let {
                    Errorbox(text = it, modifier = Modifier.padding(top = localAppDimens.current.spacingSmall))
                }
                // Always composed, fed by the same characteristics that take part in the submit
                // check.
                PasswordStrengthHint(characteristics = passwordCharacteristics)

                // legal inter actions
                Column {
                    // The switch reports each toggle to onAdConsentChange, which SignupScreen
                    // binds to the model's setter, and it is disabled while loading.
                    LabelSwitch(
                        checked = isAdConsentGranted,
                        onCheckedChange = onAdConsentChange,
                        enabled = !isLoading,
                        label = stringResource(id = R.string.common_primary_button_consent),
                        textStyle = MaterialTheme.typography.body1,
                        modifier = Modifier.padding(top = localAppDimens.current.spacingSmall)
                    )

                    // SignupScreen binds onSecondaryClick to starting the flow at the
                    // MarketingPermission destination.
                    TextButton(
                        text = stringResource(id = R.string.common_primary_button_consent_secondary),
                        onClick = onSecondaryClick,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        enabled = !isLoading
                    )
                }

                Text(
                    stringResource(id = R.string.signup_disclaimer),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1
                )
                // DebugButton receives a single action, and onActionClick ignores which action was
                // chosen, so any debug action calls onDebugSkip, which SignupScreen binds to
                // skipCognito.
                Column {
                    // the submit button is wrapped by the debug button
                    DebugButton(
                        Modifier.padding(top = localAppDimens.current.spacingSmall),
                        listOf(SignupDebugAction.SkipCognito),
                        onActionClick = { onDebugSkip() }
                    ) {
                        // enabled follows isSubmitEnabled alone, independent of isLoading; the
                        // loading flag is passed to the button separately.
                        PrimaryButton(
                            enabled = isSubmitEnabled,
                            text = stringResource(id = R.string.common_primary_button_next),
                            onClick = onSubmit,
                            isLoading = isLoading,
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                    }

                    // SignupScreen binds onLoginClick to starting the flow at the Login
                    // destination.
                    TextButton(
                        text = stringResource(id = R.string.signup_login),
                        onClick = onLoginClick,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        enabled = !isLoading
                    )
                }
            }
        }
    )
}

/**
 * DEBUG ZONE
 *
 * For quick ui iteration these preview annotations provide a shortcut
 * for viewing the most relevant states of this screen.
 */
@Preview(showBackground = true, name = "Signup", device = Devices.PIXEL_3)
@Composable
internal fun SignupPreview() {
    @Suppress("LambdaParameterInRestartableEffect")
    AppTheme {
        // Idle state: isLoading is false so all inputs are enabled, submit is disabled, and
        // default PasswordCharacteristics feed the strength hint.
        SignupContent(
            email = "foo",
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            password = "",
            errorMessage = "null",
            onPasswordChange = { },
            onAdConsentChange = { },
            onSecondaryClick = { },
            onEmailChange = { },
            onLoginClick = { },
            onSubmit = { },
            onDebugSkip = { },
            isLoading = false,
            isAdConsentGranted = false,
            isSubmitEnabled = false
        )
    }
}

/**
 * Loading state with an error: isLoading true passes enabled = false to every text field, the
 * switch and both text buttons, while the primary button stays enabled through isSubmitEnabled and
 * also receives isLoading true.
 */
@Preview(
    showBackground = true,
    name = "Signup Error",
    device = Devices.PIXEL_3,
)
@Composable
internal fun SignupErrorPreview() {
    @Suppress("LambdaParameterInRestartableEffect")
    AppTheme {
        SignupContent(
            email = "foo",
            passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
            password = "wootwoot",
            errorMessage = "It blew up...",
            onPasswordChange = { },
            onAdConsentChange = { },
            onSecondaryClick = { },
            onEmailChange = { },
            onLoginClick = { },
            onSubmit = { },
            onDebugSkip = { },
            isLoading = true,
            isAdConsentGranted = false,
            isSubmitEnabled = true
        )
    }
}
