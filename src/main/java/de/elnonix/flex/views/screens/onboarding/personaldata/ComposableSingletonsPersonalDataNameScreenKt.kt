/*
 * Keeps composable lambdas as shared fields: three show string resources as text, one puts the
 * third of those into a TopBar as its title, and one calls PersonalDataNameScreenContent with
 * empty values.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.compose.components.TopBar

object ComposableSingletonsPersonalDataNameScreenKt {
    @JvmField
    public val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(2131886196))
    }

    @JvmField
    public val `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(2131886214))
    }

    /**
     * Read by lambda-4 only when that lambda runs, so it is already set by then whatever the field
     * order.
     */
    @JvmField
    public val `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(2131886786))
    }

    // Top bar using the title from lambda-3
    @JvmField
    public val `lambda-4`: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = `lambda-3`)
    }

    /**
     * Every argument is false, null, an empty string or a no-op callback.
     */
    @JvmField
    public val `lambda-5`: @Composable () -> Unit = {
        PersonalDataNameScreenContent(false, null, null, "", false, "", {}, {}, {}, {})
    }
}
