/*
 * Compares dotted version strings numerically, ignoring any suffix after the first hyphen and
 * trailing zero segments, so equality, hashing and ordering agree.
 */
package de.elnonix.reco.model

import de.elnonix.reco.serializer.VersionSerializer
import kotlinx.serialization.Serializable

@Serializable(with = VersionSerializer::class)
class Version(val value: String): Comparable<Version> {
    /**
     * Example: "1.2.0-beta" yields core "1.2.0".
     */
    private val core: String = value.split("-").first()
    /**
     * Non-numeric segments are dropped, so "1.x.3" becomes [1, 3], and "1.0.0" becomes [1].
     */
    private fun toSegments(): MutableList<Int> =
        core.split(".").mapNotNull { it.toIntOrNull() }.toMutableList().apply {
            while (isNotEmpty() && last() == 0) removeAt(lastIndex) // to strip out trailing 0s
        }
    override fun compareTo(other: Version): Int {
        val a = toSegments()
        val b = other.toSegments()

        // Padding lets zip cover every position, e.g. [1] against [1, 2] compares as [1, 0]
        // against [1, 2].
        val maxLength = maxOf(a.size, b.size)

        // pad the shorter list with 0s
        while (a.size < maxLength) a += 0
        while (b.size < maxLength) b += 0
        if(a == b) return 0

        a.zip(b).forEach { (aVal, bVal) ->
            if (aVal < bVal) return -1
            if (aVal > bVal) return 1
        }
        return 0 // equal
    }

    override fun equals(other: Any?): Boolean {
        if ((other is Version)) {
            return this.compareTo(other) == 0
        }
        return false
    }

    /**
     * Hashes the stripped segments, so versions that compare equal share a hash.
     */
    override fun hashCode(): Int {
        return this.toSegments().hashCode()
    }

    override fun toString(): String = "Version(value=$value)"
}
