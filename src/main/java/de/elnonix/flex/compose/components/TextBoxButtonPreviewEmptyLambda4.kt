/*
 * Provides a no-op lambda taking no arguments, as a plain static field.
 */
package de.elnonix.flex.compose.components

@JvmField
internal val `TextBoxButtonPreviewEmptyLambda4` = {}
