/*
 * Keeps composable lambdas for the change-password screen's title texts, top bar and preview. The
 * top bar forwards the padding it receives to TopBar and uses a text lambda as its content. The
 * preview fills the screen content with empty passwords, a sample error, default password
 * characteristics and no-op callbacks.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.viewmodels.utils.PasswordValidator

internal val cancelTitleText: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.str_cancel_title))
}

internal val changePasswordTitleText: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.str_change_password_title))
}

internal val changePasswordTopBarTitle: @Composable () -> Unit = {
    Text(text = stringResource(id = 2131886901))
}

internal val changePasswordTopBar: @Composable (PaddingValues) -> Unit = {
    TopBar(paddingValues = it, content = changePasswordTopBarTitle)
}

/**
 * Both password fields are empty and isButtonActive is false, so the preview shows the inactive
 * button together with the error message.
 */
internal val changePasswordPreviewContent: @Composable () -> Unit = {
    showChangePasswordScreenContent(
        isLoading = false,
        errorMessage = "Something went wrong",
        oldPassword = "",
        onOldPasswordChange = {},
        newPassword = "",
        onNewPasswordChange = {},
        passwordCharacteristics = PasswordValidator.PasswordCharacteristics(),
        isButtonActive = false,
        onChangePasswordClicked = {},
        showIncorrectPasswordError = false,
        onBackButtonPressed = {}

    )
}
