package de.elnonix.flex.views.extensions

/**
 * MIME types of the content the app shares.
 */
enum class MimeType(val value: String) {
    TEXT_PLAIN("text/plain"),
    PDF("application/pdf"),
}
