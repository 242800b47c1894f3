/*
 * Parcelable named group of FAQ items, passable through Android bundles.
 */
package de.elnonix.flex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FAQCategory(
    val name: String,
    val items: List<FAQItem>
) : Parcelable
