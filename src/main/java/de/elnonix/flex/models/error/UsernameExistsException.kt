/*
 * Sign-up username already exists; its message is the user-exists string resource.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class UsernameExistsException : ReadableException(R.string.error_user_signup_user_already_exist_text)
