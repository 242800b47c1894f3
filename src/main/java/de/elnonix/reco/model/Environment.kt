/*
 * Wraps an environment name as a serializable string; construction is private.
 */
package de.elnonix.reco.model

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class Environment private constructor(val value: String)
