/*
 * ReadableException carrying error_iccid_invalid; three ABE codes map here in ErrorConverter.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidIccId : ReadableException(R.string.error_iccid_invalid)
