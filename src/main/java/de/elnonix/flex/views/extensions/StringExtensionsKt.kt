package de.elnonix.flex.views.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.util.PatternsCompat

/**
 * Builds an AnnotatedString.
 *
 * All pairs of text and optional style passed to this function will be joined together in the
 * order passed.
 *
 * @param texts pairs of text and an optional style applied to that text
 */
fun buildStyledString(vararg texts: Pair<String, SpanStyle?>): AnnotatedString = buildAnnotatedString {
    // Pieces with a null style are appended plain, and each style covers only its own text.
    texts.forEach {
        val (string, style) = it

        if (style == null) {
            append(string)
        } else {
            withStyle(style) {
                append(string)
            }
        }
    }
}

fun String.removeRegexMatches(regex: Regex): String {
    // Removes every match, not just the first.
    return regex.replace(this, "")
}

/**
 * Extracts the file name from a given PDF file path.
 *
 * This is an extension function that can be used on any string which represents a pdf file path.
 *
 * @return The name of the pdf file, if the file path is correctly formatted.
 * @throws Exception If the file path is not appropriately formatted i.e. does not end with ".pdf".
 */
fun String.getPdfFileName(): String {
    // The check ignores case, so ".PDF" passes. The name is whatever follows the last '/', or the
    // whole string if it has none.
    if (!this.endsWith(".pdf", ignoreCase = true)) {
        throw Exception("Wrong formatted pdf file path: $this")
    }
    val parts: List<String> = this.split("/")
    return parts.last()
}

/**
 * Null and blank strings return false before the matcher runs.
 */
fun String?.isValidEmail(): Boolean =
    !this.isNullOrBlank() && PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()
