/*
 * ReadableException carrying error_deliver_provider_not_available; ErrorConverter maps code
 * "ABE-E0063" here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class DeliverProviderNotAvailable : ReadableException(R.string.error_deliver_provider_not_available)
