/*
 * Holds a no-argument lambda that does nothing, as a static field.
 */
package de.elnonix.flex.compose.components

@JvmField
internal val `TextBoxButtonPreviewEmptyLambda2` = {}
