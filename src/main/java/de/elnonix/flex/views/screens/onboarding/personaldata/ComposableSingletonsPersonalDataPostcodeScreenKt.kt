/*
 * Keeps five composable lambdas as shared fields, each calling PersonalDataPostcodeScreenContent
 * with a fixed set of arguments. They vary the leading boolean, the pair of string resources, the
 * input text, the optional error text, the ninth boolean and the list of names. In all five the
 * sixth argument stays 5 and both callbacks are no-ops.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ComposableSingletonsPersonalDataPostcodeScreenKt {
    /**
     * Base values: both leading booleans false, empty input, null error, ninth argument false and
     * an empty list. The other lambdas keep most of these and change one or two.
     */
    @JvmField
    public val `lambda-1`: @Composable () -> Unit = {
        PersonalDataPostcodeScreenContent(
            false,
            false,
            stringResource(2131886120),
            stringResource(2131886121),
            "",
            5,
            {},
            null,
            false,
            emptyList(),
            {}
        )
    }

    /**
     * Sets the first boolean to true and uses a different pair of string resources, the same pair
     * that lambda-2 of the street screen file passes.
     */
    @JvmField
    public val `lambda-2`: @Composable () -> Unit = {
        PersonalDataPostcodeScreenContent(
            true,
            false,
            stringResource(2131886552),
            stringResource(2131886183),
            "",
            5,
            {},
            null,
            false,
            emptyList(),
            {}
        )
    }

    // Sample state with an invalid postcode
    @JvmField
    public val `lambda-3`: @Composable () -> Unit = {
        PersonalDataPostcodeScreenContent(
            false,
            false,
            stringResource(2131886120),
            stringResource(2131886121),
            "111",
            5,
            {},
            "Invalid postal code",
            false,
            emptyList(),
            {}
        )
    }

    /**
     * Pairs a five-digit input with the ninth argument set to true, while the error stays null and
     * the list stays empty.
     */
    @JvmField
    public val `lambda-4`: @Composable () -> Unit = {
        PersonalDataPostcodeScreenContent(
            false,
            false,
            stringResource(2131886120),
            stringResource(2131886121),
            "14020",
            5,
            {},
            null,
            true,
            emptyList(),
            {}
        )
    }

    // Sample state with a list of suggested places
    @JvmField
    public val `lambda-5`: @Composable () -> Unit = {
        PersonalDataPostcodeScreenContent(
            false,
            false,
            stringResource(2131886120),
            stringResource(2131886121),
            "17321",
            5,
            {},
            null,
            false,
            listOf("Bergholz", "L\u00f6cknitz", "Pl\u00f6wen", "Ramin", "Rothenklempenow"),
            {}
        )
    }
}
