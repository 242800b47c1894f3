/*
 * Int callback that ignores its value, given as onTabButtonClick in
 * NetworkDebugLogDetailsScreenLambda3.
 */
package de.elnonix.flex.views.screens

internal val NetworkDebugLogDetailsScreenLambda3Item3 = { it: Int -> }
