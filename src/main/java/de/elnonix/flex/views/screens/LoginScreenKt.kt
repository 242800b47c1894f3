/*
 * Builds the login screen in two layers. LoginScreen connects a LoginViewModel obtained through
 * Koin and the navigation access to the stateless LoginScreenContent, which only draws fields and
 * reports input through callbacks. Email, password, the busy flag and the error come from the view
 * model's state flow. The mock-mode flag and the customer id live in saveable local state owned by
 * LoginScreen. Every event the view model emits sends navigation back to the start of its graph,
 * and the login action calls a different view model method depending on the mode the debug control
 * has set.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.DebugButton
import de.elnonix.flex.compose.components.EditableTextField
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.PasswordTextField
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TextButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.compose.theme.textSecondary
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoginScreen() {
    val navigation = LocalNavigationAccess.current
    val viewModel: LoginViewModel = koinViewModel()
    // Each new state value from the view model triggers recomposition, so the fields, error box
    // and loading indicator follow the flow.
    val state by viewModel.state.collectAsState()
    // Saved with rememberSaveable, so the chosen mode and the typed customer id survive
    // configuration changes; neither reaches the view model until login is pressed.
    var skipCognito by rememberSaveable { mutableStateOf(false) }
    var customerId by rememberSaveable { mutableStateOf("1a4c9ab6-52bb-40e5-ab24-a94579552f57") }

    TrackScreen(screenName = ScreenName("login"))

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. The event value is ignored, so any emission pops back to the graph start.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            navigation.popToGraphStart()
        }
    }

    LoginScreenContent(
        email = state.email,
        errorMessage = state.error?.message,
        customerId = customerId,
        onCustomerIdChange = { customerId = it },
        isMockMode = skipCognito,
        onSkipCognitoChange = { skipCognito = it },
        isLoading = state.isBusy,
        isSubmitButtonEnabled = state.canSubmit || skipCognito,
        onEmailChange = { viewModel.onEmailChange(it) },
        onForgotPasswordClick = {
            navigation.startFlowAt(FlexDestination.ForgotPassword, null)
        },
        onLoginClick = {
            if (skipCognito) {
                // Only the current customer id is passed here; the email and password typed in the
                // other mode are not sent.
                viewModel.skipCognito(customerId)
            } else {
                // Takes no arguments and relies on the email and password the view model already
                // holds in its state, so only the mode flag is checked here.
                viewModel.loginAndRefreshCustomer()
            }
        },
        onLegalClick = { navigation.navigate(FlexDestination.Legal) },
        onPasswordChange = { viewModel.onPasswordChange(it) },
        password = state.password,
        footerText = viewModel.appVersion
    )
}

/**
 * Every value arrives as a parameter and every interaction leaves as a callback, so the preview
 * can render it without a view model. isMockMode decides which of the two forms is shown.
 */
