/*
 * Holds a tracker's id, name and description together with its TrackerCallback.
 */
package de.elnonix.consent

data class Tracker(
    val id: String,
    val name: String,
    val description: String,
    val callback: TrackerCallback
)
