package de.elnonix.flex.models.error

/**
 * ReadableException subclass with a protected no-argument constructor and no resource.
 */
class PDFNotAvailableException protected constructor() : ReadableException()
