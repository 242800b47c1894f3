/*
 * Stored login identity fields plus a read-only flag that markDidMigrateToLastUserName sets.
 */
package de.elnonix.flex.repositories.settings

interface AuthenticationServiceSettingsRepository {

    var customerId: String?

    var email: String?

    var lastLoginUsername: String?

    val didMigrateToLastUserName: Boolean

    fun markDidMigrateToLastUserName()
}
