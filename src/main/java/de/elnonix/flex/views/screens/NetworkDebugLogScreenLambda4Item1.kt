/*
 * No-argument callback that does nothing, given as onDeleteLog in NetworkDebugLogScreenLambda4.
 */
package de.elnonix.flex.views.screens

internal val NetworkDebugLogScreenLambda4Item1 = {  }
