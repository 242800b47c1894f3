/*
 * Compiled patterns kept once for reuse across the app.
 */
package de.elnonix.flex.models

object RegEx {
    val validPhonePattern = "^([0-9]+[.][0-9]{2})$".toRegex()
    val invalidCharPattern = "[^\\p{L}\\p{N}\\p{P}\\p{Z}]".toRegex()
    val domainPattern = "^(?:[^:\\n]+://)?([^:#/\\n]*)".toRegex()
}