@Composable
fun LoginScreenContent(
    email: String,
    errorMessage: String?,
    customerId: String,
    onCustomerIdChange: (String) -> Unit,
    isMockMode: Boolean,
    onSkipCognitoChange: (Boolean) -> Unit,
    isLoading: Boolean,
    isSubmitButtonEnabled: Boolean,
    onEmailChange: (String) -> Unit,
    onForgotPasswordClick: () -> Unit,
    onLoginClick: () -> Unit,
    onLegalClick: () -> Unit,
    onPasswordChange: (String) -> Unit,
    password: String,
    footerText: String = ""
) {
    // Used by the keyboard actions below to move from email to password and to drop focus before
    // submitting.
    val focusManager = LocalFocusManager.current

    ScreenTemplate(bottomContent = { padding ->
        Column {
            // The image and the form split the height 2:3. With fill = false each may end up
            // smaller than its share; on a tall screen, for example, the form takes only its
            // measured height instead of three fifths.
            Box(modifier = Modifier.weight(2f, fill = false)) {
                Image(
                    bitmap = ImageBitmap.imageResource(R.drawable.img_login),
                    contentDescription = "Login Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            Column(
                modifier = Modifier
                    .weight(3f, fill = false)
                    .padding(horizontal = localAppDimens.current.spacingMedium)
            ) {
                // In mock mode only the customer id field and the error are shown. Done on the
                // keyboard submits directly through onLoginClick, without clearing focus first.
                if (isMockMode) {
                    EditableTextField(
                        value = customerId,
                        label = { Text(stringResource(R.string.content_subscription_id)) },
                        onValueChange = onCustomerIdChange,
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Ascii,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            onLoginClick()
                        }),
                        modifier = Modifier.padding(vertical = localAppDimens.current.spacingSmall)
                    )

                    errorMessage?.let {
                        Errorbox(text = errorMessage, modifier = Modifier.fillMaxWidth().padding(top = localAppDimens.current.spacingSmall))
                    }
                } else {
                    // Next moves focus downward, onto the password field that follows in this
                    // mode.
                    EditableTextField(
                        value = email,
                        label = { Text(stringResource(R.string.content_email)) },
                        onValueChange = onEmailChange,
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }),
                        modifier = Modifier.padding(top = localAppDimens.current.spacingSmall)
                    )
                }

                // The password field, its error box and the forgot-password link exist only in the
                // email/password mode. The error therefore appears under the password here and
                // under the customer id in mock mode.
                if (!isMockMode) {
                    PasswordTextField(
                        modifier = Modifier.padding(top = localAppDimens.current.spacingMedium),
                        label = { Text(stringResource(R.string.content_password)) },
                        password = password,
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                            onLoginClick()
                        }),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        onValueChange = onPasswordChange,
                    )

                    errorMessage?.let {
                        Errorbox(text = errorMessage, modifier = Modifier.fillMaxWidth().padding(top = localAppDimens.current.spacingSmall))
                    }

                    TextButton(
                        text = stringResource(R.string.login_forgot_password),
                        modifier = Modifier.align(Alignment.End),
                        onClick = onForgotPasswordClick,
                        contentPadding = PaddingValues(0.dp)
                    )
                }

                // The list holds only the action that leaves the current mode. With isMockMode
                // false it offers LoginWithCustomerId, which calls onSkipCognitoChange(true) and
                // swaps the form to the customer id field.
                DebugButton(
                    actions = listOf(if (isMockMode) LoginAction.LoginWithCognito else LoginAction.LoginWithCustomerId),
                    onActionClick = { action ->
                        when (action) {
                            LoginAction.LoginWithCognito -> onSkipCognitoChange(false)
                            LoginAction.LoginWithCustomerId -> onSkipCognitoChange(true)
                        }
                    }
                ) {
                    // Because && binds tighter than ||, the button is enabled when
                    // isSubmitButtonEnabled is true, or in mock mode when customerId is not blank.
                    // For example, false, true and "abc" give enabled, while false, false and
                    // "abc" give disabled.
                    PrimaryButton(
                        text = stringResource(R.string.login_button),
                        onClick = onLoginClick,
                        isLoading = isLoading,
                        // in mock mode a non-blank customer id is enough to log in
                        enabled = isSubmitButtonEnabled || isMockMode && customerId.isNotBlank(),
                        modifier = Modifier
                            .padding(top = localAppDimens.current.spacingSmall)
                            .weight(1f)
                    )
                }

                // Only reports the click; LoginScreen turns it into navigation to the Legal
                // destination.
                TextButton(
                    text = stringResource(R.string.disclaimer_information),
                    onClick = onLegalClick,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = localAppDimens.current.spacingMedium)
                )

                // Applies the bottom padding that ScreenTemplate hands to its bottom content to
                // this last element, so the footer text clears the template's bottom area.
                Text(
                    text = footerText,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = padding.calculateBottomPadding()),
                    color = MaterialTheme.colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            }
        }
    })
}

@Preview("Flexstar")
@Preview("Flexstar - dark")
@Composable
fun LoginScreenPreview() {
    // Mock mode is on, so the preview shows the customer id field and the error box instead of the
    // email and password fields.
    AppTheme {
        LoginScreenContent(
            email = "user@mail.example",
            errorMessage = "null",
            onPasswordChange = {},
            onEmailChange = {},
            onLoginClick = {},
            isLoading = false,
            isSubmitButtonEnabled = true,
            onForgotPasswordClick = {},
            customerId = "",
            onCustomerIdChange = {},
            isMockMode = true,
            onSkipCognitoChange = {},
            password = "",
            footerText = "app version # 0.1 hans und gretel",
            onLegalClick = {}
        )
    }
}
