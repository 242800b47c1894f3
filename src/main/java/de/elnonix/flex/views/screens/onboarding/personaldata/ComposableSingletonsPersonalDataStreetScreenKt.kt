/*
 * Keeps composable lambdas as shared fields: one is a centered text for a list item, and four call
 * PersonalDataStreetScreenContent with fixed arguments. The text lambda has a LazyItemScope
 * receiver, so it can only run as the content of a lazy list item. The content calls pass no
 * number argument, unlike the postcode screen, but otherwise follow the same order: two booleans,
 * two string resources, input, callback, error, boolean, list and callback.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.elnonix.flex.compose.theme.getTextColorForTheme

object ComposableSingletonsPersonalDataStreetScreenKt {
    // Centered text shown as a list item
    @JvmField
    public val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(2131887043),
            color = MaterialTheme.colors.getTextColorForTheme(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * Uses a leading true and the same two string resources as the postcode file's lambda-2, with
     * empty input, no error and an empty list.
     */
    @JvmField
    public val `lambda-2`: @Composable () -> Unit = {
        PersonalDataStreetScreenContent(
            true,
            false,
            stringResource(2131886552),
            stringResource(2131886183),
            "",
            {},
            null,
            false,
            emptyList(),
            {}
        )
    }

    // Sample state with an error message
    @JvmField
    public val `lambda-3`: @Composable () -> Unit = {
        PersonalDataStreetScreenContent(
            false,
            false,
            stringResource(2131886120),
            stringResource(2131886121),
            "",
            {},
            "Something went wrong",
            false,
            emptyList(),
            {}
        )
    }

    /**
     * Sets the input to "xxx" and the eighth argument to true, keeping the error null and the list
     * empty.
     */
    @JvmField
    public val `lambda-4`: @Composable () -> Unit = {
        PersonalDataStreetScreenContent(
            false,
            false,
            stringResource(2131886120),
            stringResource(2131886121),
            "xxx",
            {},
            null,
            true,
            emptyList(),
            {}
        )
    }

    // Sample state with a list of suggested streets
    @JvmField
    public val `lambda-5`: @Composable () -> Unit = {
        PersonalDataStreetScreenContent(
            false,
            false,
            stringResource(2131886120),
            stringResource(2131886121),
            "",
            {},
            null,
            false,
            listOf("Abendstr.", "Ahornstr.", "Am Bleierp\u00f6hl", "Am Berg", "Am Fuchsbau"),
            {}
        )
    }
}
