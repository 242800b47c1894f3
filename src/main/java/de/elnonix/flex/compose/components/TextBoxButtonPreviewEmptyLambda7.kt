/*
 * Declares an empty no-argument lambda, exposed as a plain static field.
 */
package de.elnonix.flex.compose.components

@JvmField
internal val `TextBoxButtonPreviewEmptyLambda7` = {}
