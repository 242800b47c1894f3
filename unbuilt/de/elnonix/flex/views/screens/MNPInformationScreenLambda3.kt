/*
 * Composable that renders MNPInformationScreenContentView with fixed names, including an unusually
 * long surname. It passes today's date as the birth date, legitimacy set to true, and the current
 * time as the selected date.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime

internal val MNPInformationScreenLambda3 = @Composable {
    MNPInformationScreenContentView(
        firstName = "Hans",
        surName = "Hasareallylongsurnamethatspanstwolines",
        birthDate = CustomDate.today(),
        isLegitimate = true,
        selectedDate = CustomDateTime.now()
    )
}
