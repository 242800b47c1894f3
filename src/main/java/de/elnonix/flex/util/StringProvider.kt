/*
 * Resolves string resource ids through the held Context, so callers need no Context themselves.
 */
package de.elnonix.flex.util

import android.content.Context

import androidx.annotation.StringRes

class StringProvider(private val context: Context) {
    fun getString(
        @StringRes id: Int
    ): String = context.getString(id)
}
