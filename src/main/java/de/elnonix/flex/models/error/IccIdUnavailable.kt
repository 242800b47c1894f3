/*
 * ReadableException carrying error_iccid_unavailable; ErrorConverter maps code "ABE-E0095" here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class IccIdUnavailable : ReadableException(R.string.error_iccid_unavailable)
