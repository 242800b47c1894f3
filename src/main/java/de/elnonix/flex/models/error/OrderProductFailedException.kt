/*
 * Open parent that passes any resource id to ReadableException; the three number-related order
 * errors extend it.
 */
package de.elnonix.flex.models.error

open class OrderProductFailedException(messageResId: Int): ReadableException(messageResId)
