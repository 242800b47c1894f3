/*
 * ReadableException carrying error_identification_invalid; ErrorConverter maps code "ABE-E0088"
 * here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidIdentification : ReadableException(R.string.error_identification_invalid)
