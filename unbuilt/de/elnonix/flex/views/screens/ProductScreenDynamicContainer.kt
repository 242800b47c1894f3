/*
 * Builds the item list for a product screen by acting as a function over DynamicContainerScope.
 * When invoked, it appends items to the scope in a fixed order, and each item is gated by a flag
 * or a null check. Some items are ready-made content objects (title, phone call). Others are
 * composable lambdas built from shared components, which read string resources and theme colors
 * only when the scope renders them. All data and click callbacks arrive through the constructor
 * and are only read, so invoking the same instance again adds the same items.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.DynamicContainerScope
import de.elnonix.flex.compose.components.HighlightedTextBox
import de.elnonix.flex.compose.components.TextBoxButton
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.Price

/**
 * Because the class implements (DynamicContainerScope) -> Unit, an instance can be passed wherever
 * such a lambda is expected. The show and has flags are independent of the nullable data, so
 * hasPhoneNumber can be true while phoneNumber is null.
 */
class ProductScreenDynamicContainer(
    private val phoneNumber: PhoneNumber?,
    private val secondaryPhoneNumber: PhoneNumber?,
    private val price: Price?,
    private val title: String?,
    private val productTitle: String?,
    private val priceDetail: String,
    private val discountText: String?,
    private val regularText: String?,
    private val onTitleClick: () -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val onFourthAction: () -> Unit,
    private val onFifthAction: () -> Unit,
    private val hasPhoneNumber: Boolean,
    private val showPhoneNumbers: Boolean,
    private val showPrice: Boolean,
    private val showFirstButton: Boolean,
    private val showSecondButton: Boolean,
    private val showThirdButton: Boolean,
    private val showFourthButton: Boolean,
    private val showFifthButton: Boolean,
    private val titleEnabled: Boolean,
    private val hasDiscount: Boolean,
) : (DynamicContainerScope) -> Unit {
    /**
     * The order of the addItem calls below fixes the order of items in the scope: title, phone
     * call, phone numbers, price, then the five buttons.
     */
    override fun invoke(scope: DynamicContainerScope) {
        // A null title skips the title item entirely rather than adding an empty one, and
        // titleEnabled is passed through unchanged.
        title?.let {
            scope.addItem(
                ProductTitleContent(
                    title = it,
                    onTitleClick = onTitleClick,
                    titleEnabled = titleEnabled,
                )
            )
        }
        // Only hasPhoneNumber gates this item, so PhoneCallContent receives phoneNumber even when
        // it is null.
        if (hasPhoneNumber) {
            scope.addItem(
                PhoneCallContent(phoneNumber = phoneNumber)
            )
        }
        if (showPhoneNumbers) {
            scope.addItem {
                // When phoneNumber is null, the text falls back to the common unknown string. The
                // secondary number is handed to the label content as it is, null included.
                HighlightedTextBox(
                    title = stringResource(R.string.product_screen_phone_number_section_title),
                    text = phoneNumber?.formattedNumber
                        ?: stringResource(id = R.string.common_unknown),
                    content = PhoneNumberLabelContent(secondaryPhoneNumber = secondaryPhoneNumber)
                )
            }
        }
        if (showPrice) {
            scope.addItem {
                TextBoxButton(
                    text = stringResource(R.string.product_screen_price_section_title),
                    content = {
                        Column {
                            // When productTitle is null this line is left out, so the column
                            // starts with the monthly price.
                            if (productTitle != null) {
                                Text(
                                    text = productTitle,
                                    color = MaterialTheme.colors.getTextColorForTheme()
                                )
                            }
                            // The monthly price format string receives the formatted value, or a
                            // fixed dash text when price is null.
                            Text(
                                text = stringResource(
                                    R.string.product_screen_price_section_price_format_monthly,
                                    price?.formattedValue ?: "-,-- €"
                                ),
                                color = MaterialTheme.colors.getTextColorForTheme()
                            )
                            Row {
                                Text(
                                    text = stringResource(R.string.product_screen_price_section_minimum_contract_term_label),
                                    color = MaterialTheme.colors.d()
                                )
                                Text(
                                    text = priceDetail,
                                    color = MaterialTheme.colors.getTextColorForTheme()
                                )
                            }
                            Row {
                                // takeIf yields the discount end date label id only when
                                // hasDiscount is true; otherwise the elvis operator picks the
                                // offer end date label. For example, hasDiscount = false shows the
                                // offer end date label next to regularText.
                                Text(
                                    text = stringResource(R.string.product_screen_price_section_discount_end_date_label.takeIf { hasDiscount }
                                        ?: R.string.product_screen_price_section_offer_end_date_label),
                                    color = MaterialTheme.colors.d()
                                )
                                // The same hasDiscount flag chooses between discountText and
                                // regularText, and a null choice becomes an empty string, so the
                                // row keeps its label with a blank value.
                                Text(
                                    text = (if (hasDiscount) discountText else regularText)
                                        ?: "",
                                    color = MaterialTheme.colors.getTextColorForTheme()
                                )
                            }
                        }
                    },
                    onClick = onPrimaryClick
                )
            }
        }
        // Each of the five buttons is gated separately, so any combination may appear, and each
        // one calls its own callback with no arguments.
        if (showFirstButton) {
            scope.addItem {
                TextBoxButton(
                    text = stringResource(id = R.string.product_screen_mobile_contract_suspension),
                    onClick = onFirstAction
                )
            }
        }
        if (showSecondButton) {
            scope.addItem {
                TextBoxButton(
                    text = stringResource(id = R.string.product_screen_mobile_contract_tariff_change),
                    onClick = onSecondAction
                )
            }
        }
        if (showThirdButton) {
            scope.addItem {
                TextBoxButton(
                    text = stringResource(id = R.string.product_screen_old_mobile_contract_tariff_change),
                    onClick = onThirdAction
                )
            }
        }
        if (showFourthButton) {
            scope.addItem {
                TextBoxButton(
                    text = stringResource(id = R.string.product_screen_comparison_mobile_tariffs),
                    onClick = onFourthAction
                )
            }
        }
        if (showFifthButton) {
            scope.addItem {
                TextBoxButton(
                    text = stringResource(id = R.string.product_screen_jump_sticks),
                    onClick = onFifthAction
                )
            }
        }
    }
}
