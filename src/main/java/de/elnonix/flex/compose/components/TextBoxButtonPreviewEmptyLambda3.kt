/*
 * Declares an empty no-argument lambda, exposed through JvmField as a field.
 */
package de.elnonix.flex.compose.components

@JvmField
internal val `TextBoxButtonPreviewEmptyLambda3` = {}
