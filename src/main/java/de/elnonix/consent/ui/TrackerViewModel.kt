/*
 * Holds one tracker's id, name and description, with a mutable enabled flag.
 */
package de.elnonix.consent.ui

data class TrackerViewModel(val id: String, val name: String, val description: String, var enabled: Boolean)
