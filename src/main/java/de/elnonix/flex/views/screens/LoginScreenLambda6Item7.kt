/*
 * Holds a callback that accepts a String and ignores it.
 */
package de.elnonix.flex.views.screens

internal val LoginScreenLambda6Item7 = { it: String -> }
