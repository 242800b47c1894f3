/*
 * Keeps the composable lambdas of the onboarding overview screen as fields of one object, so each
 * is built once and reused. The top bar lambda passes another field as its title. The number
 * lambda picks its text by the kind of picked number. The two content lambdas call
 * OnboardingOverviewContent with fixed arguments, plus the two step-column lambdas declared just
 * above each of them.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.components.EECCView
import de.elnonix.flex.compose.components.EECCViewBinding
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.models.appstate.PickedNumber

// Shared composable lambdas of the onboarding overview screen, created once instead of per call
internal object ComposableSingletonsOnboardingOverviewScreenKt {

    val lambda1: @Composable (EECCViewBinding) -> Unit = { binding ->
        EECCView(binding)
    }

    val lambda2: @Composable () -> Unit = {
        Text(stringResource(2131886864))
    }

    /**
     * Hands the received padding straight on to TopBar and uses lambda2 as the title slot.
     */
    val lambda3: @Composable (PaddingValues) -> Unit = {
        TopBar(paddingValues = it, title = lambda2)
    }

    /**
     * The when is used as an expression with no else branch, so it compiles only while these two
     * are the only direct subtypes of the sealed PickedNumber.
     */
    val lambda4: @Composable (PickedNumber) -> Unit = { number ->
        // Ported numbers are shown inside a formatted string resource
        val text = when (number) {
            is PickedNumber.PickedPoolNumber -> number.phoneNumber.getFormattedNumber()
            is PickedNumber.PickedMNPNumber -> stringResource(2131886851, number.phoneNumber.getFormattedNumber())
        }
        val style = MaterialTheme.typography.body1
        Text(text, color = MaterialTheme.colors.getTextColorForTheme(), style = style)
    }

    /**
     * Shows the string in body1 style, coloured by getTextColorForTheme for the current theme
     * colours.
     */
    val lambda5: @Composable (String) -> Unit = {
        val style = MaterialTheme.typography.body1
        Text(it, color = MaterialTheme.colors.getTextColorForTheme(), style = style)
    }

    val lambda6: @Composable (String) -> Unit = {
        val style = MaterialTheme.typography.body1
        Text(it, color = MaterialTheme.colors.getTextColorForTheme(), style = style)
    }

    val lambda7: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * Fills the first step column in a fixed order, with every step called with true.
     */
    val lambda8: @Composable ColumnScope.() -> Unit = {
        TariffStep(true)
        NumberStep(true)
        PersonalDataStep(true)
        IdentificationStep(true)
        DeliveryStep(true)
        PaymentStep(true)
    }

    /**
     * Fills the second column: the number step comes before the tariff step, followed by a costs
     * box and then the delivery step.
     */
    val lambda9: @Composable ColumnScope.() -> Unit = {
        NumberStep(true)
        TariffStep(true)
        CostsBox()
        DeliveryStep(true)
    }

    /**
     * Every argument is a literal, an empty callback or null, so this rendering does not depend on
     * any app state.
     */
    val lambda10: @Composable () -> Unit = {
        OnboardingOverviewContent(
            false, {}, false, true, false, null, null, "", {}, {}, {}, {}, {}, null,
            lambda8, lambda9
        )
    }

    val lambda11: @Composable ColumnScope.() -> Unit = {
        TariffStep(true)
        NumberStep(true)
        PersonalDataStep(true)
        IdentificationStep(true)
        DeliveryStep(true)
        PaymentStep(true)
    }

    val lambda12: @Composable ColumnScope.() -> Unit = {
        NumberStep(true)
        TariffStep(true)
        CostsBox()
        DeliveryStep(true)
    }

    /**
     * Makes the same call as lambda10, with lambda11 and lambda12 in place of lambda8 and lambda9.
     */
    val lambda13: @Composable () -> Unit = {
        OnboardingOverviewContent(
            false, {}, false, true, false, null, null, "", {}, {}, {}, {}, {}, null,
            lambda11, lambda12
        )
    }
}
