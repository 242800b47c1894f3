/*
 * Authentication user not found; its message is the user-not-found retry string resource.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class UserNotFoundException : ReadableException(R.string.error_retry_user_authentication_user_not_found_text)
