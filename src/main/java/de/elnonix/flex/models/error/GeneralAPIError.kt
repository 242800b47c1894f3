/*
 * Hands errorgeneral_api_error and a caller-supplied details string to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class GeneralAPIError(details: String) : ReadableException(R.string.errorgeneral_api_error, details)
