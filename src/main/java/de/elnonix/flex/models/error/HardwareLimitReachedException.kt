/*
 * ReadableException carrying error_hardware_limit_reached; returned for
 * "ErrMaxHardwareProductInstancesReached" messages.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class HardwareLimitReachedException : ReadableException(R.string.error_hardware_limit_reached)
