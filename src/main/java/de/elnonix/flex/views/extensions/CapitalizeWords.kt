package de.elnonix.flex.views.extensions

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale

// Upper-cases the first character of a word using the current locale
internal class CapitalizeWords :
    Function1<String, String> {
    /**
     * Only the first character of the whole input changes, and the rest stays as is.
     */
    override fun invoke(input: String): String {
        return input.capitalize(Locale.current)
    }
}
