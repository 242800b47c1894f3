package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase

/**
 * The description is null, so screen readers skip the icon.
 */
val DatePickerIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_calender),
        contentDescription = null,
        tint = MaterialTheme.colors.primary,
    )
}

/**
 * The RowScope receiver lets these lambdas be passed straight into Material button content slots.
 */
val DatePickerButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.datepicker_cancel))
}

/**
 * Uppercasing follows the current locale, so language-specific case rules apply, e.g. German ß
 * becomes SS.
 */
val DatePickerButtonLabelUpper: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.datepicker_confirm)
            .toUpperCase(Locale.current),
    )
}
