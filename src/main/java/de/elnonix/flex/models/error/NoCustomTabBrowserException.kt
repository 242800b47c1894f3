/*
 * Exception that hands the string resource error_no_chrome_client to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class NoCustomTabBrowserException : ReadableException(R.string.error_no_chrome_client)
