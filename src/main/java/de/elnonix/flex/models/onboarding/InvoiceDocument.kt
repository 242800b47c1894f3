/*
 * Holds an invoice document as a single Base64-encoded string.
 */
package de.elnonix.flex.models.onboarding

data class InvoiceDocument(val base64: String)
