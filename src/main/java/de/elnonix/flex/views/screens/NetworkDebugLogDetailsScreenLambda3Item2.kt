/*
 * No-argument callback that does nothing, given as onExitButtonClick in
 * NetworkDebugLogDetailsScreenLambda3.
 */
package de.elnonix.flex.views.screens

internal val NetworkDebugLogDetailsScreenLambda3Item2 = {  }
