/*
 * Pairs an Int field with an Int value; nothing here limits either.
 */
package de.elnonix.consent

data class Delay(val field: Int, val value: Int)
