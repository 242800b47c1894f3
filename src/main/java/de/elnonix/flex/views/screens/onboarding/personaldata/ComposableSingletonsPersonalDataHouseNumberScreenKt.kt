/*
 * Keeps composable lambdas as shared fields: one shows a string resource as text, and two call
 * PersonalDataHouseNumberScreenContent with fixed values.
 */
package de.elnonix.flex.views.screens.onboarding.personaldata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ComposableSingletonsPersonalDataHouseNumberScreenKt {
    @JvmField
    public val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(2131886554))
    }

    // Sample state with an error message
    @JvmField
    public val `lambda-2`: @Composable () -> Unit = {
        PersonalDataHouseNumberScreenContent(false, true, false, "5", {}, "Something went wrong", {})
    }

    /**
     * Matches lambda-2 except that the third boolean argument, not the second, is true.
     */
    @JvmField
    public val `lambda-3`: @Composable () -> Unit = {
        PersonalDataHouseNumberScreenContent(false, false, true, "5", {}, "Something went wrong", {})
    }
}
