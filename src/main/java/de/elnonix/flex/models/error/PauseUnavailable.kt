package de.elnonix.flex.models.error

import de.elnonix.flex.R

/**
 * ReadableException carrying error_pause_unavailable; ErrorConverter maps code "ABE-E0112" here.
 */
class PauseUnavailable : ReadableException(R.string.error_pause_unavailable)
