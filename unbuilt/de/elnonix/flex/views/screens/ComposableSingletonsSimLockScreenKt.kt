/*
 * Keeps composable lambdas for the SIM lock screen: two localized texts and three content
 * renderings with fixed inputs and empty callbacks. The three renderings share the same message
 * and differ only in the loading flag and the single-SIM flag, one state each.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R

internal val SimLockScreenLambda1 = @Composable { Text(stringResource(id = R.string.simlock_screen_title)) }

internal val SimLockScreenLambda2 = @Composable { Text(stringResource(R.string.simlock_screen_navigation)) }

/**
 * Every callback is an empty lambda, so interactions in this rendering do nothing.
 */
internal val SimLockScreenLambda3 = @Composable {
    SimLockScreenContent(
        freenetSimAvailable = false,
        freenetNetworkAvailable = false,
        singleSimAvailable = false,
        messageToUser = "Something went wrong",
        onExecuteSwap = {},
        onNavigateBack = {},
        isLoading = false,
        onEnterPasswordClick = {},
        goToPukScreen = {},
    )
}

/**
 * Same as SimLockScreenLambda3 except that isLoading is true.
 */
internal val SimLockScreenLambda4 = @Composable {
    SimLockScreenContent(
        freenetSimAvailable = false,
        freenetNetworkAvailable = false,
        singleSimAvailable = false,
        messageToUser = "Something went wrong",
        onExecuteSwap = {},
        onNavigateBack = {},
        isLoading = true,
        onEnterPasswordClick = {},
        goToPukScreen = {},
    )
}

/**
 * Same as SimLockScreenLambda3 except that singleSimAvailable is true, while the other two
 * availability flags stay false.
 */
internal val SimLockScreenLambda5 = @Composable {
    SimLockScreenContent(
        freenetSimAvailable = false,
        freenetNetworkAvailable = false,
        singleSimAvailable = true,
        messageToUser = "Something went wrong",
        onExecuteSwap = {},
        onNavigateBack = {},
        isLoading = false,
        onEnterPasswordClick = {},
        goToPukScreen = {},
    )
}
