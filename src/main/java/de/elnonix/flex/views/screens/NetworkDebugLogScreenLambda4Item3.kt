/*
 * Callback that takes a NetworkDebugLogEntry and ignores it, given as onItemClicked in
 * NetworkDebugLogScreenLambda4.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.network.log.NetworkDebugLogEntry

internal val NetworkDebugLogScreenLambda4Item3 = { it: NetworkDebugLogEntry -> }
