/*
 * Exception that hands the string resource error_alias_exists to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class AliasExistsException : ReadableException(R.string.error_alias_exists)
