/*
 * ReadableException carrying error_email_already_exists; ErrorConverter maps code "COHO-E005"
 * here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class EmailAlreadyExists : ReadableException(R.string.error_email_already_exists)
