/*
 * ReadableException carrying error_birthdate_invalid; ErrorConverter maps code "ABE-E0012" here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidBirthDate : ReadableException(R.string.error_birthdate_invalid)
