/*
 * Small composables and value holders for the product tab. ContentScreen stacks a header, a number
 * section and a contract section passed in as slots, then a cancellation note and action buttons
 * picked by flags. NumberSection and ContractDetailsSection wrap HighlightedTextBox with string
 * resources, HeaderView lays out a clickable title beside a trailing icon button, and
 * AnimatedFadeInEffect fades in any content it is given. All state arrives as parameters and all
 * actions leave as callbacks, so none of these pieces holds state of its own.
 */
package de.elnonix.flex.views.screens

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.PhoneNumber

// The parts of the product (tariff) tab that ProductScreenContent lays out, written from its calls.

data class IconImage(@DrawableRes val resId: Int, val contentDescription: String)

/**
 * Three already formatted strings, shown as values beside the tariff, payment and duration labels.
 */
data class TariffDetailsData(val tariff: String, val payment: String, val duration: String)

@Composable
fun AnimatedFadeInEffect(
    modifier: Modifier,
    isVisible: Boolean,
    duration: Int,
    background: @Composable (Modifier) -> Unit
) {
    /**
     * Only the enter transition is set, a fade lasting duration milliseconds; exit uses
     * AnimatedVisibility's default. The modifier goes to the content, not to the animated
     * container.
     */
    AnimatedVisibility(visible = isVisible, enter = fadeIn(tween(duration))) {
        background(modifier)
    }
}

@Composable
fun HeaderView(
    title: String?,
    isTitleClickable: Boolean,
    onClick: () -> Unit,
    trailingIcon: IconImage,
    trailingIconClick: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title box all the width left after the icon button. With a null
        // title the empty box still takes clicks when isTitleClickable is true.
        Box(modifier = Modifier.weight(1f).clickable(enabled = isTitleClickable, onClick = onClick)) {
            title?.let { Text(text = it) }
        }
        // The icon button is always shown and clickable, whatever isTitleClickable says.
        IconButton(onClick = trailingIconClick) {
            Icon(painter = painterResource(trailingIcon.resId), contentDescription = trailingIcon.contentDescription)
        }
    }
}

@Composable
fun NumberSection(modifier: Modifier, isTemp: Boolean = false, phoneNumber: PhoneNumber?) {
    Box(modifier = modifier) {
        // isTemp only switches the title resource; a null phoneNumber passes null text to the box.
        HighlightedTextBox(
            title = stringResource(if (isTemp) R.string.product_temp_number_title else R.string.product_number_title),
            text = phoneNumber?.getFormattedNumber()
        )
    }
}

@Composable
fun ContractDetailsSection(modifier: Modifier, tariffDetails: TariffDetailsData, onClick: () -> Unit) {
    // The whole section is one click target, and the entries keep the tariff, payment, duration
    // order.
    Box(modifier = modifier.clickable(onClick = onClick)) {
        HighlightedTextBox(
            title = stringResource(R.string.product_contract_details_title),
            entries = listOf(
                stringResource(R.string.product_contract_details_tariff) to tariffDetails.tariff,
                stringResource(R.string.product_contract_details_payment) to tariffDetails.payment,
                stringResource(R.string.product_contract_details_duration) to tariffDetails.duration,
            )
        )
    }
}

@Composable
fun ContentScreen(
    padding: PaddingValues,
    isLoading: Boolean,
    header: @Composable () -> Unit,
    numberSection: @Composable () -> Unit,
    contractDetailSection: @Composable () -> Unit,
    isCancelled: Boolean,
    formattedCancellationDate: String,
    canOrderReplacementSIM: Boolean,
    formattedLastCancellationDate: String,
    showChangeTariff: Boolean,
    onChangeTariffClick: () -> Unit,
    showSIMLock: Boolean,
    onSIMLockClick: () -> Unit,
    onOrderReplacementSIMClick: () -> Unit,
    showPUK: Boolean,
    onPUKClick: () -> Unit,
    showTerminate: Boolean,
    onTerminateClick: () -> Unit
) {
    // The caller's padding is applied before verticalScroll, so it stays fixed. The medium spacing
    // comes after it and so scrolls with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(localAppDimens.current.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(localAppDimens.current.spacingSmall)
    ) {
        // The three slots come first in this fixed order, each composed by the caller.
        header()
        numberSection()
        contractDetailSection()
        // At most one notice is shown. A cancelled product shows its cancellation date; otherwise
        // the last cancellation date appears only when it is not empty, so an empty string hides
        // it.
        if (isCancelled) {
            Infobox(text = stringResource(R.string.product_cancelled_at, formattedCancellationDate))
        } else if (formattedLastCancellationDate.isNotEmpty()) {
            Infobox(text = stringResource(R.string.product_last_cancellation_date, formattedLastCancellationDate))
        }
        // Each button is shown by its own flag and disabled while isLoading, so no action can
        // start during a load; for example, showPUK true with isLoading true shows a greyed-out
        // PUK button.
        if (showChangeTariff) {
            TextBoxButton(text = stringResource(R.string.product_change_tariff), enabled = !isLoading, onClick = onChangeTariffClick)
        }
        if (showSIMLock) {
            TextBoxButton(text = stringResource(R.string.product_sim_lock), enabled = !isLoading, onClick = onSIMLockClick)
        }
        if (canOrderReplacementSIM) {
            TextBoxButton(text = stringResource(R.string.product_order_replacement_sim), enabled = !isLoading, onClick = onOrderReplacementSIMClick)
        }
        if (showPUK) {
            TextBoxButton(text = stringResource(R.string.product_puk), enabled = !isLoading, onClick = onPUKClick)
        }
        if (showTerminate) {
            TextBoxButton(text = stringResource(R.string.product_terminate), enabled = !isLoading, onClick = onTerminateClick)
        }
    }
}
