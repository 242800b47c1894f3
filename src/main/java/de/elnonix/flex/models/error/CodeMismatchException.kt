/*
 * Hands error_code_mismatch to ReadableException; ErrorConverter.convert returns it for Cognito
 * code mismatches.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class CodeMismatchException : ReadableException(R.string.error_code_mismatch)
