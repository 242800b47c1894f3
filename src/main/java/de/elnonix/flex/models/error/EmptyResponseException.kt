/*
 * ReadableException subclass built with the no-argument constructor, so no resource.
 */
package de.elnonix.flex.models.error

class EmptyResponseException: ReadableException()
