/*
 * Shared by Cognito invalid-parameter errors and several ABE and COHO codes.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidParameterException : ReadableException(R.string.error_invalid_parameter)
