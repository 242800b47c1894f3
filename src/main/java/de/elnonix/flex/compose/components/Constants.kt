/*
 * Declares Constants, an internal class with no members or companion object.
 */
package de.elnonix.flex.compose.components

internal class Constants
