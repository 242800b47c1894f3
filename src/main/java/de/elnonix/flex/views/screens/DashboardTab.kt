/*
 * Lists the dashboard tabs in bar order, each pairing a label string resource with an icon
 * drawable that BottomBar renders.
 */
package de.elnonix.flex.views.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.elnonix.flex.R

enum class DashboardTab(@StringRes val title: Int, @DrawableRes val icon: Int) {
    Home(R.string.home, R.drawable.ic_home_24),
    Tariff(R.string.product, R.drawable.ic_flash_24),
    Finance(R.string.finances, R.drawable.ic_card_24),
    Account(R.string.account, R.drawable.ic_user_24),
    Contact(R.string.contact, R.drawable.ic_bubble_24),
}
