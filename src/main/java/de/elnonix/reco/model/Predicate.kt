package de.elnonix.reco.model

import kotlinx.serialization.Serializable

/**
 *  conditions work as follows:
 *      1) Check predicate.app against the app version and predicate.os against the OS version.
 *          Each gives an exact version or a from/to range of supported versions.
 *      2) if the environment is set, then the environment has to match
 *      3) if any other check fails, fail
 *      4) if all checks went through, then match
 */
@Serializable
data class Predicate(
    val app: VersionPredicate? = null,
    val os: VersionPredicate? = null,
    val environment: Environment? = null,
) {
    @Serializable
    data class VersionPredicate(
        val from: Version? = null,
        val to: Version? = null,
        val exact: Version? = null,
    ) {
        fun matches(version: Version): Boolean {
            return when {
                // An exact version overrides any from/to bounds set alongside it.
                exact != null -> version == exact
                // Both bounds are inclusive: from 1.2 to 2.0 accepts 1.2 and 2.0.0.
                from != null && to != null -> version >= from && version <= to
                from != null -> version >= from
                to != null -> version <= to
                else -> true // no version bounds
            }
        }
    }

    /**
     * A null field skips its check, so an all-null predicate matches everything. The environment
     * must match its exact string.
     */
    fun matches(appVersion: Version, osVersion: Version, environment: String): Boolean {
        if (app != null && !app.matches(appVersion)) return false
        if (os != null && !os.matches(osVersion)) return false
        // The `this.` qualifier is needed because the parameter shadows the property.
        if (this.environment != null && (this.environment.value != environment)) return false
        return true
    }
}
