/*
 * Holds composable lambdas for the signup flow's intro, confirmation and email/password screens as
 * fields of nested objects, so each lambda is built once and the same instance is reused. Text
 * lambdas feed TopBar as its title slot, and each top-bar lambda forwards the padding it receives
 * to TopBar. The content lambdas call the screen content functions with fixed sample values and
 * empty callbacks. The paired content lambdas differ in a few inputs only, such as the error text.
 */
package de.elnonix.flex.views.screens.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.viewmodels.utils.PasswordValidator

/**
 * Groups one nested object per signup screen; the fields are initialized as plain vals, so each
 * lambda is created once per object.
 */
internal object ComposableSingletons {
    internal object SignupIntroScreenKt {
        //region Top bar
        val introTextLambda1: @Composable () -> Unit = @Composable {
            // Reads the intro page title from resources on each composition; introTopBarLambda
            // passes this lambda as its title.
            Text(text = stringResource(id = R.string.intro_page_title))
        }

        /**
         * Builds the intro top bar by passing the caller's padding to TopBar together with the
         * title lambda above.
         */
        val introTopBarLambda: @Composable (paddingValues: PaddingValues) -> Unit =
            @Composable { paddingValues ->
                TopBar(
                    paddingValues = paddingValues,
                    title = introTextLambda1
                )
            }
        //endregion

        //region Intro screen
        val introScreenLambda3: @Composable () -> Unit = @Composable {
            // The number string is passed as the format argument to intro_page_link_text, and the
            // trailing empty lambda is passed as the last parameter.
            showSignupIntroScreenContent(
                stringResource(id = R.string.intro_page_link_text, "+49 111 1111")
            ) {}
        }
        //endregion

    }

    internal object SignupConfirmationScreenKt {
        //region Top bar
        val confirmationLambda1: @Composable () -> Unit = @Composable {
            // Shows the contract confirmation number title text from resources.
            Text(text = stringResource(id = R.string.contract_confirmation_number_title))
        }

        /**
         * Shows the contract confirmation mail title text from resources.
         */
        val confirmationLambda2: @Composable () -> Unit = @Composable {
            Text(text = stringResource(id = R.string.contract_confirmation_mail_title))
        }

        /**
         * Holds the submit-contract title, which confirmationTopBarLambda uses as the confirmation
         * screen's top bar title.
         */
        val confirmationLambda3: @Composable () -> Unit = @Composable {
            Text(text = stringResource(id = R.string.contract_confirmation_submit_contract_title))
        }

        /**
         * Builds the confirmation top bar from the padding it receives and confirmationLambda3.
         */
        val confirmationTopBarLambda: @Composable (paddingValues: PaddingValues) -> Unit =
            @Composable { paddingValues ->
                TopBar(
                    paddingValues = paddingValues,
                    title = confirmationLambda3
                )
            }
        //endregion

        //region Content
        val confirmationLambda5: @Composable () -> Unit = @Composable {
            // Calls the confirmation content with isLoaded false, no error and both checkboxes
            // unchecked; every callback does nothing.
            showSignupConfirmationContent(
                isLoaded = false,
                isFetchingContractUrls = false,
                username = "12321",
                email = "test@mail.example",
                hasError = null,
                isAcceptPrivacyChecked = false,
                isAcceptTermsChecked = false,
                onCopyContractNumber = {},
                onCopyMail = {},
                onAcceptPrivacy = {},
                onAcceptTerms = {},
                onSubmitSignup = {},
                onRetry = {}
            )
        }

        val confirmationLambda6: @Composable () -> Unit = @Composable {
            // Calls the same content as confirmationLambda5 with the same sample user and mail,
            // but with isLoaded true and an error message set.
            showSignupConfirmationContent(
                isLoaded = true,
                isFetchingContractUrls = false,
                username = "12321",
                email = "test@mail.example",
                hasError = "Unexpected error",
                isAcceptPrivacyChecked = false,
                isAcceptTermsChecked = false,
                onCopyContractNumber = {},
                onCopyMail = {},
                onAcceptPrivacy = {},
                onAcceptTerms = {},
                onSubmitSignup = {},
                onRetry = {}
            )
        }
        //endregion
    }

    internal object SignupScreenKt {
        //region Top bar
        val signupTextLambda1: @Composable () -> Unit = @Composable {
            // Shows the email hint text from resources.
            Text(text = stringResource(id = R.string.signup_email_hint))
        }

        /**
         * Shows the email title text from resources.
         */
        val signupTextLambda2: @Composable () -> Unit = @Composable {
            Text(text = stringResource(id = R.string.signup_email_title))
        }

        /**
         * Holds the signup title, which signupTopBarLambda passes to TopBar.
         */
        val signupTextLambda3: @Composable () -> Unit = @Composable {
            Text(text = stringResource(id = R.string.signup_title))
        }

        /**
         * Builds the signup top bar from the given padding and signupTextLambda3.
         */
        val signupTopBarLambda: @Composable (paddingValues: PaddingValues) -> Unit = @Composable { paddingValues ->
            TopBar(
                paddingValues = paddingValues,
                title = signupTextLambda3
            )
        }
        //endregion

        //region Content
        val signupScreenLambda5: @Composable () -> Unit = @Composable {
            // Calls the signup form with a sample email, no email error, both fields unfocused and
            // the password hidden; the fixed password characteristics have both flags set to true.
            SignupContent(
                email = "test@mail.example",
                errorEmail = null,
                isEmailFocused = false,
                isPasswordVisible = false,
                isPasswordFocused = false,
                onEmailFocusChanged = { },
                onEmailTextChanged = { },
                onPasswordFocusChanged = { },
                onPasswordVisibilityChanged = {},
                onPasswordTextChanged = { },
                onSubmitSignup = { },
                password = "123123",
                passwordCharacteristics = PasswordValidator.PasswordCharacteristics(
                    containsUserData = true,
                    validLength = true
                )
            )
        }

        val signupScreenLambda6: @Composable () -> Unit = @Composable {
            // Uses the same inputs as signupScreenLambda5 except errorEmail, which carries an
            // error message.
            SignupContent(
                email = "test@mail.example",
                errorEmail = "An unexpected error",
                isEmailFocused = false,
                isPasswordVisible = false,
                isPasswordFocused = false,
                onEmailFocusChanged = { },
                onEmailTextChanged = { },
                onPasswordFocusChanged = { },
                onPasswordVisibilityChanged = {},
                onPasswordTextChanged = { },
                onSubmitSignup = { },
                password = "123123",
                passwordCharacteristics = PasswordValidator.PasswordCharacteristics(
                    containsUserData = true,
                    validLength = true
                )
            )
        }
        //endregion
    }
}
