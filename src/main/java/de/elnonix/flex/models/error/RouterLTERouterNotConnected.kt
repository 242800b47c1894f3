/*
 * LTE router not connected; its message is the generic default error text.
 */
package de.elnonix.flex.models.error

class RouterLTERouterNotConnected protected constructor() : ReadableException()
