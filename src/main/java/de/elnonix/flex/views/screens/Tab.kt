/*
 * Describes a tab by its URL, a private index and a string-resource title; the index sets three
 * kind flags, and equality and hashing use all three values.
 */
package de.elnonix.flex.views.screens

import androidx.annotation.StringRes

class Tab(
    val url: String,
    private val index: Int,
    @StringRes val titleResId: Int
) {

    /**
     * An index outside 0 to 2 leaves all three flags false.
     */
    val isImprint: Boolean = index == 0

    val isPdf: Boolean = index == 1

    val isWebPage: Boolean = index == 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tab) return false
        if (index != other.index) return false
        if (url != other.url) return false
        return titleResId == other.titleResId
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + titleResId.hashCode()
        return result
    }

    override fun toString(): String = "Tab(index=$index, url=$url, titleResId=$titleResId)"

    companion object
}
