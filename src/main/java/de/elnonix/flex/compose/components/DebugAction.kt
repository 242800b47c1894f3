/*
 * Implementers of this debug-action interface must supply exactly one property, text.
 */
package de.elnonix.flex.compose.components

interface DebugAction {
    val text: String
}
