/*
 * Declares one suspending clean method, which LogoutCleanupService implements to empty its stores
 * and caches.
 */
package de.elnonix.flex.services.authentication

interface SignoutCleanable {
    suspend fun clean()
}
