/*
 * Declares a do-nothing, no-argument lambda exposed as a static field.
 */
package de.elnonix.flex.compose.components

@JvmField
internal val `TextBoxButtonPreviewEmptyLambda1` = {}
