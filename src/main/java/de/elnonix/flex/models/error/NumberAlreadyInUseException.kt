/*
 * Order failure carrying error_order_product_number_in_use; ErrorConverter maps "FTRM-E032" here.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class NumberAlreadyInUseException : OrderProductFailedException(R.string.error_order_product_number_in_use)
