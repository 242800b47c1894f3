/*
 * Maps each product term length to its German display label.
 */
@file:JvmName("ProductViewModelKt")

package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.appstate.ProductPolicy

fun ProductPolicy.TermLength.termLengthLabel() = when (this) {
    ProductPolicy.TermLength.DAY -> "1 Tag"
    ProductPolicy.TermLength.MONTH -> "1 Monat"
}
