/*
 * Holds a do-nothing lambda taking no arguments, as a JvmField static field.
 */
package de.elnonix.flex.compose.components

@JvmField
internal val `TextBoxButtonPreviewEmptyLambda6` = {}
