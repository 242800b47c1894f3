/*
 * ReadableException carrying error_address_invalid; ErrorConverter maps code "ABE-E0089" here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidAddress : ReadableException(R.string.error_address_invalid)
