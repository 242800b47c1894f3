/*
 * Exception that hands the string resource error_email_attribute_not_found to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class EmailAttributeNotFoundException : ReadableException(R.string.error_email_attribute_not_found)
